/*
 * Stand-in for the ffmpeg wrapper library's com.shx.videoed.ffmpeg_cmd.MediaCodecType, not the
 * vendor's code: the kind of streams a probe asks for, as the app names them.
 */
package com.shx.videoed.ffmpeg_cmd;

public enum MediaCodecType {
    ALL,
    AUDIO,
    VIDEO
}
