/*
 * Robolectric tests of TaskActivity's tabbed task list running against the real engine, which is
 * the App's service binding, its FileDataBase Room database and fileBinder. The tests store
 * FileModel rows through FileRepository, tell the binder to start waiting tasks, and poll with
 * TestMedia.await until files appear or counts change before reading a tab. Tab lists are reached
 * through rows, which selects a tab and waits for a bound row; single-task tabs are then read with
 * name. After each test the database singleton is closed and cleared, so the next test opens a new
 * instance.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.FragmentAdapter;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.db.entity.FileModel;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.repository.FileRepository;
import app.repository.model.FileTaskArgs;

/**
 * The old engine's task list: a task shows under the tab of its state, a finished one plays full
 * screen, and a running task cancelled from the running tab fails, after which the queued one runs.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The App singleton whose binder, service flag and database the engine uses throughout these
     * tests.
     */
    private final App app = App.getInstance();

    @After
    public void closeDatabase() throws Exception {
        // Reflection reaches the static instance field: closing the database and setting the field
        // to null makes getInstance build a new database next time instead of returning this
        // closed one.
        Field instance = FileDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((RoomDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void tasksShowUnderTheirStatesAndACancelledOneFails() throws Exception {
        // The engine App bound at its start.
        TestMedia.await(() -> app.isServiceConnected.getValue() && FileDataBase.getInstance(app).isOpen());

        File done = TestMedia.audio(tmp.getRoot(), "done.mp3");
        File longVideo = TestMedia.longVideo(tmp.getRoot(), "long.mp4");
        File still = TestMedia.image(tmp.getRoot(), "still.png");
        // The long video's output path; once this file exists, its conversion has started.
        File longOut = new File(tmp.getRoot(), "long_1080.mp4");
        FileModel finished = new FileModel("done", "mp3", "AUDIO", "FINISH", "AUDIO_TRANSFORM",
                done.length(), done.getPath(), "/in/done.wav", false);
        // A minute of video to 1080p is still running when it is cancelled.
        FileModel running = new FileModel("long", "mp4", "VIDEO", "WAIT", "VIDEO_TRANSFORM",
                longVideo.length(), longOut.getPath(), longVideo.getPath(), false);
        running.setResolution("1920*1080");
        // Duration is in milliseconds, so 60000 is one minute.
        running.setDuration(60000);
        FileRepository repository = new FileRepository(app);
        // As PictureTransformerActivity starts a stored batch.
        repository.insertFiles(finished, running);
        // updateWaitTask starts the waiting tasks; the wait ends when the binder has nothing
        // queued and the long task's output exists, which means that task is running.
        app.fileBinder.updateWaitTask();
        TestMedia.await(() -> !app.fileBinder.isWaiting() && longOut.exists());
        // The image is inserted while the long task runs, so it waits behind it and the binder
        // reports waiting again.
        repository.insertFiles(new FileModel("still", "png", "IMAGE", "WAIT", "IMAGE_TRANSFORM",
                still.length(), new File(tmp.getRoot(), "still.jpg").getPath(), still.getPath(), false));
        TestMedia.await(() -> app.fileBinder.isWaiting());

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Tab 0 holds every task (finished, running and waiting), so it has 3 rows; tab 1 holds
        // only the finished audio and tab 3 only the queued image.
        assertEquals(3, rows(pager, 0).getAdapter().getItemCount());
        assertEquals("done", name(rows(pager, 1)));
        assertEquals("still", name(rows(pager, 3)));

        // A finished task plays full screen, audio over the music picture.
        rows(pager, 1).getChildAt(0).performClick();
        // Clicking the finished row starts the player with the output path in filePath.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(done.getPath(), play.getStringExtra("filePath"));
        FullScreenActivity player = Robolectric.buildActivity(FullScreenActivity.class, play).setup().get();
        // For audio, the music background is visible.
        assertEquals(View.VISIBLE, player.findViewById(R.id.musicBg).getVisibility());
        // The display's part: the player view gets its surface and opens the file.
        TextureView surface = ((VideoPlayerIJK) player.findViewById(R.id.player)).getSurfaceView();
        // The texture is set on the view and then passed straight to its listener; once the file
        // is open, the duration label reads 00:01 for the test audio.
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 160, 120);
        TestMedia.await(() -> "00:01".equals(((TextView) player.findViewById(R.id.duration)).getText().toString()));

        // Clicking the running row opens a cancel popup, and confirming it moves the task to tab
        // 4.
        rows(pager, 2).getChildAt(0).performClick();
        PopupWindow cancel = shadowOf(app).getLatestPopupWindow();
        cancel.getContentView().findViewById(R.id.make_sure_cancel).performClick();
        assertEquals("long", name(rows(pager, 4)));
        // Cancelling deletes the partly written output.
        assertFalse(longOut.exists());
        // The queued task runs next.
        TestMedia.await(() -> rows(pager, 1).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aTaskTheEngineSawWaitingRunsWhenTheQueueIsStarted() throws Exception {
        // As in the first test, the service must be bound and the database open before rows are
        // inserted.
        TestMedia.await(() -> app.isServiceConnected.getValue() && FileDataBase.getInstance(app).isOpen());

        File still = TestMedia.image(tmp.getRoot(), "still.png");
        File out = new File(tmp.getRoot(), "still.jpg");
        FileModel queued = new FileModel("still", "png", "IMAGE", "WAIT", "IMAGE_TRANSFORM",
                still.length(), out.getPath(), still.getPath(), false);
        queued.setDuration(0L);
        new FileRepository(app).insertFiles(queued);
        // The engine sees the stored row before it is told to start the waiting tasks.
        TestMedia.await(() -> app.fileBinder.isWaiting());
        app.fileBinder.updateWaitTask();

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Tab 1 shows the image once its conversion has finished.
        assertEquals("still", name(rows(pager, 1)));
        // A non-empty output shows that the conversion really ran, not only that the row moved.
        assertTrue(out.length() > 0);
    }

    @Test
    public void theAllTabFollowsTasksClearedAndAddedWhileItShows() throws Exception {
        TestMedia.await(() -> app.isServiceConnected.getValue() && FileDataBase.getInstance(app).isOpen());
        FileRepository repository = new FileRepository(app);
        // Newest first: the running task is the last row.
        repository.insertFiles(new FileModel("running", "mp4", "VIDEO", "DOING", "VIDEO_TRANSFORM",
                1, "/out/running.mp4", "/in/running.avi", false));
        repository.insertFiles(new FileModel("done", "mp3", "AUDIO", "FINISH", "AUDIO_TRANSFORM",
                1, "/out/done.mp3", "/in/done.wav", false));

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView all = rows(pager, 0);
        // The test waits on child count rather than item count, so rows are laid out before the
        // next step uses them.
        TestMedia.await(() -> all.getChildCount() == 2);
        // A task added while the tab shows gets its row, on top.
        repository.insertFiles(new FileModel("added", "mp3", "AUDIO", "FINISH", "EXTRACT_AUDIO",
                1, "/out/added.mp3", "/in/added.mp4", false));
        TestMedia.await(() -> all.getChildCount() == 3);
        // A progress report redraws the running row in place.
        repository.updateProgressByPath(new FileTaskArgs.ProgressUpdateArgs(40, "/out/running.mp4"));
        TestMedia.await(() -> ((ProgressBar) all.getChildAt(2).findViewById(R.id.progressBar)).getProgress() == 40);

        // After every task is cleared, the page's empty layout shows.
        repository.clearAll();
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(0).requireView();
        TestMedia.await(() -> page.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        repository.insertFiles(new FileModel("next", "png", "IMAGE", "FINISH", "IMAGE_TRANSFORM",
                1, "/out/next.jpg", "/in/next.png", false));
        // Both item count and child count are awaited, so the adapter data and the laid-out rows
        // agree before name reads row 0.
        TestMedia.await(() -> all.getAdapter().getItemCount() == 1);
        TestMedia.await(() -> all.getChildCount() == 1);
        assertEquals("next", name(all));
    }

    /** The tab's list once it shows at least one row. */
    private static RecyclerView rows(ViewPager pager, int tab) throws Exception {
        // The pager moves to the tab first so its fragment has a view; requireView throws if it
        // has none.
        pager.setCurrentItem(tab);
        FragmentAdapter pages = (FragmentAdapter) pager.getAdapter();
        RecyclerView list = recycler(pages.getItem(tab).requireView());
        TestMedia.await(() -> list.getChildCount() > 0);
        return list;
    }

    private static String name(RecyclerView list) {
        // Asserts exactly one item before reading row 0's fileName, so this helper only suits
        // single-task tabs.
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.fileName)).getText().toString();
    }

    /** The fragments' list (found by its binding tag, it may have no id). */
    private static RecyclerView recycler(View view) {
        // Depth-first search that returns the first RecyclerView in the tree, or null when there
        // is none.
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
