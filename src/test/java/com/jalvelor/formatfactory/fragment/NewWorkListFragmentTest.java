/*
 * Robolectric tests of NewWorkListFragment hosted in ListActivity, fed by the NewFileDataBase Room
 * database and the App's TaskQueue, which runs ffmpeg jobs. Tests store WaitFileModel rows through
 * NewFileRepository and TaskResultUtils, start the queue, open the page, and read its three
 * RecyclerViews (tasks, errors, results) by index. The database is read with raw SQL on the
 * single-thread DB executor, and await alternates a condition check with main-looper idling until
 * the condition holds or 60 s pass. setUp and tearDown empty the tables and TaskResultUtils'
 * collections, and tearDown also closes the page and waits for ffmpeg runs and waiting rows to
 * end.
 */
package com.jalvelor.formatfactory.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.ListActivity;
import com.jalvelor.formatfactory.activity.NewConfigureActivity;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.db.NewFileRepository;
import com.ralvaro.commonlib.db.entity.ResultFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;
import com.ralvaro.commonlib.model.file.FileDataBean;
import com.ralvaro.commonlib.network.model.FileExtendModel;
import com.ralvaro.commonlib.utils.TaskQueue;
import com.ralvaro.commonlib.utils.TaskResultUtils;
import com.ralvaro.viewlib.adapter.TaskAdapter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common2.FileUtils;

