package app.common2;

import android.util.SparseLongArray;

/**
 * Guards against double taps: a click counts as fast when the same key was clicked within the
 * interval before.
 */
public class AppUtils {
    private static final long INTERVAL = 500;
    private static final SparseLongArray lastClicks = new SparseLongArray();

    public static boolean isFastClick(int key) {
        return isFastClickWithin(key, INTERVAL);
    }

    public static boolean isFastClickWithin(int key, long interval) {
        long now = System.currentTimeMillis();
        long last = lastClicks.get(key, -1);
        lastClicks.put(key, now);
        return last != -1 && now - last < interval;
    }
}
