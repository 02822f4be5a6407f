/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSession, not the vendor's code: one
 * run started by FFmpegKit.executeAsync or executeWithArgumentsAsync, with the members the app calls.
 */
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    private final long sessionId;
    private final String[] arguments;
    private volatile ReturnCode returnCode;

    FFmpegSession(long sessionId, String[] arguments) {
        this.sessionId = sessionId;
        this.arguments = arguments;
    }

    /** Unique and increasing. */
    public long getSessionId() {
        return sessionId;
    }

    /** ffmpeg's arguments, without the program name. */
    public String[] getArguments() {
        return arguments.clone();
    }

    /** The outcome; null until the run has completed. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
