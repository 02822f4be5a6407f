package com.bytedance.sdk.openadsdk;

/** Test code's way to the ad stand-in's hook: the next reward video load delivers this ad. */
public final class TestAds {
    private TestAds() {
    }

    public static void nextRewardVideo(TTRewardVideoAd ad) {
        TTAdNative.adFromTest = ad;
    }
}
