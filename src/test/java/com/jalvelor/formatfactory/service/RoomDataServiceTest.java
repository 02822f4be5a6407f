/*
 * Checks, under Robolectric, that RoomDataService moves rows of the old FileModel table in
 * FileDataBase into ResultFileModel in NewFileDataBase. Rows are seeded through FileRepository and
 * the service is built with Robolectric's service controller. TestMedia.await then polls until the
 * service has stopped itself and the old table is empty. Every read goes through count on a worker
 * thread, and both database singletons are closed and reset after each test.
 */
package com.jalvelor.formatfactory.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.db.entity.FileModel;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.FileRepository;

/**
 * The migration copies a finished row of the old table into the new results and clears the old
 * table, so a later start of the service copies it no second time.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDataServiceTest {

    /**
     * The singletons live in static fields, so without this reset the next test's getInstance
     * would hand back the database opened in the previous test.
     */
    @After
    public void closeDatabases() throws Exception {
        for (Class<?> database : new Class<?>[]{FileDataBase.class, NewFileDataBase.class}) {
            // Reads the private static field named instance by reflection; if a class had no such
            // field, getDeclaredField would throw and the teardown would fail.
            Field instance = database.getDeclaredField("instance");
            instance.setAccessible(true);
            // A test that never opened one of the databases leaves its field null, so that
            // database is skipped instead of closed.
            if (instance.get(null) != null) {
                ((RoomDatabase) instance.get(null)).close();
                // Clearing the field makes the next getInstance build a new database.
                instance.set(null, null);
            }
        }
    }

    @Test
    public void aFinishedRowIsMovedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String moved = "SELECT COUNT(*) FROM ResultFileModel WHERE outputFilePath = '/out/a.mp3'";
        // A read opens the database for the insert.
        assertEquals(0, count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel"));
        // The row is in state FINISH, the kind of row the migration is expected to copy.
        new FileRepository(app).insertFiles(new FileModel("a", "mp3", "AUDIO", "FINISH", "AUDIO_TRANSFORM",
                10L, "/out/a.mp3", "/in/a.wav", false));
        // The insert completes in the background, so the test waits for a count of 1 before any
        // service starts.
        TestMedia.await(() -> count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 1);

        // Two starts: the first copies the row and clears the old table, the second finds nothing
        // to copy; if the old table kept the row, the second start would copy it again and the
        // final count would be 2.
        for (int start = 0; start < 2; start++) {
            // create() runs only onCreate, so the migration is expected to begin there.
            RoomDataService service = Robolectric.buildService(RoomDataService.class).create().get();
            // The old table is cleared after the copy.
            TestMedia.await(() -> shadowOf(service).isStoppedBySelf()
                    && count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 0);
        }
        // Exactly one copy of the row after both starts.
        assertEquals(1, count(NewFileDataBase.getInstance(app), moved));
    }

    @Test
    public void everyOldRowIsMovedHoweverManyThereAre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel"));
        // 201 rows, with the check on row a0 below, catch a migration that moves only part of the
        // table.
        FileModel[] rows = new FileModel[201];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new FileModel("a" + i, "mp3", "AUDIO", "FINISH", "AUDIO_TRANSFORM",
                    10L, "/out/a" + i + ".mp3", "/in/a" + i + ".wav", false);
        }
        new FileRepository(app).insertFiles(rows);
        TestMedia.await(() -> count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 201);

        RoomDataService service = Robolectric.buildService(RoomDataService.class).create().get();
        // The new rows are written in one transaction, in the background.
        String movedRows = "SELECT COUNT(*) FROM ResultFileModel";
        // The old table may already be empty while the new rows are still being written, so the
        // loop also waits for the new table to have rows.
        TestMedia.await(() -> shadowOf(service).isStoppedBySelf()
                && count(FileDataBase.getInstance(app), "SELECT COUNT(*) FROM FileModel") == 0
                && count(NewFileDataBase.getInstance(app), movedRows) > 0);
        assertEquals(201, count(NewFileDataBase.getInstance(app), movedRows));
        // The oldest row too, not only the most recent ones.
        assertEquals(1, count(NewFileDataBase.getInstance(app),
                "SELECT COUNT(*) FROM ResultFileModel WHERE outputFilePath = '/out/a0.mp3'"));
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static int count(RoomDatabase db, String sql) throws Exception {
        // Submits the query to a new single-thread executor and blocks on get(), so a failing
        // query surfaces as an ExecutionException in the test.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
                // COUNT(*) always yields one row, so the result of moveToFirst is not checked.
                c.moveToFirst();
                return c.getInt(0);
            }
        }).get();
    }
}
