/*
 * Walks a batch of two tasks through NewFileRepository's tables as the conversion engine would:
 * queued as wait rows, moved to the running table, then one finished into the result table and one
 * failed into the error table. Reads take three routes: Flows collected once through first,
 * LiveData kept active through observe, and the polling await, which idles the main looper between
 * reads so LiveData updates are delivered. start inserts the running row on its own thread and
 * copies the generated id back before the wait row is deleted. The NewFileDataBase singleton is
 * closed and cleared after the test.
 */
package com.ralvaro.commonlib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jalvelor.formatfactory.App;
import com.ralvaro.commonlib.db.entity.ErrorFileModel;
import com.ralvaro.commonlib.db.entity.NewFileModel;
import com.ralvaro.commonlib.db.entity.ResultFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;
import com.ralvaro.commonlib.utils.TaskQueue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Not App: its task queue would take the stored tasks before this test plays the engine.
@Config(application = Application.class)
public class NewFileRepositoryTest {

    @After
    public void closeDatabase() throws Exception {
        // The database is a singleton in a private static field; closing and nulling it lets the
        // next test open a new one.
        Field instance = NewFileDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((NewFileDataBase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void waitTasksRunAndEndInTheResultOrErrorTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App's task queue looks for stored tasks once as it starts; the tasks below are moved by hand.
        Field worker = TaskQueue.class.getDeclaredField("worker");
        worker.setAccessible(true);
        ((ExecutorService) worker.get(App.getInstance().taskQueue)).submit(() -> { }).get();
        NewFileRepository repository = new NewFileRepository(app);
        // Two tasks of a batch, built and stored as NewConfigureViewModel does.
        WaitFileModel ok = waitTask(1, "a");
        // Ids are set by hand (1 and 2) so the newest-row check below knows which id to expect.
        WaitFileModel bad = waitTask(2, "b");
        repository.insertWaitFiles(Arrays.asList(ok, bad));

        // The task list reads the queue as a Flow, the configure screen its newest row.
        List<WaitFileModel> waits = await(() -> first(repository.queryWaitFiles()), l -> l.size() == 2);
        assertEquals("/out/a.mp4", waits.get(0).getOutputFilePath());
        assertEquals("{\"copyStream\":true}", waits.get(0).getFileExtend());
        // getWaitNew is expected to return the row with the highest id, task b.
        WaitFileModel newest = first(repository.getWaitNew());
        assertEquals(2, newest.getId());
        assertEquals("WAIT", newest.getFileState());

        // The engine takes the tasks off the queue and runs them.
        NewFileModel doingOk = start(repository, ok);
        NewFileModel doingBad = start(repository, bad);
        await(() -> first(repository.queryWaitFiles()), List::isEmpty);
        // This call loads the rows whose state is DOING into the LiveData returned by
        // getFileLiveData.
        repository.queryFileTask("DOING", "");
        LiveData<List<NewFileModel>> doing = observe(repository.getFileLiveData());
        await(doing::getValue, l -> l != null && l.size() == 2);
        // The no-argument form loads the unfinished tasks into getTaskFileLiveData.
        repository.queryFileTask();
        LiveData<List<NewFileModel>> unfinished = observe(repository.getTaskFileLiveData());
        await(unfinished::getValue, l -> l != null && l.size() == 2);

        doingOk.setProgress(40);
        repository.updateDoingFile(doingOk);
        // The test expects task a at index 1 of the running list.
        await(doing::getValue, l -> l.get(1).getProgress() == 40);

        doingOk.setProgress(100);
        doingOk.setFileState("FINISH");
        repository.updateDoingFile(doingOk);
        // The running list was loaded for state DOING, so once task a is FINISH it drops out and
        // one row is left.
        await(doing::getValue, l -> l.size() == 1);
        ResultFileModel result = new ResultFileModel(doingOk.getFileName(), doingOk.getFileMime(), doingOk.getFileType(),
                doingOk.getFileState(), doingOk.getTaskType(), doingOk.getFileSize(), doingOk.getOutputFilePath(),
                doingOk.getInputFilePath(), doingOk.isBatch());
        repository.insertResultFile(result);
        await(() -> first(repository.queryResultFiles("", 0)), l -> l.size() == 1);
        // The running row is deleted only after the result row is seen, so the task is in at least
        // one table at all times.
        repository.deleteDoingFile(doingOk);

        // The error row keeps the task's fields but takes the state FAILED.
        ErrorFileModel error = new ErrorFileModel(doingBad.getFileName(), doingBad.getFileMime(), doingBad.getFileType(),
                "FAILED", doingBad.getTaskType(), doingBad.getFileSize(), doingBad.getOutputFilePath(),
                doingBad.getInputFilePath(), doingBad.isBatch());
        repository.insertErrorFile(error);
        await(() -> first(repository.queryErrorFile()), l -> l.size() == 1);
        repository.deleteDoingFile(doingBad);

        await(doing::getValue, List::isEmpty);
        await(() -> first(repository.queryDoingFiles()), List::isEmpty);
        List<ResultFileModel> results = first(repository.queryResultFiles("VIDEO", 0));
        assertEquals("/out/a.mp4", results.get(0).getOutputFilePath());
        LiveData<Integer> count = observe(repository.queryResultCount("VIDEO"));
        await(count::getValue, n -> n != null && n == 1);
        assertEquals("/out/b.mp4", first(repository.queryErrorFile()).get(0).getOutputFilePath());
        // With the wait table emptied by start, getWaitNew has no row to return.
        assertNull(first(repository.getWaitNew()));
    }

    private static WaitFileModel waitTask(long id, String name) {
        WaitFileModel wait = new WaitFileModel(name, "mp4", "VIDEO", "WAIT", "VIDEO_TRANSFORM", 2048L,
                "/out/" + name + ".mp4", "/in/" + name + ".avi", true);
        wait.setId(id);
        wait.setDuration(3000L);
        wait.setResolution("320*240");
        wait.setTaskModel("FFMPEG_MODEL");
        wait.setFileExtend("{\"copyStream\":true}");
        return wait;
    }

    /** Moves a queued task to the running table; the insert runs off the main thread, as in the engine. */
    private static NewFileModel start(NewFileRepository repository, WaitFileModel wait) throws Exception {
        NewFileModel doing = new NewFileModel(wait.getFileName(), wait.getFileMime(), wait.getFileType(), "DOING",
                wait.getTaskType(), wait.getFileSize(), wait.getOutputFilePath(), wait.getInputFilePath(), wait.isBatch());
        doing.setDuration(wait.getDuration());
        doing.setFileExtend(wait.getFileExtend());
        doing.setTaskModel(wait.getTaskModel());
        AtomicLong id = new AtomicLong();
        // Room does not allow this query on the main thread, the test's own thread; join makes the
        // id written by the worker visible before it is read.
        Thread worker = new Thread(() -> id.set(repository.insertDoingFiles(doing)));
        worker.start();
        worker.join();
        // The running row carries the generated id so later updates and deletes address the same
        // row.
        doing.setId(id.get());
        // The wait row is removed only after the running row exists.
        repository.deleteWaitFile(wait);
        return doing;
    }

    private static <T> LiveData<T> observe(LiveData<T> live) {
        // An observer that does nothing keeps the LiveData active so it keeps refreshing; it is
        // never removed.
        live.observeForever(value -> { });
        return live;
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        // runBlocking waits for the Flow's first emission and returns it.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(flow, cont));
    }

    /**
     * A supplier that may throw, so Flow reads and LiveData getters fit the same await.
     */
    interface Read<T> {
        T get() throws Exception;
    }

    /**
     * Reads once before the loop, so a condition already met returns at once; after 10 s it fails
     * and shows the last value read.
     */
    private static <T> T await(Read<T> read, Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        T value = read.get();
        while (!done.test(value)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last value " + value);
            }
            Thread.sleep(20);
            // The main looper is idled after each sleep so posted LiveData values arrive before
            // the next read.
            shadowOf(Looper.getMainLooper()).idle();
            value = read.get();
        }
        return value;
    }
}
