package com.ralvaro.viewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaro.viewlib.adapter.ParamSettingState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings panel: a value picked in a row's sheet comes back from getAllParams under the key
 * and in the form the conversion reads ("resolution" as W*H); a format tapped in the format grid
 * is the target format.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSettingViewTest {

    private final List<String> events = new ArrayList<>();
    private final OnFileSettingClickListener listener = new OnFileSettingClickListener() {
        public void onFormatChanged() {
            events.add("format");
        }
        public void onCodecClick() {}
        public void onUserHelperClick() {}
        public void onFormatClick() {}
        public void onFeedbackClick() {}
        public void onParamChanged() {
            events.add("changed");
        }
    };

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void pickedResolutionReachesAllParams() {
        AppCompatActivity activity = activity();
        FileSettingView view = new FileSettingView(activity, listener);
        activity.setContentView(view);
        LinkedHashMap<String, String> rows = new LinkedHashMap<>();
        rows.put(activity.getString(R.string.fileName), "clip_1");
        rows.put(activity.getString(R.string.resolution), "1920*1080");
        rows.put(activity.getString(R.string.videoBitrate), "2000kb/s");
        rows.put(activity.getString(R.string.frameRate), "30");
        view.setOption("VIDEO_TRANSFORM", rows, ParamSettingState.NO_BATCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = view.findViewById(R.id.settingListView);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv1280X720).performClick();
        sheet.findViewById(R.id.confirmSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1280*720", view.getAllParams().get("resolution"));
        assertEquals("2000kb/s", view.getAllParams().get("bitrate"));
        assertTrue(view.hasModifyParams());
        assertEquals(List.of("changed"), events);
    }

    @Test
    public void formatTappedInTheGridIsTheTargetFormat() {
        AppCompatActivity activity = activity();
        FormatView view = new FormatView(activity, listener);
        activity.setContentView(view);
        view.setFormatOption("VIDEO_TRANSFORM", false);
        view.findViewById(R.id.cl_format).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.formatListView);
        grid.getChildAt(2).findViewById(R.id.formatItem).performClick();
        sheet.findViewById(R.id.confirmSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("mkv", view.getFormat());
        assertEquals(List.of("format"), events);
    }
}
