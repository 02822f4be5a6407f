/*
 * Shared constants: two tab titles, four media type names, and two id markers, -1 for invalid and
 * 0 for default.
 */
package app.constant;

public class MediaConstants {
    public static final String TAB_FIRST = "首页";
    public static final String TAB_SECOND = "最新";
    public static final String VIDEO_TYPE = "VIDEO";
    public static final String AUDIO_TYPE = "AUDIO";
    public static final String IMAGE_TYPE = "IMAGE";
    public static final String THUMB_TYPE = "THUMB";
    public static final int INVALID_ID = -1;
    public static final int DEFAULT_ID = 0;
}
