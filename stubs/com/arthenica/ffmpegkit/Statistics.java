/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Statistics, not the vendor's code: one
 * progress report (output time written so far, in milliseconds), handed to a
 * StatisticsCallback. EditorUtil reads its time.
 */
package com.arthenica.ffmpegkit;

public class Statistics {

    private final long sessionId;
    private final long timeMs;

    Statistics(long sessionId, long timeMs) {
        this.sessionId = sessionId;
        this.timeMs = timeMs;
    }

    /** Output time written so far, in milliseconds. */
    public double getTime() {
        return timeMs;
    }

    @Override
    public String toString() {
        return "session " + sessionId + ": " + timeMs + " ms";
    }
}
