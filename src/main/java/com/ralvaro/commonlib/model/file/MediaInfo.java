package com.ralvaro.commonlib.model.file;

import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo;

/**
 * What FFProbeHelper found in a file. It is the SDK's MediaCodecInfo (callers pass one where the
 * other is declared), read through the configure screen's names: getVideoInfo() and
 * getAudioInfo() are the first video and audio streams.
 */
public class MediaInfo extends MediaCodecInfo {

    public VideoInfo getVideoInfo() {
        return (VideoInfo) getVideoStream();
    }

    public AudioStream getAudioInfo() {
        return getAudioStream();
    }

    public static class VideoInfo extends VideoStream {

        /**
         * Clockwise rotation in degrees.
         */
        public int getRotation() {
            return getRotate();
        }
    }
}
