package com.ralvaro.commonlib.model.file;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs ffmpeg commands asynchronously through FFmpegKit, one session per call. The calls return the session id at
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

    /** How many of ffmpeg's last log lines make the failure message. */
    private static final int MESSAGE_LINES = 3;
    /** Sessions started here that have not completed, oldest first. Guarded by itself. */
    private static final List<FFmpegSession> RUNNING = new ArrayList<FFmpegSession>();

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
        FFmpegKit.cancel(sessionId);
    }

    public static void cancelSessionByKey(String key) {
        for (FFmpegSession session : running()) {
            if (key.equals(keyOf(session))) {
                FFmpegKit.cancel(session.getSessionId());
            }
        }
    }

    /**
     * Stops the most recently started session that is still running.
     */
    public static void cancelCurrentSession() {
        List<FFmpegSession> sessions = running();
        if (!sessions.isEmpty()) {
            FFmpegKit.cancel(sessions.get(sessions.size() - 1).getSessionId());
        }
    }

    /**
     * True when no session with this output path is running.
     */
    public static boolean isSessionMissing(String key) {
        for (FFmpegSession session : running()) {
            if (key.equals(keyOf(session))) {
                return false;
            }
        }
        return true;
    }

    private static List<FFmpegSession> running() {
        synchronized (RUNNING) {
            return new ArrayList<FFmpegSession>(RUNNING);
        }
    }

    private static String keyOf(FFmpegSession session) {
        String[] args = session.getArguments();
        return args.length == 0 ? "" : args[args.length - 1];
    }

    private static long execute(List<String> args, final EditCallback callback) {
        // FFmpegKit calls back on its own threads; the callback gets everything on the main looper, in order.
        final Handler main = new Handler(Looper.getMainLooper());
        // ffmpeg's message on failure: its last unindented log lines (indented ones describe the streams).
        final LinkedList<String> tail = new LinkedList<String>();
        final boolean[] completed = new boolean[1];
        FFmpegSession session = FFmpegKit.executeWithArgumentsAsync(args.toArray(new String[0]),
                new FFmpegSessionCompleteCallback() {
                    @Override
                    public void apply(FFmpegSession session) {
                        synchronized (RUNNING) {
                            completed[0] = true;
                            RUNNING.remove(session);
                        }
                        final ReturnCode returnCode = session.getReturnCode();
                        final String message;
                        synchronized (tail) {
                            message = TextUtils.join("\n", tail);
                        }
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ReturnCode.isSuccess(returnCode)) {
                                    callback.onSuccess();
                                } else if (ReturnCode.isCancel(returnCode)) {
                                    callback.onCancel();
                                } else {
                                    callback.onFailure(message.isEmpty() ? "ffmpeg exit code " + returnCode : message);
                                }
                            }
                        });
                    }
                }, new LogCallback() {
                    @Override
                    public void apply(Log log) {
                        String line = log.getMessage();
                        if (line.trim().length() > 0 && !Character.isWhitespace(line.charAt(0))) {
                            synchronized (tail) {
                                tail.add(line.trim());
                                if (tail.size() > MESSAGE_LINES) {
                                    tail.removeFirst();
                                }
                            }
                        }
                    }
                }, new StatisticsCallback() {
                    @Override
                    public void apply(final Statistics statistics) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress((long) statistics.getTime());
                            }
                        });
                    }
                });
        synchronized (RUNNING) {
            // The session may have completed already.
            if (!completed[0]) {
                RUNNING.add(session);
            }
        }
        return session.getSessionId();
    }
}
