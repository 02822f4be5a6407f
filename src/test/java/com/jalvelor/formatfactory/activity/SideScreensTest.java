package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.ralvaro.commonlib.TestMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common2.PrefHelper;
import app.network.ApiRequests;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void clearPrefs() {
        SpUtil.getInstance().clear();
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAFilledOne() throws Exception {
        BackendServer server = new BackendServer(tmp.getRoot());
        ApiRequests.setBaseUrl(server.start(0));
        try {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            activity.findViewById(R.id.confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(R.id.feedback)).setText("提取的音频没有声音");
            ((EditText) activity.findViewById(R.id.contact)).setText("qq 54321");
            activity.findViewById(R.id.confirm).performClick();
            TestMedia.await(activity::isFinishing);
            String stored = new String(Files.readAllBytes(new File(tmp.getRoot(), "feedback.jsonl").toPath()), StandardCharsets.UTF_8);
            assertTrue(stored.contains("提取的音频没有声音"));
            assertTrue(stored.contains("qq 54321"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoAdTheRewardVideoFinishesWithoutACredit() {
        Activity activity = Robolectric.buildActivity(VideoAdActivity.class,
                new Intent().putExtra("IsMain", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
    }

    @Test
    public void onlyAVerifiedRewardAddsACredit() throws Exception {
        watch(false);
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
        watch(true);
        assertEquals(1, PrefHelper.getInstance().getInt("RewardNum", 0));
    }

    /** Hands the ad stand-in one ad (test code only) that plays out with the given verification. */
    private static void watch(boolean verified) throws Exception {
        TTRewardVideoAd ad = new TTRewardVideoAd() {
            private RewardAdInteractionListener listener;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(verified, 1, "", 0, "");
                listener.onAdClose();
            }
        };
        Field adFromTest = TTAdNative.class.getDeclaredField("adFromTest");
        adFromTest.setAccessible(true);
        adFromTest.set(null, ad);
        Activity activity = Robolectric.buildActivity(VideoAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
