/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd, not the vendor's
 * code: the reward video ad type the app uses. The stand-in has no implementation of it and never
 * delivers one on its own; only test code can hand one in (TTAdNative.adFromTest).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
