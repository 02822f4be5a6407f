package app.util;

import android.content.Context;

/**
 * Keeps the application context for the app's helpers.
 */
public class AppUtils {
    private static Context context;

    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