/**
 * The works page (ListActivity types "2" and "3"): tasks from the queue, failed tasks and finished
 * works from the task database.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWorkListFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One static thread serves every database call across all tests; it keeps Room work off the
     * test thread and runs that work in submission order.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private Context context;
    private TaskQueue queue;
    /**
     * Kept so tearDown can take the page through pause, stop and destroy.
     */
    private ActivityController<ListActivity> host;
    private NewWorkListFragment fragment;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // get() blocks until the tables are empty, so each test starts with no rows.
        DB.submit(() -> NewFileDataBase.getInstance(context).clearAllTables()).get();
        // TaskResultUtils is a singleton whose task list and run map outlive a test, so both are
        // emptied here.
        TaskResultUtils.getInstance().mTaskList.clear();
        TaskResultUtils.getInstance().mExeMap.clear();
        queue = App.getInstance().taskQueue;
    }

    @After
    public void tearDown() throws Exception {
        // Closing the page stops its flows and count observers, which would query on.
        if (host != null) {
            host.pause().stop().destroy();
        }
        // Leaves no ffmpeg run and no row to the next test: the database outlives the test's App.
        await(() -> TaskResultUtils.getInstance().mExeMap.isEmpty() && count("WaitFileModel", null) == 0);
        // This runs after the wait, so no job can write a row once the tables are cleared.
        DB.submit(() -> NewFileDataBase.getInstance(context).clearAllTables()).get();
        TaskResultUtils.getInstance().mTaskList.clear();
    }

    @Test
    public void runningTaskShowsItsProgressAboveTheWaitingOneAndClosingItCancelsItsFfmpegRun() throws Exception {
        // big.mp4 is the output path; converting a minute of video to 1080p keeps the job running
        // while the page is checked.
        File big = new File(tmp.getRoot(), "big.mp4");
        WaitFileModel running = task(TestMedia.longVideo(tmp.getRoot(), "long.mp4"), big);
        running.setResolution("1920*1080");
        running.setDuration(60000);
        store(running);
        queue.start();
        // Progress comes from the NewFileModel row for this output, with a missing row read as 0;
        // a value above 0 means the ffmpeg run has started.
        await(() -> Integer.parseInt(column("NewFileModel", "progress", big, "0")) > 0);
        File second = new File(tmp.getRoot(), "second.avi");
        // Queued behind the running job, this task stays waiting.
        store(task(TestMedia.video(tmp.getRoot(), "short.mp4"), second));

        host("2");
        RecyclerView tasks = list(0);
        await(() -> tasks.getAdapter().getItemCount() == 2);
        View first = row(tasks, 0);
        assertEquals("big", text(first, R.id.fileName));
        // The running row's state is a percentage in parentheses followed by the running label;
        // the regex accepts 1 to 99 or 100 and rejects 0.
        assertTrue(text(first, R.id.tvState), text(first, R.id.tvState).matches("\\(([1-9]\\d?|100)%\\) 进行中"));
        assertEquals("second", text(row(tasks, 1), R.id.fileName));
        assertEquals("(0%) 待进行", text(row(tasks, 1), R.id.tvState));

        // Tapping more on a running task cancels it: its row leaves NewFileModel, no result or
        // error row appears, and the partial output is deleted.
        first.findViewById(R.id.more).performClick();
        await(() -> count("NewFileModel", big) == 0);
        assertEquals(0, count("ResultFileModel", big));
        assertEquals(0, count("ErrorFileModel", big));
        assertFalse(big.exists());
        // The waiting task runs next and ends among the works.
        await(() -> count("ResultFileModel", second) == 1 && tasks.getAdapter().getItemCount() == 0);
    }

    @Test
    public void failedTaskShowsInTheErrorListAndIsDeletedFromIt() throws Exception {
        // Bytes that are not a video make the ffmpeg run fail.
        File broken = tmp.newFile("broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        File out = new File(tmp.getRoot(), "out.avi");
        store(task(broken, out));
        queue.start();

        host("2");
        RecyclerView errors = list(1);
        await(() -> errors.getAdapter().getItemCount() == 1);
        View row = row(errors, 0);
        assertEquals("out", text(row, R.id.fileName));
        assertEquals("(0%) 失败", text(row, R.id.tvState));

        // In the error list, the more button deletes the task.
        row.findViewById(R.id.more).performClick();
        await(() -> count("ErrorFileModel", out) == 0 && errors.getAdapter().getItemCount() == 0);
    }

    @Test
    public void finishedWorksShowWithThumbnailsOpenTheirDetailAndFilterByKind() throws Exception {
        File clip = TestMedia.video(tmp.getRoot(), "clip.mp4");
        File song = TestMedia.audio(tmp.getRoot(), "song.wav");
        storeResult(clip, "VIDEO", "VIDEO_TRANSFORM");
        storeResult(song, "AUDIO", "EXTRACT_AUDIO");

        host("3");
        RecyclerView works = list(2);
        // thumb returns an empty string until the clip is in the list, so the wait ends only once
        // its thumbnail path ends in .png.
        await(() -> works.getAdapter().getItemCount() == 2 && thumb(works, clip).endsWith(".png"));
        // The thumbnail takes the file's name without its extension and sits in the thumb
        // directory.
        assertEquals(FileUtils.getThumbDir() + File.separator + "clip.png", thumb(works, clip));
        assertTrue(new File(thumb(works, clip)).length() > 0);

        // Newest first: the song, then the clip.
        row(works, 1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewConfigureActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen opens in its success view, with the work's path as the only selected
        // file and its task type as currentOption.
        assertTrue(detail.getBooleanExtra("isSuccessView", false));
        assertEquals(Collections.singletonList(clip.getPath()), detail.getStringArrayListExtra("selectFileList"));
        assertEquals("VIDEO_TRANSFORM", detail.getStringExtra("currentOption"));

        ((View) works.getParent()).findViewById(R.id.tv_work_filter).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.filterAudio).performClick();
        await(() -> works.getAdapter().getItemCount() == 1);
        assertEquals("song", text(row(works, 0), R.id.fileName));
        // The title counts the works left after filtering.
        assertEquals("已完成（1）", ((TextView) ((View) works.getParent()).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void workIsRenamedAndDeletedWithItsFile() throws Exception {
        File clip = TestMedia.video(tmp.getRoot(), "clip.mp4");
        storeResult(clip, "VIDEO", "VIDEO_TRANSFORM");

        host("3");
        RecyclerView works = list(2);
        await(() -> works.getAdapter().getItemCount() == 1);
        // Option 0 of the more sheet renames the work.
        operation(works, 0);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.fileEdit)).setText("renamed");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Renaming keeps the folder and extension, so clip.mp4 becomes renamed.mp4, and the stored
        // row's output path follows the file.
        File renamed = new File(tmp.getRoot(), "renamed.mp4");
        await(() -> count("ResultFileModel", renamed) == 1);
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        assertEquals("renamed", column("ResultFileModel", "fileName", renamed, null));
        assertEquals("renamed", text(row(works, 0), R.id.fileName));

        // Option 2 deletes both the work and its file.
        operation(works, 2);
        await(() -> count("ResultFileModel", null) == 0 && works.getAdapter().getItemCount() == 0);
        assertFalse(renamed.exists());
    }

    /** Opens the "more" sheet of the first work and taps the option at index. */
    private void operation(RecyclerView works, int index) throws Exception {
        row(works, 0).findViewById(R.id.more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.recycler);
        // The sheet has five options; waiting for all of them makes the index valid.
        await(() -> options.getAdapter().getItemCount() == 5);
        row(options, index).performClick();
        idle();
    }

    /** The page as ListActivity shows it for that type. */
    private void host(String type) {
        // type is passed in the intent extra, and the controller is kept for tearDown.
        host = Robolectric.buildActivity(ListActivity.class, new Intent(context, ListActivity.class).putExtra("type", type)).setup();
        fragment = (NewWorkListFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.listContent);
    }

    /** The task, error and result lists, in this order on the page. */
    private RecyclerView list(int index) {
        // mBinding.container has one child per list, and each child holds its own recyclerView.
        return fragment.mBinding.container.getChildAt(index).findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring 1080 wide with unbounded height and laying out gives every row a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String thumb(RecyclerView works, File file) {
        // Looks for the adapter item whose path matches the file and returns an empty string when
        // none does.
        for (Object item : ((TaskAdapter) works.getAdapter()).getList()) {
            if (((FileDataBean) item).getPath().equals(file.getPath())) {
                return ((FileDataBean) item).getThumbPath();
            }
        }
        return "";
    }

    private WaitFileModel task(File in, File out) {
        // The output name is split at its first dot, so out.avi gives the name out and the
        // extension avi; the name must contain a dot.
        String name = out.getName();
        WaitFileModel model = new WaitFileModel(name.substring(0, name.indexOf('.')), name.substring(name.indexOf('.') + 1),
                "VIDEO", "WAIT", "VIDEO_TRANSFORM", in.length(), out.getPath(), in.getPath(), false);
        model.setDuration(1000);
        model.setFileExtend(JSON.toJSONString(new FileExtendModel()));
        model.setTaskModel("FFMPEG_MODEL");
        return model;
    }

    /** Stored and queued the way NewConfigureViewModel does. */
    private void store(WaitFileModel model) throws Exception {
        // The row goes into the database and the task into TaskResultUtils' list, and the wait
        // makes sure the row can be read before the test goes on.
        new NewFileRepository(context).insertWaitFile(model);
        TaskResultUtils.getInstance().addTask(model);
        await(() -> count("WaitFileModel", new File(model.getOutputFilePath())) == 1);
    }

    /** A finished work as the task queue stores it. */
    private void storeResult(File file, String fileType, String taskType) throws Exception {
        String name = file.getName();
        // Input and output both point at the same finished file, which is stored with progress
        // 100.
        ResultFileModel model = new ResultFileModel(name.substring(0, name.indexOf('.')), name.substring(name.indexOf('.') + 1),
                fileType, "FINISH", taskType, file.length(), file.getPath(), file.getPath(), false);
        model.setDuration(1000);
        model.setProgress(100);
        new NewFileRepository(context).insertResultFile(model);
        await(() -> count("ResultFileModel", file) == 1);
    }

    private static void idle() {
        // Runs main-looper work due within the next 100 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Main-looper callbacks, frames and animations included, until done; fails after 60 s. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The deadline uses the wall clock, independent of the looper time that idle advances.
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            // Fails with "timed out" once 60 s have passed; the 10 ms sleep gives background
            // threads time between checks.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
    }

    /** Rows of the table for that output, or all of them when out is null. */
    private int count(String table, File out) throws Exception {
        // COUNT(*) is read back as text by query and then parsed to an int.
        return Integer.parseInt(out == null ? query("SELECT COUNT(*) FROM " + table)
                : query("SELECT COUNT(*) FROM " + table + " WHERE outputFilePath = ?", out.getPath()));
    }

    private String column(String table, String column, File out, String absent) throws Exception {
        // Only the first matching row is read; when there is no row or its value is null, absent
        // is returned instead.
        String value = query("SELECT " + column + " FROM " + table + " WHERE outputFilePath = ?", out.getPath());
        return value == null ? absent : value;
    }

    /** Room refuses the main thread, which is the test's thread. */
    private String query(String sql, Object... args) throws Exception {
        return DB.submit(() -> {
            // Uses the open helper's SQLite database directly rather than a DAO;
            // try-with-resources closes the cursor.
            try (Cursor c = NewFileDataBase.getInstance(context).getOpenHelper().getReadableDatabase().query(sql, args)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }).get();
    }
}
