/*
 * Robolectric tests for the app's smaller screens: feedback sending, the first-run questionnaire,
 * the home screen's entries, the settings' agreement pages, link handling in WebActivity and the
 * reward-video credit. Each test builds its activity with Robolectric, clicks views, and then
 * checks started intents, toasts, finishing state, stored preferences or files written by the
 * local BackendServer. The feedback test starts a BackendServer under the temporary folder on a
 * free port, points ApiRequests at it, and stops it in a finally block. Intents started on the
 * application context are read with nextStarted, and each call takes the next intent from
 * Robolectric's queue.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TestAds;
import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivitySettingBinding;
import com.ralvaro.commonlib.TestMedia;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    /**
     * Gives the backend a fresh folder for each test; JUnit deletes the folder afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAFilledOne() throws Exception {
        // The server keeps its data under the temporary root, which is where the feedback file is
        // read back from below.
        BackendServer server = new BackendServer(tmp.getRoot());
        // Port 0 lets the server take any free port, and the value start returns becomes the base
        // URL for ApiRequests.
        ApiRequests.setBaseUrl(server.start(0));
        try {
            FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            activity.findViewById(R.id.confirm).performClick();
            // Idling the main looper runs the posted work, so the toast exists before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            // An empty message keeps the screen open.
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(R.id.feedback)).setText("提取的音频没有声音");
            ((EditText) activity.findViewById(R.id.contact)).setText("qq 54321");
            activity.findViewById(R.id.confirm).performClick();
            // Sending goes over the network, so the test polls until the activity finishes instead
            // of checking at once.
            TestMedia.await(activity::isFinishing);
            // The server's stored feedback must contain both the message text and the contact
            // text.
            String stored = new String(Files.readAllBytes(new File(tmp.getRoot(), "feedback.jsonl").toPath()), StandardCharsets.UTF_8);
            assertTrue(stored.contains("提取的音频没有声音"));
            assertTrue(stored.contains("qq 54321"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            server.stop();
        }
    }

    @Test
    public void theQuestionnaireRunsOnceAndThenReturnsHome() {
        // The first_open_format preference is not cleared in this test, and the home screen sends
        // the user to the questionnaire first.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(QuestionnaireActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        // Measuring and laying out the content root at 1080x1920 gives the RecyclerView child rows
        // that can be clicked.
        View root = ((ViewGroup) questionnaire.findViewById(android.R.id.content)).getChildAt(0);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The confirm button stays disabled until an answer is picked.
        assertFalse(questionnaire.findViewById(R.id.enable).isEnabled());
        ((RecyclerView) questionnaire.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(questionnaire.findViewById(R.id.enable).isEnabled());
        questionnaire.findViewById(R.id.enable).performClick();
        assertTrue(questionnaire.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second launch of home stays open and starts nothing, so the questionnaire is not shown
        // again.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void theHomeEntriesOpenFeedbackSettingsAndTheMemberCentre() {
        // With the first-open flag cleared, home does not redirect to the questionnaire, and the
        // clicks below reach their entries.
        PrefHelper.getInstance().putBoolean("first_open_format", false);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cl_feedback).performClick();
        // These two entries start from the activity, so they are read from its shadow; the
        // member-centre start is read from the application.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.set_list).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.limited_time_special).performClick();
        Intent member = nextStarted();
        assertEquals(MemberCenterActivity.class.getName(), member.getComponent().getClassName());
        // The member-centre intent carries the entry's label in its pageSource extra.
        assertEquals("首页限时特惠", member.getStringExtra("pageSource"));
    }

    @Test
    public void theAgreementAndPrivacyRowsShowTheirPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The settings list is reached through its data binding, and the looper is idled so rows
        // are bound before findViewHolderForAdapterPosition is used.
        RecyclerView rows = ((ActivitySettingBinding) DataBindingUtil.getBinding(content.getChildAt(0))).recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the user agreement and row 1 the privacy policy; each click's intent opens a
        // new WebActivity, and its loaded HTML must start with an h1 of that row's title.
        for (int row = 0; row < 2; row++) {
            String title = row == 0 ? "用户协议" : "隐私政策";
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            Activity page = Robolectric.buildActivity(WebActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
            String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data;
            assertTrue(html, html.startsWith("<h1>" + title + "</h1><p>"));
        }
    }

    @Test
    public void aLinkNoInstalledAppOpensLeavesThePageShowing() {
        // The host resolves intents as a device does: with no app for the scheme, starting one throws.
        shadowOf(App.getInstance()).checkActivities(true);
        // The url extra holds HTML, not an address, and its link uses a scheme that no app
        // handles.
        Activity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "<p><a href=\"nosuchscheme://x\">open</a></p>")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Returning true means the page consumed the link, and the failed start must not finish
        // the activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchscheme://x"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void withNoAdTheRewardVideoFinishesWithoutACredit() {
        // No reward video is handed to TestAds here, so the screen finishes once the looper runs
        // and RewardNum stays at its default of 0.
        Activity activity = Robolectric.buildActivity(VideoAdActivity.class,
                new Intent().putExtra("IsMain", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
    }

    @Test
    public void onlyAVerifiedRewardAddsACredit() {
        // An unverified reward adds nothing, and a verified one raises RewardNum from 0 to 1.
        watch(false);
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
        watch(true);
        assertEquals(1, PrefHelper.getInstance().getInt("RewardNum", 0));
    }

    /**
     * Returns and removes the next intent started on the application context, or null when none is
     * queued.
     */
    private static Intent nextStarted() {
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    /** Hands the ad stand-in one ad (test code only) that plays out with the given verification. */
    private static void watch(boolean verified) {
        // The ad only keeps its listener, and when it is shown it runs the whole callback sequence
        // at once: show, complete, reward verification with the given flag, then close.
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
        // TestAds hands this ad to the next reward-video request the activity makes.
        TestAds.nextRewardVideo(ad);
        Activity activity = Robolectric.buildActivity(VideoAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the ad finishes the activity whether or not the reward was verified.
        assertTrue(activity.isFinishing());
    }
}
