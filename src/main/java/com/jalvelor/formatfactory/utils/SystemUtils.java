package com.jalvelor.formatfactory.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Calendar;
import java.util.TimeZone;

public class SystemUtils {

    /**
     * Whether Wi-Fi is switched on (failed files are uploaded only then).
     */
    public static boolean getWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * Whether the two times fall on the same calendar day in the time zone.
     */
    public static boolean isSameDay(long millis1, long millis2, TimeZone timeZone) {
        Calendar first = Calendar.getInstance(timeZone);
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance(timeZone);
        second.setTimeInMillis(millis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
