/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Log, not the vendor's code: one line ffmpeg
 * wrote to stderr, handed to a LogCallback. EditorUtil reads its message.
 */
package com.arthenica.ffmpegkit;

public class Log {

    private final long sessionId;
    private final String message;

    Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    /** The line, without its line break. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "session " + sessionId + ": " + message;
    }
}
