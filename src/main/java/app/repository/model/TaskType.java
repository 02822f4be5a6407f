/*
 * String identifiers for kinds of media processing task. Each value equals its constant's name, so
 * it can be stored or compared as-is.
 */
package app.repository.model;

public class TaskType {
    public static final String VIDEO_TRANSFORM = "VIDEO_TRANSFORM";
    public static final String AUDIO_TRANSFORM = "AUDIO_TRANSFORM";
    public static final String EXTRACT_AUDIO = "EXTRACT_AUDIO";
    public static final String COMPRESS_VIDEO = "COMPRESS_VIDEO";
    public static final String VIDEO_MUSIC = "VIDEO_MUSIC";
    public static final String IMAGE_TRANSFORM = "IMAGE_TRANSFORM";
    public static final String VIDEO_DEL_WATER = "VIDEO_DEL_WATER";
}
