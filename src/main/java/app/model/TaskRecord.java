package app.model;

/**
 * What MyVideoViewController reads from the player once a file is prepared: the duration in ms;
 * for a video the bit-rate text, the frame size "W*H", the frame rate and the codec; for
 * extracted audio the sample rate and the audio bit rate.
 */
public class TaskRecord {
    private final long duration;
    private String bitrate;
    private String resolution;
    private String frameRate;
    private String codec;
    private String audioBitrate;
    private String sampleRate;

    public TaskRecord(long duration) {
        this.duration = duration;
    }

    public TaskRecord(long duration, String bitrate, String resolution, String fps, String codec) {
        this(duration);
        this.bitrate = bitrate;
        this.resolution = resolution;
        this.frameRate = fps;
        this.codec = codec;
    }

    public TaskRecord(long duration, String sampleRate, String audioBitrate) {
        this(duration);
        this.sampleRate = sampleRate;
        this.audioBitrate = audioBitrate;
    }

    public Long getDuration() {
        return duration;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getResolution() {
        return resolution;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public String getCodec() {
        return codec;
    }

    public String getAudioBitrate() {
        return audioBitrate;
    }

    public String getSampleRate() {
        return sampleRate;
    }
}
