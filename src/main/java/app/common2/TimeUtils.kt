package app.common2

import app.util.DateUtils

/**
 * The time texts of the Kotlin views, worked out by app.util.DateUtils.
 */
object TimeUtils {
    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Int): String = DateUtils.formatDuration(seconds)

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun long2String(millis: Long): String = DateUtils.long2String(millis)
}
