/*
 * Writes a task row through FileRepository in the order the dialog and the conversion service use,
 * and checks the result through LiveData queries. The row is inserted, its id is read from the
 * latest-row LiveData, and it is then updated by id, by status and extend, and by output path.
 * Each step waits on a LiveData value, polling the main looper. After the test, the database
 * singleton is closed and cleared through reflection.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.db.entity.FileModel;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.model.FileTaskArgs;

@RunWith(RobolectricTestRunner.class)
public class FileRepositoryTest {

    @After
    public void closeDatabase() throws Exception {
        // FileDataBase keeps a static instance; closing it and setting it to null makes the next
        // test open a new database.
        Field instance = FileDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((FileDataBase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void aDialogTaskIsUpdatedTheWayTheServiceWritesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String out = "/formatFile/video/clip.mp4";
        // The host screen follows the newest row (which opens the database), then TransformerDialog
        // inserts its row.
        LiveData<FileModel> latest = observe(new FileRepository(app).getLatestFile());
        // Waits until observing the latest row has opened the database, before inserting.
        await(FileDataBase.getInstance(app)::isOpen, open -> open);
        FileModel model = new FileModel("clip", "mp4", "VIDEO", "DOING", "COMPRESS_VIDEO", 2048L, out, "/in/clip.avi", false);
        new FileRepository(app).insertFiles(model);
        // The id is taken from the observed newest row, since the insert call returns nothing used
        // here.
        int id = await(latest::getValue, m -> m != null).getId();

        // FileFormatService's FormatBinder: recordMessage, recordProgress, then the copy-stream retry
        // (recordTask) and the success writes (recordStatus, recordResult).
        FileRepository repository = new FileRepository(app, "WAIT");
        repository.updateStateById(new FileTaskArgs.StateByIdArgs(id, "DOING"));
        repository.updateProgressById(new FileTaskArgs.ProgressByIdArgs(id, 30));
        // Waits for progress 30 to be observed before the next write, so both id-based updates are
        // known to have landed.
        await(latest::getValue, m -> m.getProgress() == 30);
        // The arguments carry "WAIT", the extend JSON and the output path; the row then appears in
        // the "WAIT" list with that JSON.
        repository.updateExtend(new FileTaskArgs.ExtendUpdateArgs("WAIT", "{\"copyStream\":false}", out));
        LiveData<List<FileModel>> waiting = observe(repository.getFiles());
        FileModel retried = await(waiting::getValue, l -> l != null && l.size() == 1).get(0);
        assertEquals("{\"copyStream\":false}", retried.getFileExtend());

        repository.updateStateByPath(new FileTaskArgs.StateByPathArgs(out, "FINISH"));
        repository.updateProgressByPath(new FileTaskArgs.ProgressUpdateArgs(100, out));
        LiveData<List<FileModel>> finished = observe(new FileRepository(app, "FINISH").getFiles());
        // Waits for the single FINISH row to reach 100, then checks that it keeps the inserted id,
        // so the path-based writes changed that row and no other.
        FileModel done = await(finished::getValue, l -> l != null && l.size() == 1 && l.get(0).getProgress() == 100).get(0);
        assertEquals(id, done.getId());
        assertEquals(out, done.getOutputFilePath());
    }

    private static <T> LiveData<T> observe(LiveData<T> live) {
        // The empty observer only keeps the LiveData active, so that it keeps querying and
        // updating its value.
        live.observeForever(value -> { });
        return live;
    }

    interface Read<T> {
        T get() throws Exception;
    }

    /**
     * Polls until the predicate holds, with a 10 s deadline and 20 ms sleeps, idling the main
     * looper so posted LiveData values arrive. On timeout it fails and includes the last value
     * read.
     */
    private static <T> T await(Read<T> read, Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        T value = read.get();
        while (!done.test(value)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last value " + value);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            value = read.get();
        }
        return value;
    }
}
