/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFprobeSession, not the vendor's code: one
 * finished ffprobe run, with the two members the app calls.
 */
package com.arthenica.ffmpegkit;

public class FFprobeSession {

    private final String output;
    private final ReturnCode returnCode;

    FFprobeSession(String output, ReturnCode returnCode) {
        this.output = output;
        this.returnCode = returnCode;
    }

    /** What ffprobe printed. */
    public String getOutput() {
        return output;
    }

    /** ffprobe's exit code; -1 when it could not run or timed out. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
