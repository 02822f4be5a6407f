/*
 * Tests the works screens against files written under the external storage's formatFile folder. A
 * ViewPager of three fragment pages lists the video, audio and image subfolders, and tapping a
 * work opens it. In the opened video work, the settings list changes the bit rate or fade-in
 * through popups whose choice lands in TransformerViewModel. A third test renames an image through
 * the row menu and copies its new path to the clipboard. The helpers give the player a surface as
 * a display would, find a fragment's RecyclerView by walking its view tree, and drive the row menu
 * dialog.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.FragmentAdapter;
import com.jalvelor.formatfactory.databinding.ActivityWorkPlayerBinding;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;
import com.ralvaro.commonlib.TestMedia;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The works tabs list <external>/formatFile/{video,audio,image}; a video work opens in
 * MyWorkSuccessActivity, whose bit-rate row takes a new value from its popup.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    @Test
    public void eachFolderIsListedAndAVideoWorkTakesANewBitrate() throws Exception {
        File works = new File(Environment.getExternalStorageDirectory(), "formatFile");
        String[] folders = {"video", "audio", "image"};
        for (String folder : folders) {
            new File(works, folder).mkdirs();
        }
        // One real media file goes in each folder, so each page should list exactly one row.
        File video = TestMedia.video(new File(works, "video"), "clip.mp4");
        TestMedia.audio(new File(works, "audio"), "tone.mp3");
        TestMedia.image(new File(works, "image"), "still.png");

        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            lists[i] = recycler(pages.getItem(i).requireView());
            // The lambda below cannot capture lists[i] while i changes, so it captures this
            // effectively final copy.
            RecyclerView list = lists[i];
            // The test waits for a laid-out child as well as the adapter count, because the clicks
            // below go through getChildAt.
            TestMedia.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        }
        // Page index 1 is the audio tab, checked by its title.
        assertEquals("我的音频", pages.getPageTitle(1));

        // An audio work opens as audio.
        lists[1].getChildAt(0).performClick();
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals("AUDIO_TRANSFORM", audio.getStringExtra("operation"));
        // The default is true, so the assertion fails if the extra is missing rather than passing
        // by default.
        assertFalse(audio.getBooleanExtra("isVideo", true));

        lists[0].getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWorkSuccessActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(video.getPath(), open.getStringExtra("url"));
        // The default is false, so a missing extra fails the assertion.
        assertTrue(open.getBooleanExtra("isVideo", false));

        ActivityWorkPlayerBinding binding = openWork(open);
        RecyclerView config = binding.configRecycler;
        // A video work shows four settings rows. The hidden loading layout shows that the work's
        // details have finished loading.
        TestMedia.await(() -> config.getChildCount() == 4);
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.loadingLayout).getVisibility());

        // Row 3 is the bit rate: its popup offers 1000 kb/s.
        config.getChildAt(3).performClick();
        // The popup is not a child of the activity's views, so it is found through the
        // application's shadow as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.layout1000).performClick();
        popup.getContentView().findViewById(R.id.make_sure).performClick();
        // Dismissal may be posted, so the test waits for it.
        TestMedia.await(() -> !popup.isShowing());

        TransformerViewModel viewModel = binding.getData();
        // The stored value is "1000k", while the row shows the same choice as "1000kb/s".
        assertEquals("1000k", viewModel.bitRateLiveData.getValue());
        assertEquals("1000kb/s", viewModel.formatConfigModels.getValue().get(3).msg.get());
    }

    @Test
    public void anExtractedAudioWorkConfirmsItsShownFadeInWhenNothingIsPicked() throws Exception {
        // The intent is built by hand with the extras the list sends, plus operation
        // EXTRACT_AUDIO.
        File folder = new File(Environment.getExternalStorageDirectory(), "formatFile/video");
        folder.mkdirs();
        File video = TestMedia.video(folder, "clip.mp4");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyWorkSuccessActivity.class)
                .putExtra("url", video.getPath())
                .putExtra("fileName", video.getName())
                .putExtra("fileSize", video.length())
                .putExtra("isVideo", true)
                .putExtra("operation", "EXTRACT_AUDIO");

        ActivityWorkPlayerBinding binding = openWork(open);
        RecyclerView config = binding.configRecycler;
        // An extracted-audio work shows five settings rows, against four for a plain video.
        TestMedia.await(() -> config.getChildCount() == 5);

        // Row 3 is the fade in: its popup shows the original value, already chosen, and is
        // confirmed as it opens.
        config.getChildAt(3).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView original = popup.getContentView().findViewById(R.id.textView20);
        assertEquals("关闭", original.getText().toString());
        assertTrue(original.isSelected());
        popup.getContentView().findViewById(R.id.make_sure).performClick();
        TestMedia.await(() -> !popup.isShowing());

        TransformerViewModel viewModel = binding.getData();
        // Confirming without picking anything stores the value the popup already showed.
        assertEquals("关闭", viewModel.fadeInLiveData.getValue());
        assertEquals("关闭", viewModel.formatConfigModels.getValue().get(3).msg.get());
    }

    @Test
    public void aRenamedImageWorkCopiesItsNewPath() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "formatFile/image");
        folder.mkdirs();
        TestMedia.image(folder, "still.png");
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        // Page index 2 is the image tab.
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        RecyclerView images = recycler(pages.getItem(2).requireView());
        TestMedia.await(() -> images.getChildCount() == 1);

        // Menu row 0 renames, row 3 copies the path.
        chooseOperation(activity, images, 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.fileEdit)).setText("cat");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the rename's posted work before the disk is checked.
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(folder, "cat.png");
        assertTrue(renamed.exists());

        // The menu is used again on the same row, which now refers to the renamed file.
        chooseOperation(activity, images, 3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(renamed.getAbsolutePath(), clipboard.getText().toString());
    }

    /** Opens the first row's menu and picks one of its entries. */
    private static void chooseOperation(MyWorkActivity activity, RecyclerView list, int entry) throws Exception {
        // The row's more button opens the menu, a DialogFragment tagged "OperationDialog".
        list.getChildAt(0).findViewById(R.id.more).performClick();
        // Fragment transactions commit through the main looper, so the test idles before looking
        // up the tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OperationDialog");
        RecyclerView entries = recycler(menu.requireView());
        // The test waits until index entry exists among the menu's laid-out children. For example,
        // entry 3 needs at least four children.
        TestMedia.await(() -> entries.getChildCount() > entry);
        entries.getChildAt(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the work screen and, as the display does, gives its player view a surface. */
    private static ActivityWorkPlayerBinding openWork(Intent open) {
        MyWorkSuccessActivity work = Robolectric.buildActivity(MyWorkSuccessActivity.class, open).setup().get();
        // Robolectric never creates a display surface, so a texture is attached and the listener
        // is called by hand, as it would be when a real surface appears.
        TextureView surface = ((VideoPlayerIJK) work.findViewById(R.id.player)).getSurfaceView();
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        // The 160 by 120 size given to the listener matches the generated clip.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 160, 120);
        // Returns the binding attached to the inflated layout root, which carries the
        // TransformerViewModel.
        return DataBindingUtil.getBinding(((ViewGroup) work.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The fragments' list (found by its binding tag, it has no id). */
    private static RecyclerView recycler(View view) {
        // Searches depth-first and returns the first RecyclerView in child order, or null when the
        // tree holds none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
