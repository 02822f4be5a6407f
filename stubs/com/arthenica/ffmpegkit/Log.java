/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Log, not the vendor's code: one line ffmpeg
 * wrote to stderr, handed to a LogCallback. The app reads none of its members.
 */
package com.arthenica.ffmpegkit;

public class Log {

    private final long sessionId;
    private final String message;

    Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "session " + sessionId + ": " + message;
    }
}
