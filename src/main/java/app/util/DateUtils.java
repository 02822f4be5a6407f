/*
 * Static helpers that format epoch milliseconds with fixed or caller-given SimpleDateFormat
 * patterns, plus formatDuration, which turns seconds into mm:ss or hh:mm:ss. Each call builds a
 * new SimpleDateFormat in the default locale and time zone, so no formatter is shared between
 * threads.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Public and not final, so other code can reassign it; long2String reads its current value on
     * each call.
     */
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static String FILE_TIME_PATTERN = "yyyy-MM-dd_HHmmss";
    private static String DATE_PATTERN = "yyyy-MM-dd";
    private static String TIME_PATTERN = "HHmmss";

    public static String currentFileTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FILE_TIME_PATTERN);

        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    public static String formatFileTimestamp(long millis) {
        return new SimpleDateFormat(FILE_TIME_PATTERN).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date(millis));
    }

    public static String formatWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String long2String(long millis) {
        return formatWithPattern(millis, DATE_TIME_PATTERN);
    }

    /**
     * Takes whole seconds. 75 gives s=15, m=1, so "01:15"; 3725 gives s=5, m=62, which becomes 62
     * % 60 = 2 shown as "02", and h=1, so "01:02:05".
     */
    public static String formatDuration(int duration) {

        int s = duration % 60;
        int m = duration / 60;

        String min = String.valueOf(m);
        if (m < 10) {
            min = "0" + min;
        } else if (m >= 60) {
            Integer i = m % 60;
            min = i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);


        }
        String sec = String.valueOf(s);

        if (s < 10) {
            sec = "0" + sec;
        }

        int h = (duration / 3600);
        String hour = String.valueOf(h);
        // Hours appear only from 3600 seconds up, padded to two digits below 10.
        if ((h) == 0) {
            return min + ":" + sec;
        } else {
            if (h < 10) {
                return "0" + hour + ":" + (min + ":" + sec);
            } else {
                return hour + ":" + (min + ":" + sec);
            }
        }
    }


}
