/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback, not the vendor's
 * code: a callback type that FFmpegKit.executeAsync takes; it is called on the main looper.
 */
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
