/*
 * Two string key constants whose values are their names without _KEY.
 */
package app.repository.model;

public class TaskModelKeys {
    public static final String FFMPEG_MODEL_KEY = "FFMPEG_MODEL";
    public static final String AUDIO_ENCRYPTION_MODEL_KEY = "AUDIO_ENCRYPTION_MODEL";
}
