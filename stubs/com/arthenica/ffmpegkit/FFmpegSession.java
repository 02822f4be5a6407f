/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSession, not the vendor's code: one
 * run started by FFmpegKit.executeAsync, with the two members the app calls.
 */
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    private final long sessionId;
    private volatile ReturnCode returnCode;

    FFmpegSession(long sessionId) {
        this.sessionId = sessionId;
    }

    /** Unique and increasing. */
    public long getSessionId() {
        return sessionId;
    }

    /** The outcome; null until the run has completed. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
