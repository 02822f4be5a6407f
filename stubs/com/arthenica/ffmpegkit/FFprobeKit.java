/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFprobeKit, not the vendor's code: only
 * executeWithArguments, which the app calls (FFProbeHelper). It runs the machine's ffprobe
 * through the shared standin.ffmpeg.FfmpegRunner on the calling thread.
 */
package com.arthenica.ffmpegkit;

import java.util.Arrays;

import standin.ffmpeg.FfmpegRunner;

public final class FFprobeKit {

    private FFprobeKit() {
    }

    /** Runs ffprobe with these arguments (without "ffprobe") and returns when it has ended. */
    public static FFprobeSession executeWithArguments(String[] arguments) {
        StringBuilder output = new StringBuilder();
        int exitCode = FfmpegRunner.ffprobe(Arrays.asList(arguments), output);
        return new FFprobeSession(output.toString(), new ReturnCode(exitCode));
    }
}
