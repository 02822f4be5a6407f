/*
 * Stand-in for the ffmpeg wrapper library's com.shx.videoed.ffmpeg_cmd.MediaCodecInfo, not the
 * vendor's code: a plain holder of what a probe found, with the names the app reads
 * (SensorViewModel, NewConfigureActivity). standin.ffmpeg.FfmpegRunner.probe fills it from
 * ffprobe; the app's own MediaInfo may extend it.
 */
package com.shx.videoed.ffmpeg_cmd;

public class MediaCodecInfo {

    /** File size in bytes; null when unknown. */
    private Long fileSize;
    /** Duration in seconds; null when unknown. */
    private Double duration;
    /** "video" when there is a video stream (cover art does not count), else "audio", else null. */
    private String codecType;
    private VideoStream videoStream;
    private AudioStream audioStream;
    /** The raw ffprobe JSON (-show_format -show_streams). */
    private String fileInfoJson;
    /** Text the callers set themselves (NewConfigureActivity keeps the file size here). */
    private String durationStr;

    public MediaCodecInfo() {
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    /** The duration in seconds, 0 when unknown. */
    public double getDurationSeconds() {
        return duration == null ? 0 : duration;
    }

    public String getCodecType() {
        return codecType;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public VideoStream getVideoStream() {
        return videoStream;
    }

    public void setVideoStream(VideoStream videoStream) {
        this.videoStream = videoStream;
    }

    public AudioStream getAudioStream() {
        return audioStream;
    }

    public void setAudioStream(AudioStream audioStream) {
        this.audioStream = audioStream;
    }

    public String getFileInfoJson() {
        return fileInfoJson;
    }

    public void setFileInfoJson(String fileInfoJson) {
        this.fileInfoJson = fileInfoJson;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    /** The first video stream. */
    public static class VideoStream {
        private int width;
        private int height;
        private String codecName;
        /** Clockwise rotation in degrees: 0, 90, 180 or 270. */
        private int rotate;
        /** Bits per second, 0 when unknown. */
        private long bitrate;
        /** Frames per second, 0 when unknown. */
        private double frameRate;
        /** Display aspect ratio such as "16:9". */
        private String aspectRatio;

        public VideoStream() {
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getCodecName() {
            return codecName;
        }

        public void setCodecName(String codecName) {
            this.codecName = codecName;
        }

        public int getRotate() {
            return rotate;
        }

        public void setRotate(int rotate) {
            this.rotate = rotate;
        }

        public long getBitrate() {
            return bitrate;
        }

        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }

        public double getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(double frameRate) {
            this.frameRate = frameRate;
        }

        public String getAspectRatio() {
            return aspectRatio;
        }

        public void setAspectRatio(String aspectRatio) {
            this.aspectRatio = aspectRatio;
        }
    }

    /** The first audio stream. */
    public static class AudioStream {
        private String codecName;
        /** Hz, 0 when unknown. */
        private int sampleRate;
        /** Bits per second, 0 when unknown. */
        private long bitrate;
        private int channels;

        public AudioStream() {
        }

        public String getCodecName() {
            return codecName;
        }

        public void setCodecName(String codecName) {
            this.codecName = codecName;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public long getBitrate() {
            return bitrate;
        }

        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }

        public int getChannels() {
            return channels;
        }

        public void setChannels(int channels) {
            this.channels = channels;
        }
    }
}
