package app.model;

/**
 * What MyVideoViewController reads from the player once a file is prepared. The getters keep the
 * names MyWorkSuccessActivity reads them by: taskId is the duration in ms; for a video inputPath
 * is the bit-rate text, format the frame rate and outputPath the frame size "W*H"; for extracted
 * audio duration is the audio bit rate and title the sample rate.
 */
public class TaskRecord {
    private final long taskId;
    private String inputPath;
    private String outputPath;
    private String format;
    private String codec;
    private String duration;
    private String title;

    public TaskRecord(long duration) {
        this.taskId = duration;
    }

    public TaskRecord(long duration, String bitrate, String resolution, String fps, String codec) {
        this(duration);
        this.inputPath = bitrate;
        this.outputPath = resolution;
        this.format = fps;
        this.codec = codec;
    }

    public TaskRecord(long duration, String sampleRate, String audioBitrate) {
        this(duration);
        this.title = sampleRate;
        this.duration = audioBitrate;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getInputPath() {
        return inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public String getFormat() {
        return format;
    }

    public String getCodec() {
        return codec;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }
}
