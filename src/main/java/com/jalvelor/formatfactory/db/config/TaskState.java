/*
 * Holds seven string constants naming task kinds, grouped by blank lines, each equal to its own
 * field name, e.g. IMAGE_TRANSFORM, EXTRACT_AUDIO, COMPRESS_VIDEO and VIDEO_DEL_WATER.
 */
package com.jalvelor.formatfactory.db.config;

public class TaskState {
    public static final String IMAGE_TRANSFORM = "IMAGE_TRANSFORM";
    public static final String VIDEO_TRANSFORM = "VIDEO_TRANSFORM";
    public static final String EXTRACT_AUDIO = "EXTRACT_AUDIO";
    public static final String AUDIO_TRANSFORM = "AUDIO_TRANSFORM";

    public static final String VIDEO_MUSIC = "VIDEO_MUSIC";
    public static final String COMPRESS_VIDEO = "COMPRESS_VIDEO";

    public static final String VIDEO_DEL_WATER = "VIDEO_DEL_WATER";

}
