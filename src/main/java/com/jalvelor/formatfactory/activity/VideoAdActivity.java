/*
 * Loads one rewarded video ad when the screen is created, shows it once the SDK reports it cached,
 * and closes the screen after a load error or when the ad is closed. mTTAdNative is built in
 * onCreate before loadAd runs, because loadAd calls it directly. The load and playback callbacks
 * write a result string, and an error message on load failure, into fields that track() sends as
 * one analytics event. A verified reward increments a stored counter and sets hasReward. When the
 * screen was opened with IsMain true, closing the ad posts a FlagHolder on EventBus that tells
 * whether a reward was earned.
 */
package com.jalvelor.formatfactory.activity;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvelor.formatfactory.R;

import app.holder.FlagHolder;
import app.common2.SensorTracker;
import app.common2.PrefHelper;
import app.util.AdManagerHolder;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class VideoAdActivity extends BaseActivity {
    private String mVideoResult = "";
    private String mVideoCallBack = "";
    private boolean hasReward;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    private boolean isMain;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_ad);
        SensorTracker.Companion.getInstance().trackEvent("b_click_look_video_number",null);
        isMain = getIntent().getBooleanExtra("IsMain",false);
        TTAdManager mTTAdManager = AdManagerHolder.getAdManager();
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(VideoAdActivity.this);
        // This must be assigned before loadAd on the next line, since loadAd uses it without a
        // null check.
        mTTAdNative = mTTAdManager.createAdNative(mContext);
        loadAd("YOUR_REWARD_VIDEO_CODE_ID");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void loadAd(String codeId) {
        // The stored flag becomes the slot's download type: a stored true gives 1 and any other
        // value gives 0.
        boolean confirm = PrefHelper.getInstance().getBooleanDefaultFalse("IsCsjDownloadConfirm");
        int confirmInt;
        if (confirm){
            confirmInt=1;
        }else {
            confirmInt=0;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId(codeId)
                .setDownloadType(confirmInt)
                .build();
        // Cleared before each load so that onAdClose and onSkippedVideo only see a reward verified
        // for this ad.
        hasReward = false;
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only this error path sets mVideoCallBack, so track() reports the SDK message
                // here and an empty callback for playback results. Code 2001 also shows a limit
                // toast, and every error closes the screen.
                mVideoCallBack = message;
                mVideoResult = getString(R.string.video_Error);
                track();
                if (code==2001){
                    showToast(getString(R.string.ad_upper_limit));
                }
                finish();
            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Shows the ad stored by onRewardVideoAdLoad rather than the parameter. If that
                // field is still null, nothing is shown and the screen stays open.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The posted flag is true only if onRewardVerify passed verification
                        // before the close. Without IsMain, nothing is posted.
                        if (isMain){
                            if (hasReward){
                                EventBus.getDefault().post(new FlagHolder(true));
                            }else {
                                EventBus.getDefault().post(new FlagHolder(false));
                            }
                        }
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        mVideoResult = getString(R.string.video_Complete);
                        track();
                    }

                    @Override
                    public void onVideoError() {
                        mVideoResult = getString(R.string.video_Error);
                        track();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Unverified callbacks change nothing. A verified one raises RewardNum by
                        // one, for example from 3 to 4, and marks this ad as rewarded.
                        if (!rewardVerify) return;
                        int rewardNum = PrefHelper.getInstance().getInt("RewardNum", 0);
                        PrefHelper.getInstance().putInt("RewardNum",rewardNum+1);
                        hasReward = true;
                    }
                    @Override
                    public void onSkippedVideo() {
                        // A skip after a verified reward is not reported as a skipped result.
                        if (hasReward)return;
                        mVideoResult = getString(R.string.video_Skipped);
                        track();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }
    /**
     * Sends the current mVideoResult and mVideoCallBack, plus the value getTime computes from
     * mEntryTime. If building the JSON throws, the stack trace is printed and no event is sent.
     */
    private void track(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("var_video_result",mVideoResult);
            jsonObject.put("var_callback",mVideoCallBack);
            jsonObject.put("var_length_of_stay",getTime(mEntryTime));
            SensorTracker.Companion.getInstance().trackEvent("f_look_video_result",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
