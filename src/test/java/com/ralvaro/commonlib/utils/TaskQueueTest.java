/*
 * Drives the App's TaskQueue end to end. Each test builds wait tasks as the configure screen does,
 * stores them in the wait table and in TaskResultUtils, and starts the queue. It then polls
 * NewFileDataBase by output path until the task reaches the result or error table. Outputs are
 * probed with FFProbeHelper against the requested settings, and TaskResultUtils' map of running
 * sessions is expected to be empty once the work ends. All reads go through one shared
 * single-thread executor, because Room refuses the test's main thread.
 */
package com.ralvaro.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.jalvelor.formatfactory.App;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.db.NewFileRepository;
import com.ralvaro.commonlib.db.entity.WaitFileModel;
import com.ralvaro.commonlib.model.file.EditorUtil;
import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.ralvaro.commonlib.model.file.MediaInfo;
import com.ralvaro.commonlib.network.model.FileExtendModel;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static and shared by all tests, so queries run one at a time on the same worker thread.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private Context context;
    private TaskQueue queue;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Uses the queue owned by the running App, not a new instance.
        queue = App.getInstance().taskQueue;
    }

    @Test
    public void videoAudioAndImageTasksEndAsResultsInTheirTargetFormats() throws Exception {
        File avi = new File(tmp.getRoot(), "out.avi");
        WaitFileModel video = task("VIDEO_TRANSFORM", "VIDEO", TestMedia.video(tmp.getRoot(), "in.mp4"), avi, false);
        // Resolution 80*60 and frame rate 5 are the values checked on the output below.
        video.setResolution("80*60");
        video.setBitrate("100");
        video.setFrameRate("5");
        // Batch tasks copy the streams; PCM does not go into MP3 as it is, so the queue transcodes.
        File mp3 = new File(tmp.getRoot(), "out.mp3");
        // The audio task is the only one built with copyStream true.
        WaitFileModel audio = task("AUDIO_TRANSFORM", "AUDIO", TestMedia.audio(tmp.getRoot(), "in.wav"), mp3, true);
        File jpg = new File(tmp.getRoot(), "out.jpg");
        WaitFileModel image = task("IMAGE_TRANSFORM", "IMAGE", TestMedia.image(tmp.getRoot(), "in.png"), jpg, false);
        store(video, audio, image);

        queue.start();
        // The three rows are written in the background, so they may be queued in any order.
        TestMedia.await(() -> rowCount("ResultFileModel", avi) + rowCount("ResultFileModel", mp3)
                + rowCount("ResultFileModel", jpg) == 3);

        // column returns strings, so progress is compared as "100".
        for (File out : new File[]{avi, mp3, jpg}) {
            assertEquals("FINISH", column("ResultFileModel", "fileState", out));
            assertEquals("100", column("ResultFileModel", "progress", out));
        }
        MediaInfo videoInfo = probe(avi);
        // The container name is read from the format object of the probe JSON.
        assertEquals("avi", format(videoInfo));
        assertEquals(80, videoInfo.getVideoInfo().getWidth());
        assertEquals(5.0, videoInfo.getVideoInfo().getFrameRate(), 0.01);
        assertEquals("mp3", probe(mp3).getAudioInfo().getCodecName());
        assertEquals("mjpeg", probe(jpg).getVideoInfo().getCodecName());
        // Each finished task is expected to be gone from the map of running sessions.
        assertTrue(TaskResultUtils.getInstance().mExeMap.isEmpty());
    }

    @Test
    public void audioExtractedWithAFadeInAndNoFadeOutFinishes() throws Exception {
        // Not m4a: only other targets take the fades.
        File mp3 = new File(tmp.getRoot(), "extracted.mp3");
        WaitFileModel task = task("EXTRACT_AUDIO", "AUDIO", TestMedia.video(tmp.getRoot(), "in.mp4"), mp3, false);
        // A fade-in with an empty fade-out is the case under test.
        task.setFadeIn("1");
        task.setFadeOut("");
        store(task);

        queue.start();
        // Waiting for either table lets a failure show as a failed assertion instead of a timeout.
        TestMedia.await(() -> rowCount("ResultFileModel", mp3) + rowCount("ErrorFileModel", mp3) == 1);

        assertEquals("FINISH", column("ResultFileModel", "fileState", mp3));
        assertEquals("mp3", probe(mp3).getAudioInfo().getCodecName());
        // The running row is removed once the task ends.
        assertEquals(0, rowCount("NewFileModel", mp3));
    }

    @Test
    public void brokenInputEndsInTheErrorTableWithFfmpegsMessage() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        File out = new File(tmp.getRoot(), "out.avi");
        store(task("VIDEO_TRANSFORM", "VIDEO", broken, out, false));

        queue.start();
        // Both conditions are needed: the error row must exist and the running row must be gone.
        TestMedia.await(() -> rowCount("ErrorFileModel", out) == 1 && rowCount("NewFileModel", out) == 0);

        assertEquals("FAILED", column("ErrorFileModel", "fileState", out));
        // The error message is kept under the key message in the row's fileExtend JSON.
        String message = JSON.parseObject(column("ErrorFileModel", "fileExtend", out)).getString("message");
        assertTrue(message, message.contains("Invalid data found when processing input"));
        assertEquals(0, rowCount("ResultFileModel", out));
        assertFalse(out.exists());
    }

    @Test
    public void encryptedAudioTaskEndsAsNotSupported() throws Exception {
        File out = new File(tmp.getRoot(), "out.mp3");
        WaitFileModel task = task("AUDIO_TRANSFORM", "AUDIO", TestMedia.audio(tmp.getRoot(), "in.wav"), out, false);
        // Only the task model differs from an ordinary audio conversion.
        task.setTaskModel("AUDIO_ENCRYPTION_MODEL");
        store(task);

        queue.start();
        TestMedia.await(() -> rowCount("ErrorFileModel", out) == 1);

        String message = JSON.parseObject(column("ErrorFileModel", "fileExtend", out)).getString("message");
        assertTrue(message, message.contains("not supported here"));
        assertFalse(out.exists());
    }

    @Test
    public void cancelledRunningTaskStopsAndLeavesNoOutput() throws Exception {
        File out = new File(tmp.getRoot(), "big.mp4");
        // A minute of video scaled to 1920*1080 keeps the task running long enough to be cancelled
        // mid-run.
        WaitFileModel task = task("VIDEO_TRANSFORM", "VIDEO", TestMedia.longVideo(tmp.getRoot(), "in.mp4"), out, false);
        task.setResolution("1920*1080");
        store(task);

        queue.start();
        // The output has bytes and the running row has a non-zero session id, so the cancel below
        // reaches a session that is really running.
        TestMedia.await(() -> out.length() > 0 && column("NewFileModel", "taskSessionId", out) != null
                && !"0".equals(column("NewFileModel", "taskSessionId", out)));
        // What the task list's close button does for a running row.
        long sessionId = Long.parseLong(column("NewFileModel", "taskSessionId", out));
        assertTrue(TaskResultUtils.getInstance().mExeMap.containsKey(sessionId));
        EditorUtil.cancelSessionById(sessionId);
        // Cancelling must remove both the running row and the session entry.
        TestMedia.await(() -> rowCount("NewFileModel", out) == 0 && TaskResultUtils.getInstance().mExeMap.isEmpty());

        assertFalse(out.exists());
        assertEquals(0, rowCount("ResultFileModel", out));
        assertEquals(0, rowCount("ErrorFileModel", out));
    }

    /** A wait task as NewConfigureViewModel builds it. */
    private WaitFileModel task(String taskType, String fileType, File in, File out, boolean copyStream) {
        String name = out.getName();
        // The output name is split at its first dot: out.avi gives name out and extension avi.
        WaitFileModel model = new WaitFileModel(name.substring(0, name.indexOf('.')), name.substring(name.indexOf('.') + 1),
                fileType, "WAIT", taskType, in.length(), out.getPath(), in.getPath(), copyStream);
        // Images get a duration of 0, every other task 1000.
        model.setDuration("IMAGE".equals(fileType) ? 0 : 1000);
        FileExtendModel extend = new FileExtendModel();
        extend.setCopyStream(copyStream);
        // The copy-stream flag is stored as JSON in fileExtend.
        model.setFileExtend(JSON.toJSONString(extend));
        model.setTaskModel("FFMPEG_MODEL");
        return model;
    }

    /** Stored and queued the way NewConfigureViewModel does. */
    private void store(WaitFileModel... models) {
        NewFileRepository repository = new NewFileRepository(context);
        for (WaitFileModel model : models) {
            // Each task is both written to the wait table and handed to TaskResultUtils.
            repository.insertWaitFile(model);
            TaskResultUtils.getInstance().addTask(model);
        }
    }

    private MediaInfo probe(File file) {
        return FFProbeHelper.Companion.getInstance().probeMediaInfo(file.getPath(), MediaCodecType.ALL);
    }

    private static String format(MediaInfo info) throws Exception {
        return new JSONObject(info.getFileInfoJson()).getJSONObject("format").getString("format_name");
    }

    private int rowCount(String table, File out) throws Exception {
        // The count comes back as a string and is parsed here.
        return Integer.parseInt(query("SELECT COUNT(*) FROM " + table + " WHERE outputFilePath = ?", out));
    }

    private String column(String table, String column, File out) throws Exception {
        return query("SELECT " + column + " FROM " + table + " WHERE outputFilePath = ?", out);
    }

    /** Room refuses the main thread, which is the test's thread. */
    private String query(String sql, File out) throws Exception {
        return DB.submit(() -> {
            try (Cursor c = NewFileDataBase.getInstance(context).getOpenHelper().getReadableDatabase()
                    .query(sql, new Object[]{out.getPath()})) {
                // Returns null when no row matches, which the running-row check in the cancel test
                // allows for.
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }).get();
    }
}
