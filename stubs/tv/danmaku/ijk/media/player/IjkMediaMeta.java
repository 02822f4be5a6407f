/*
 * Stand-in for the IJK player's tv.danmaku.ijk.media.player.IjkMediaMeta, not the vendor's code:
 * a prepared file's metadata, filled from ffprobe (standin.ffmpeg.FfmpegRunner.probe), with the
 * fields and the text forms the app reads: bitrate "1200 kb/s", frame rate "29.97",
 * sample rate "44100 Hz", codec "h264"; "N/A" when unknown.
 */
package tv.danmaku.ijk.media.player;

import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo;

import java.util.Locale;

public class IjkMediaMeta {

    /** Duration in microseconds, 0 when unknown. */
    public long mDurationUS;
    /** The first video stream (cover art excluded); null when there is none. */
    public IjkStreamMeta mVideoStream;
    /** The first audio stream; null when there is none. */
    public IjkStreamMeta mAudioStream;

    IjkMediaMeta(MediaCodecInfo info) {
        mDurationUS = Math.round(info.getDurationSeconds() * 1000000.0);
        MediaCodecInfo.VideoStream video = info.getVideoStream();
        if (video != null) {
            mVideoStream = new IjkStreamMeta(video.getCodecName(), video.getBitrate(),
                    video.getFrameRate(), video.getWidth(), video.getHeight(), 0);
        }
        MediaCodecInfo.AudioStream audio = info.getAudioStream();
        if (audio != null) {
            mAudioStream = new IjkStreamMeta(audio.getCodecName(), audio.getBitrate(),
                    0, 0, 0, audio.getSampleRate());
        }
    }

    public static class IjkStreamMeta {
        private static final String NOT_AVAILABLE = "N/A";

        private final String codecName;
        /** Bits per second. */
        private final long bitrate;
        private final double fps;
        private final int width;
        private final int height;
        private final int sampleRate;

        IjkStreamMeta(String codecName, long bitrate, double fps, int width, int height, int sampleRate) {
            this.codecName = codecName;
            this.bitrate = bitrate;
            this.fps = fps;
            this.width = width;
            this.height = height;
            this.sampleRate = sampleRate;
        }

        /** "width" or "height" in pixels; 0 for anything else or when unknown. */
        public int getInt(String key) {
            if ("width".equals(key)) {
                return width;
            }
            if ("height".equals(key)) {
                return height;
            }
            return 0;
        }

        /** e.g. "1200 kb/s" (kilobits, truncated), or "N/A". */
        public String getBitrateInline() {
            return bitrate > 0 ? (bitrate / 1000) + " kb/s" : NOT_AVAILABLE;
        }

        /** e.g. "25" or "29.97", or "N/A". */
        public String getFpsInline() {
            if (fps <= 0) {
                return NOT_AVAILABLE;
            }
            if (fps == Math.rint(fps)) {
                return String.valueOf((long) fps);
            }
            return String.format(Locale.US, "%.2f", fps);
        }

        /** e.g. "h264", or "N/A". */
        public String getCodecShortNameInline() {
            return codecName != null && !codecName.isEmpty() ? codecName : NOT_AVAILABLE;
        }

        /** e.g. "44100 Hz", or "N/A". */
        public String getSampleRateInline() {
            return sampleRate > 0 ? sampleRate + " Hz" : NOT_AVAILABLE;
        }
    }
}
