package com.ralvaro.commonlib.model.file;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ffmpeg.FfmpegRunner;

/**
 * Runs ffmpeg commands asynchronously, one session per call. The calls return the session id at
 * once; progress (milliseconds of output written), then exactly one of success, failure (with
 * ffmpeg's message) or cancel arrive on the main looper. A session's key is its output path, the
 * last argument.
 */
public final class EditorUtil {

    public interface EditCallback {
        void onSuccess();

        void onFailure(String message);

        void onCancel();

        /**
         * Milliseconds of output written so far.
         */
        void onProgress(long progress);
    }

    private EditorUtil() {
    }

    /**
     * args are ffmpeg's arguments without the program name; the last one is the output path.
     */
    public static long executeCustomCommand(ArrayList<String> args, EditCallback callback) {
        return execute(args, callback);
    }

    /**
     * One command string, split on whitespace, so no path in it may contain a space.
     */
    public static long executeAsync(String cmd, EditCallback callback) {
        return execute(Arrays.asList(cmd.trim().split("\\s+")), callback);
    }

    /**
     * Re-encodes the audio of inputPath into outputPath, the codec following the output's extension.
     */
    public static long convertAudio(String inputPath, String outputPath, EditCallback callback) {
        return execute(Arrays.asList("-i", inputPath, "-vn", outputPath), callback);
    }

    public static void cancelSessionById(long sessionId) {
        FfmpegRunner.cancel(sessionId);
    }

    public static void cancelSessionByKey(String key) {
        FfmpegRunner.cancelByKey(key);
    }

    /**
     * Stops the most recently started session that is still running.
     */
    public static void cancelCurrentSession() {
        FfmpegRunner.cancelCurrent();
    }

    /**
     * True when no session with this output path is running.
     */
    public static boolean isSessionMissing(String key) {
        return !FfmpegRunner.isRunning(key);
    }

    private static long execute(List<String> args, final EditCallback callback) {
        FfmpegRunner runner = new FfmpegRunner(args, FfmpegRunner.MAIN_LOOPER, true);
        runner.start(new FfmpegRunner.Listener() {
            @Override
            public void onProgress(long outTimeMs) {
                callback.onProgress(outTimeMs);
            }

            @Override
            public void onLog(String line) {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int exitCode, String message) {
                callback.onFailure(message);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
        return runner.getSessionId();
    }
}
