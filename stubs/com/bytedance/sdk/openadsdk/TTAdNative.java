/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdNative, not the vendor's code:
 * the ad loader, filling no ad. Every reward video load answers onError on the main looper, so
 * the app's no-ad paths run; no reward is ever granted by the stand-in.
 *
 * Test hook: test code in this package (and only test code) may set adFromTest to an ad of its
 * own; the next load then delivers that ad (onRewardVideoAdLoad, onRewardVideoCached(),
 * onRewardVideoCached(ad)) instead of the error, and clears the hook.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    /** onError's code and message for a load that finds no ad. */
    static final int NO_AD_CODE = -1;
    static final String NO_AD_MESSAGE = "no ad: the ad SDK stand-in fills no ad";

    /** For test code only: the ad the next load delivers; null means no ad (the normal case). */
    static volatile TTRewardVideoAd adFromTest;

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = adFromTest;
        adFromTest = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                    return;
                }
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
