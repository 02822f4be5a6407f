/*
 * Drives ProcessVideoActivity from an Intent through the whole task flow. Each test sets the
 * credit count in SpUtil, starts the screen with start and presses the transformer button. It then
 * polls the file database through rows for the task's state and output path. The voice-over tests
 * first record over the video, using a microphone that returns silence in real time and a display
 * surface given by hand, and they check the output with ffprobe. The tests cover compression
 * quality, replaced and mixed sound, renaming, a second task queued behind a running one, and a
 * failing input that refunds its credit and is uploaded.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.TextureView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.room.RoomDatabase;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.FileDataBase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiRequests;
import standin.backend.BackendServer;

/**
 * The older video screen, started by an Intent, through its credit check, the bound old engine and
 * TransformerDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final App app = App.getInstance();

    @After
    public void closeDatabase() throws Exception {
        // Clearing the recording source keeps a later test from reading this test's fake
        // microphone.
        ShadowAudioRecord.clearSource();
        Field instance = FileDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Closing and nulling FileDataBase's private static instance keeps later tests off this
        // test's database.
        if (instance.get(null) != null) {
            ((RoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    @Test
    public void aVideoCompressedOnACreditComesOutSmallerAtTheChosenQualityAndItsRowFinishes() throws Exception {
        File in = TestMedia.video(tmp.getRoot(), "my clip.mp4");
        // One credit pays for one task, and the test expects it to be used up afterwards.
        SpUtil.getInstance().setIntValue("RewardNum", 1);
        ProcessVideoActivity screen = start(in, "COMPRESS_VIDEO");
        ((SeekBar) screen.findViewById(R.id.compressSeekbar)).setProgress(10);

        // The engine App bound at its start runs the task.
        screen.findViewById(R.id.transformer).performClick();

        // The wait is for exactly one row that has reached FINISH, and the output path is read
        // only after that.
        TestMedia.await(() -> rows().size() == 1 && "FINISH".equals(rows().get(0)[0]));
        File out = new File(rows().get(0)[1]);
        // Compression must shrink the file and still leave a non-empty output.
        assertTrue(out.length() > 0 && out.length() < in.length());
        // x264 writes its settings as text into the stream. Decoding the bytes as ISO-8859-1 maps
        // each byte to one character, so a plain search works on binary data. The test expects
        // slider progress 10 to appear there as crf=40.0.
        assertTrue("x264 got the slider's quality", new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1).contains("crf=40.0"));
        // The single credit goes from 1 to 0 for one task.
        assertEquals(0, SpUtil.getInstance().getIntValue("RewardNum", 0));
    }

    @Test
    public void aVoiceOverRecordedOverTheVideoIsWhatTheOutputSounds() throws Exception {
        File in = TestMedia.video(tmp.getRoot(), "clip.mp4");
        SpUtil.getInstance().setIntValue("RewardNum", 1);
        ProcessVideoActivity screen = start(in, "VIDEO_MUSIC");
        // recordsAVoiceOver returns only after the recording has run past the clip's length.
        recordsAVoiceOver(screen);
        // Without the video's own sound.
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        // With the checkbox ticked, only the recording's sound is to be kept in the output.
        screen.findViewById(R.id.transformer).performClick();

        TestMedia.await(() -> rows().size() == 1 && "FINISH".equals(rows().get(0)[0]));
        String streams = ffprobe(rows().get(0)[1]);
        assertTrue(streams, streams.contains("video"));
        // With p=0, ffprobe prints each stream as codec type, sample rate and channels, so the
        // recording reads audio,8000,2. Any 44100 would mean the clip's own audio stayed in.
        assertTrue("only the recording (8000 Hz stereo) sounds: " + streams, streams.contains("audio,8000,2") && !streams.contains("44100"));
    }

    @Test
    public void aVoiceOverOfAClipWithASpaceInItsPathKeepsItsRecordingWhenTheOutputIsRenamed() throws Exception {
        // Both the folder and the file name contain spaces, so the recording's path has to reach
        // the engine intact with them.
        File in = TestMedia.video(tmp.newFolder("my videos"), "my clip.mp4");
        SpUtil.getInstance().setIntValue("RewardNum", 1);
        ProcessVideoActivity screen = start(in, "VIDEO_MUSIC");
        recordsAVoiceOver(screen);
        // Renamed after the recording, as the name row's popup does it.
        screen.findViewById(R.id.editNameLayout).performClick();
        // The rename popup is the latest one the application shadow saw, and its text is set and
        // confirmed as a user would do it.
        PopupWindow rename = shadowOf(app).getLatestPopupWindow();
        ((EditText) rename.getContentView().findViewById(R.id.edit_name)).setText("dubbed");
        rename.getContentView().findViewById(R.id.make_sure).performClick();
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.transformer).performClick();

        TestMedia.await(() -> rows().size() == 1 && "FINISH".equals(rows().get(0)[0]));
        // The output's file name must be the typed name plus .mp4, and the recording must still be
        // the only sound.
        assertTrue(rows().get(0)[1], rows().get(0)[1].endsWith("/dubbed.mp4"));
        String streams = ffprobe(rows().get(0)[1]);
        assertTrue(streams, streams.contains("video"));
        assertTrue("only the recording (8000 Hz stereo) sounds: " + streams, streams.contains("audio,8000,2") && !streams.contains("44100"));
    }

    @Test
    public void aSecondTaskStartedWhileOneRunsWaitsAndThenRuns() throws Exception {
        // Enough frames to keep the engine busy for a second or two.
        File in = new File(tmp.getRoot(), "long.mp4");
        // Forty seconds of 640x360 test pattern at 25 frames a second is 1000 frames. The
        // ultrafast preset makes the file quickly, while compressing it later takes the engine a
        // while. inheritIO sends ffmpeg's messages to the test's console.
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25:duration=40",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", in.getPath()).inheritIO().start();
        assertEquals(0, make.waitFor());
        // Two credits, one for each task.
        SpUtil.getInstance().setIntValue("RewardNum", 2);
        ProcessVideoActivity first = start(in, "COMPRESS_VIDEO");
        ProcessVideoActivity second = start(TestMedia.video(tmp.getRoot(), "clip.mp4"), "VIDEO_MUSIC");
        recordsAVoiceOver(second);

        first.findViewById(R.id.transformer).performClick();
        // Waiting until the engine reports it is busy makes sure the second click lands while the
        // first task runs.
        TestMedia.await(() -> app.fileBinder.isFormatting());
        second.findViewById(R.id.transformer).performClick();
        TestMedia.await(() -> rows().size() == 2);
        // Rows are ordered by id, so index 1 is the second task, which must be queued in WAIT
        // state.
        assertEquals("WAIT", rows().get(1)[0]);

        // The queued voice-over, mixed with the video's own sound.
        TestMedia.await(() -> "FINISH".equals(rows().get(0)[0]) && "FINISH".equals(rows().get(1)[0]));
        // With the checkbox left unticked, the voice-over is mixed with the clip's sound, so both
        // a video and an audio stream must be present.
        String streams = ffprobe(rows().get(1)[1]);
        assertTrue(streams, streams.contains("video") && streams.contains("audio"));
    }

    @Test
    public void aFailingInputIsReportedOnTheScreenAndUploaded() throws Exception {
        BackendServer backend = new BackendServer(tmp.newFolder("backend"));
        ApiRequests.setBaseUrl(backend.start(0));
        try {
            File in = tmp.newFile("broken.mp4");
            // The file holds text, which the engine cannot decode as video.
            Files.write(in.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
            ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
            // Wi-Fi on and the upload flag set are the two conditions for sending the failed
            // input.
            SpUtil.getInstance().setBooleanValue("IsUploadFailedFile", true);
            SpUtil.getInstance().setIntValue("RewardNum", 1);
            ProcessVideoActivity screen = start(in, "COMPRESS_VIDEO");
            screen.findViewById(R.id.transformer).performClick();

            // The failure shows as a toast with exactly this text, and the wait polls the latest
            // toast until it matches.
            TestMedia.await(() -> "转码失败!".equals(ShadowToast.getTextOfLatestToast()));
            // The credit taken when the task started is given back, so the count returns to 1.
            assertEquals("the credit comes back", 1, SpUtil.getInstance().getIntValue("RewardNum", 0));
            // On Wi-Fi, with uploads allowed, the failed input goes to the bucket the backend names.
            TestMedia.await(() -> uploads() == 1);
        } finally {
            backend.stop();
        }
    }

    private ProcessVideoActivity start(File in, String operation) {
        // The duration extra is 1000 ms for every input, url carries the file path, and setup runs
        // the activity through to resumed.
        Intent intent = new Intent(app, ProcessVideoActivity.class)
                .putExtra("duration", 1000L)
                .putExtra("isVideo", true)
                .putExtra("operation", operation)
                .putExtra("fileName", in.getName())
                .putExtra("url", in.getPath())
                .putExtra("size", in.length())
                .putExtra("mimeType", "mp4");
        return Robolectric.buildActivity(ProcessVideoActivity.class, intent).setup().get();
    }

    /** Records over the whole video, which ends the recording. */
    private void recordsAVoiceOver(ProcessVideoActivity screen) throws Exception {
        // The host's parts: the microphone hands out silence at 8000 Hz stereo 16 bit in real time,
        // and the display gives the player its surface.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // At 8000 Hz, 2 channels and 2 bytes a sample, the microphone yields 32000 bytes a second,
        // which is 32 bytes a millisecond. Sleeping sizeInBytes / 32 ms therefore paces reads in
        // real time, so a 3200-byte read takes 100 ms. The full size is reported as read, and an
        // interrupt returns 0.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                return sizeInBytes;
            }
        });
        // Robolectric gives the player no surface, so one is created and the view's listener is
        // told it is available.
        TextureView view = ((VideoPlayerIJK) screen.findViewById(R.id.player)).getSurfaceView();
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 160, 120);

        // After the click the real thread sleeps 500 ms so the recorder runs. The main looper's
        // clock is then moved on two seconds, past the 1000 ms duration the Intent gives, so the
        // recording ends.
        screen.findViewById(R.id.recordBtn).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** State and output path of every task row, oldest first. Room refuses the main thread, which is the test's. */
    private List<String[]> rows() throws Exception {
        // Each call gets its own single-thread executor, and get() blocks the test until the query
        // returns.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String[]> rows = new ArrayList<>();
            try (Cursor c = FileDataBase.getInstance(app).getOpenHelper().getReadableDatabase()
                    .query("SELECT fileState, outputFilePath FROM FileModel ORDER BY id")) {
                while (c.moveToNext()) {
                    rows.add(new String[]{c.getString(0), c.getString(1)});
                }
            }
            return rows;
        }).get();
    }

    private static String ffprobe(String path) throws Exception {
        // Errors are merged into the returned text, and p=0 drops section names, leaving one
        // comma-separated line per stream.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,sample_rate,channels",
                "-of", "csv=p=0", path).redirectErrorStream(true).start();
        // The output is read fully before waitFor, so a full pipe cannot stall ffprobe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /** Files the backend's OSS stand-in holds. */
    private long uploads() throws Exception {
        // The backend was rooted at tmp/backend, so its uploads land under oss there. Until the
        // first upload the folder does not exist and the count is 0.
        File bucket = new File(tmp.getRoot(), "backend/oss");
        if (!bucket.exists()) {
            return 0;
        }
        try (Stream<Path> files = Files.walk(bucket.toPath())) {
            return files.filter(Files::isRegularFile).count();
        }
    }
}
