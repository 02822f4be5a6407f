/*
 * Checks the home screen under Robolectric. The tests cover the five grid entries and the two
 * headers opening the list screen with their operation and type, a reward video watched from home
 * raising the shown credit count, the finished-works count following rows inserted in the Room
 * database, and a first start going to the questionnaire instead. Each test builds the screen
 * through home, which marks the first start done unless asked not to and lays the root out so list
 * children exist. Views are read through the data binding attached to the content root.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TestAds;
import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.databinding.ActivityMainBinding;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.db.NewFileRepository;
import com.ralvaro.commonlib.db.entity.ResultFileModel;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common2.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theEntriesOpenTheListWithTheirOperationAndType() {
        ActivityMainBinding home = binding(home(false).get());

        // The first five grid children are expected in this order. getChildAt finds them only
        // because home gave the root a full-size layout.
        String[] operations = {"VIDEO_TRANSFORM", "AUDIO_TRANSFORM", "IMAGE_TRANSFORM", "EXTRACT_AUDIO", "COMPRESS_VIDEO"};
        for (int i = 0; i < operations.length; i++) {
            home.recyclerView.getChildAt(i).performClick();
            // Each click starts one intent, and nextStarted pops it, so every loop pass reads a
            // fresh one.
            Intent list = nextStarted();
            assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(operations[i], list.getStringExtra("operation"));
            assertEquals("1", list.getStringExtra("type"));
        }
        // The task-list header opens type "2", and the works title opens type "3".
        home.taskList.performClick();
        assertEquals("2", nextStarted().getStringExtra("type"));
        home.workTitle.performClick();
        assertEquals("3", nextStarted().getStringExtra("type"));
    }

    @Test
    public void aRewardVideoWatchedFromHomeRaisesTheCreditCountShown() {
        // The credit count is seeded before the screen builds, so the first text shown already
        // reads it.
        PrefHelper.getInstance().putInt("RewardNum", 2);
        ActivityController<MainActivity> main = home(false);
        ActivityMainBinding home = binding(main.get());
        assertEquals("2", home.rewardNum.getText().toString());

        home.videoNum.performClick();
        Intent video = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoAdActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getBooleanExtra("IsMain", false));
        // Queues the ad that the next reward-video load returns. Its show call fires the listener
        // in the order a full watch would: show, complete, verified reward, close.
        TestAds.nextRewardVideo(new TTRewardVideoAd() {
            private RewardAdInteractionListener listener;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "次数", 0, "");
                listener.onAdClose();
            }
        });
        // The ad screen is built from the captured intent, whose IsMain extra routes the reward
        // back to home.
        Robolectric.buildActivity(VideoAdActivity.class, video).setup();
        // Idling delivers the posted updates that refresh home's count.
        shadowOf(Looper.getMainLooper()).idle();

        // The two seeded credits plus the one verified reward give 3.
        assertEquals("3", home.rewardNum.getText().toString());
    }

    @Test
    public void homeShowsTheNumberOfFinishedWorks() throws Exception {
        // Room refuses the main thread, which is the test's.
        Executors.newSingleThreadExecutor().submit(() -> NewFileDataBase.getInstance(App.getInstance()).clearAllTables()).get();
        // The screen is opened before the inserts, so the shown count must come from observing the
        // table, not from a read at create.
        ActivityController<MainActivity> main = home(false);
        for (String name : new String[]{"a", "b"}) {
            new NewFileRepository(App.getInstance()).insertResultFile(new ResultFileModel(name, "mp4", "VIDEO", "FINISH",
                    "VIDEO_TRANSFORM", 1L, "/out/" + name + ".mp4", "/in/" + name + ".mp4", false));
        }
        // The inserts and the observer's query finish off the main thread, so the test polls until
        // both finished works are counted.
        TestMedia.await(() -> "2".equals(binding(main.get()).workNumber.getText().toString()));
        // Its count observer queries no more.
        main.pause().stop().destroy();
    }

    @Test
    public void theFirstStartShowsTheQuestionnaireInsteadOfHome() {
        // With first_open_format left unwritten, the screen treats this as a first start.
        ActivityController<MainActivity> main = home(true);
        assertEquals(QuestionnaireActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    private static ActivityController<MainActivity> home(boolean firstStart) {
        if (!firstStart) {
            // Writing false marks the first start as done, so the screen stays on home.
            PrefHelper.getInstance().putBoolean("first_open_format", false);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the content view is the inflated layout root. Measuring it EXACTLY at
        // 1080 by 1920 makes the RecyclerView create the children that the tests click.
        View root = ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return main;
    }

    private static ActivityMainBinding binding(MainActivity main) {
        return DataBindingUtil.findBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent nextStarted() {
        // Reads from the application's queue of started activities and pops one intent per call.
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }
}
