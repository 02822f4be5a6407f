/*
 * Initializes the ad SDK through initAds and exposes its ad manager. A static flag makes repeated
 * initAds calls skip TTAdSdk.init. getAdManager reads straight from TTAdSdk and does not check
 * that flag.
 */
package app.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    private static boolean initialized;

    private static TTAdConfig createConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false) //不使用TextureView控件播放视频
                .allowShowNotify(true) //允许sdk展示通知栏提示
                .debug(false) //关闭调试日志
                .supportMultiProcess(false) //不支持多进程
                .needClearTaskReset()
                .build();
    }

    private static void initSdkOnce(Context context) {
        // initialized is set as soon as init has been requested, before either callback runs, and
        // both callbacks are empty. So even after fail is reported, a later initAds call does not
        // try again.
        if (!initialized) {
            TTAdSdk.init(context, createConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initAds(Context context) {
        initSdkOnce(context);
    }

}
