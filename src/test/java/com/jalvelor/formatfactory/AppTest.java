/*
 * Runs App's start-up against the pieces it wires together: the bound engine service and its
 * progress, the activity tracker, the start-up service that moves rows from the FileModel table
 * into the ResultFileModel table, and file sharing through the app's FileProvider. Both Room
 * databases are held in static instance fields, so each test closes and clears them afterwards.
 * Row counts are read on a worker thread.
 */
package com.jalvelor.formatfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.room.RoomDatabase;

import com.jalvelor.formatfactory.service.RoomDataService;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.db.entity.FileModel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common2.FileUtils;
import app.repository.FileRepository;
import app.util.AppManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final App app = App.getInstance();

    /** The tests after this one start from empty tables. */
    @After
    public void closeDatabases() throws Exception {
        // Each database keeps its open Room instance in a static field named instance. Closing it
        // and nulling the field lets go of this test's connection; a field that is still null was
        // never opened and is skipped.
        for (Class<?> database : new Class<?>[]{FileDataBase.class, NewFileDataBase.class}) {
            Field instance = database.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((RoomDatabase) instance.get(null)).close();
                instance.set(null, null);
            }
        }
    }

    @Test
    public void theBoundServiceIsTheTranscoderTransformerDialogRuns() throws Exception {
        // App binds the old engine at its start.
        TestMedia.await(() -> app.isServiceConnected.getValue());
        // The binder App received for its bind and the transcoder it runs jobs on are the same
        // object.
        assertSame(app.fileBinder, app.transcoder);

        // What TransformerDialog does for COMPRESS_VIDEO, by the transcoder's names.
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        File out = new File(tmp.getRoot(), "out.mp4");
        app.transcoder.withFileModel(new FileModel("out", "mp4", "VIDEO", "DOING", "COMPRESS_VIDEO",
                in.length(), out.getPath(), in.getPath(), false));
        app.transcoder.setFailListener(message -> fail(message));
        app.transcoder.executeCommand(Arrays.asList("-i", in.getPath(), "-crf", "40", out.getPath()), out.getPath(), 1000);
        // The compression counts as done when the progress value reaches 100; only then must the
        // output have content.
        TestMedia.await(() -> Integer.valueOf(100).equals(app.transcoder.getProgress().getValue()));
        assertTrue(out.length() > 0);
    }

    @Test
    public void appManagerFinishesTheActivitiesTheAppTracks() {
        // create() runs onCreate, where the app's tracker picks up the activity; finishing by
        // class must then mark this instance as finishing.
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).create();
        AppManager.getAppManager().finishActivitiesOfClass(Screen.class);
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void theStartMovesFinishedRowsOfTheOldTableToTheResults() throws Exception {
        FileModel done = new FileModel("a", "mp3", "AUDIO", "FINISH", "AUDIO_TRANSFORM", 10L, "/out/a.mp3", "/in/a.wav", false);
        FileModel failed = new FileModel("b", "mp3", "AUDIO", "FAILED", "AUDIO_TRANSFORM", 10L, "/out/b.mp3", "/in/b.wav", false);
        // FileRepository drops writes while the database is closed; a read opens it.
        assertEquals(0, count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel"));
        new FileRepository(app).insertFiles(done, failed);
        // The test waits for both rows rather than counting once, since the insert may land after
        // insertFiles returns.
        TestMedia.await(() -> count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 2);

        // App's start queued a start of RoomDataService. Robolectric only records started
        // services, so the test builds the service itself from that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RoomDataService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RoomDataService.class, started).create();

        // The old table empties, the FINISH row reappears in the result table under its output
        // path, and the FAILED row is not carried over.
        TestMedia.await(() -> count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 0);
        TestMedia.await(() -> count(NewFileDataBase.getInstance(app), "SELECT COUNT(*) FROM ResultFileModel WHERE outputFilePath = '/out/a.mp3'") == 1);
        assertEquals(0, count(NewFileDataBase.getInstance(app), "SELECT COUNT(*) FROM ResultFileModel WHERE outputFilePath = '/out/b.mp3'"));
    }

    @Test
    public void aWorkIsSharedThroughTheDeclaredFileProvider() throws Exception {
        // The work sits under external storage in formatFile/audio. FileProvider refuses any file
        // outside the roots it declares, so this folder must be one of them.
        File dir = new File(Environment.getExternalStorageDirectory(), "formatFile/audio");
        dir.mkdirs();
        File work = TestMedia.audio(dir, "work.mp3");
        FileUtils.shareFile(app, work.getPath());

        Intent chooser = shadowOf(app).getNextStartedActivity();
        // shareFile starts a chooser. The real share intent is the chooser's EXTRA_INTENT, and the
        // file's content URI is that intent's EXTRA_STREAM.
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.jalvelor.formatfactory.fileprovider", uri.getAuthority());
        // Querying the URI through the app's own resolver checks that the provider answers with
        // the file's name and byte size.
        try (Cursor shared = app.getContentResolver().query(uri, null, null, null, null)) {
            shared.moveToFirst();
            assertEquals("work.mp3", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(work.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    public static class Screen extends Activity {
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static int count(RoomDatabase db, String sql) throws Exception {
        // A new single-thread executor is made for each call. get() blocks the test thread until
        // the count is back, and rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
                // COUNT(*) returns exactly one row, so moving to the first row is enough.
                c.moveToFirst();
                return c.getInt(0);
            }
        }).get();
    }
}
