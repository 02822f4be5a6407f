/*
 * Stand-in for the ffmpeg wrapper library's com.shx.videoed.ffmpeg_cmd.EditorUtil, not the
 * vendor's code: only the member the app calls. The runs themselves go through the shared
 * standin.ffmpeg.FfmpegRunner, which runs the machine's ffmpeg.
 */
package com.shx.videoed.ffmpeg_cmd;

import standin.ffmpeg.FfmpegRunner;

public final class EditorUtil {

    private EditorUtil() {
    }

    /**
     * Stops the most recently started ffmpeg run that is still running; its final callback is
     * then its cancel callback. Does nothing when no run is going.
     */
    public static void cancelFFCMD() {
        FfmpegRunner.cancelCurrent();
    }
}
