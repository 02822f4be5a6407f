/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk, not the vendor's code:
 * an ad SDK that fills no ad. init succeeds (on the main looper); every ad load answers onError
 * (see TTAdNative).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
