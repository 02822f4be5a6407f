/*
 * Wraps FileDao for callers. The constructors get the shared FileDataBase instance and prepare
 * LiveData queries, while each write method checks that the database is open and then hands the
 * work to a new AsyncTask, so the DAO call runs off the calling thread. The files field holds
 * whichever list query was last chosen by a constructor, loadByState or loadUnfinished, and
 * latestFile is set once to the highest-id row query. Each nested task keeps the DAO and forwards
 * its argument to one DAO call.
 */
package app.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.db.entity.FileModel;

import java.util.List;

import app.file.dao.FileDao;
import app.repository.model.FileState;
import app.repository.model.FileTaskArgs;

public class FileRepository {

    /**
     * Replaced, not updated, by loadByState and loadUnfinished, so observers attached to the
     * previous LiveData keep seeing the old query; callers must call getFiles again after
     * switching.
     */
    private LiveData<List<FileModel>> files;

    private LiveData<FileModel> latestFile;

    private FileDataBase database;

    private FileDao fileDao;

    public FileRepository(Context context, String state) {
        database = FileDataBase.getInstance(context.getApplicationContext());
        fileDao = database.getFileDao();
        latestFile = fileDao.queryLatest();
        // STATE_ALL selects every row, and any other string filters on fileState. A null state
        // throws NullPointerException here, and unlike loadByState this path does not check
        // isOpen.
        if (state.equals(FileState.STATE_ALL)) {
            files = fileDao.queryAll();
        } else {
            files = fileDao.queryByState(state);
        }
    }

    /**
     * Leaves files null, so call loadByState or loadUnfinished before getFiles.
     */
    public FileRepository(Context context) {
        database = FileDataBase.getInstance(context.getApplicationContext());
        fileDao = database.getFileDao();
        latestFile = fileDao.queryLatest();
    }

    public void clearAll() {
        // When the database is closed the request is dropped silently, with no error or callback;
        // every write method below follows the same rule.
        if (!database.isOpen()) { return; }
        // By default AsyncTask.execute runs tasks one at a time in submission order, so writes
        // queued through this class are applied in call order.
        new ClearFilesTask(fileDao).execute();
    }

    public void deleteFiles(FileModel... files) {
        if (!database.isOpen()) { return; }
        new DeleteFilesTask(fileDao).execute(files);
    }

    /**
     * Returns the LiveData that is current at call time; a later load call does not change an
     * instance already handed out.
     */
    public LiveData<List<FileModel>> getFiles() {
        return this.files;
    }

    public LiveData<FileModel> getLatestFile() {
        return this.latestFile;
    }


    public void insertFiles(FileModel... files) {
        if (!database.isOpen()) { return; }
        new InsertFilesTask(fileDao).execute(files);
    }

    /**
     * Queries on the calling thread, unlike the write methods, so it blocks until SQLite answers.
     */
    public List<FileModel> getRecentFiles(int count) {
        return this.fileDao.queryRecent(count);
    }

    public void loadUnfinished() {
        // Selects rows in DOING or WAIT. The DAO joins its two parameters with OR, so their order
        // here does not matter, and the resulting list has no defined ordering.
        this.files = this.fileDao.queryByStates(FileState.STATE_DOING, FileState.STATE_WAIT);
    }

    public void loadByState(String state) {
        // If the database is closed, files keeps its previous value, which is still null for a
        // repository built with the context-only constructor.
        if(database.isOpen()) {
            if (state.equals(FileState.STATE_ALL)) {
                this.files = this.fileDao.queryAll();
            } else {
                this.files = this.fileDao.queryByState(state);
            }
        }
    }

    public void updateExtend(FileTaskArgs.ExtendUpdateArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateExtendTask(fileDao).execute(args);
    }

    public void updateProgressById(FileTaskArgs.ProgressByIdArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateProgressByIdTask(fileDao).execute(args);
    }

    public void updateProgressByPath(FileTaskArgs.ProgressUpdateArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateProgressByPathTask(fileDao).execute(args);
    }

    public void updateStateById(FileTaskArgs.StateByIdArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateStateByIdTask(fileDao).execute(args);
    }

    /**
     * Applies to every row currently in the given state, not to a single file.
     */
    public void updateStateChange(FileTaskArgs.StateChangeArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateStateTask(fileDao).execute(args);
    }

    /**
     * The StateByPathArgs constructor takes the path first and the state second.
     */
    public void updateStateByPath(FileTaskArgs.StateByPathArgs args) {
        if (!database.isOpen()) { return; }
        new UpdateStateByPathTask(fileDao).execute(args);
    }

    public void updateFiles(FileModel... files) {
        if (!database.isOpen()) { return; }
        new UpdateFilesTask(fileDao).execute(files);
    }

    public static class UpdateStateTask extends AsyncTask<FileTaskArgs.StateChangeArgs, Void, Void> {
        private FileDao dao;
        public UpdateStateTask(FileDao fileDao) {
            this.dao = fileDao;
        }
        @Override
        public Void doInBackground(FileTaskArgs.StateChangeArgs ...args) {
            // Each task reads only args[0], so one execute call handles one argument object. Extra
            // arguments are ignored, and calling execute with none throws
            // ArrayIndexOutOfBoundsException in the background.
            this.dao.updateStateByState(args[0].getUpdateState(), args[0].getCurrentState());
            return null;
        }
    }

    public static class UpdateExtendTask extends AsyncTask<FileTaskArgs.ExtendUpdateArgs, Void, Void> {
        private FileDao dao;
        public UpdateExtendTask(FileDao fileDao) {
            this.dao = fileDao;
        }
        @Override
        public Void doInBackground(FileTaskArgs.ExtendUpdateArgs ...args) {
            this.dao.updateExtendState(args[0].getExtend(), args[0].getState(), args[0].getOutPath());
            return null;
        }
    }

    public static class UpdateProgressByPathTask extends AsyncTask<FileTaskArgs.ProgressUpdateArgs, Void, Void> {
        private FileDao dao;

        public UpdateProgressByPathTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileTaskArgs.ProgressUpdateArgs ...args) {
            this.dao.updateProgressByPath(args[0].getProgress(), args[0].getOutPath());
            return null;
        }
    }


    public static class UpdateProgressByIdTask extends AsyncTask<FileTaskArgs.ProgressByIdArgs, Void, Void> {
        private FileDao dao;

        public UpdateProgressByIdTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileTaskArgs.ProgressByIdArgs ...args) {
            this.dao.updateProgressById(args[0].getId(),args[0].getProgress());
            return null;
        }
    }

    public static class UpdateStateByPathTask extends AsyncTask<FileTaskArgs.StateByPathArgs, Void, Void> {
        private FileDao dao;

        public UpdateStateByPathTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileTaskArgs.StateByPathArgs ...args) {
            this.dao.updateStateByPath(args[0].getState(), args[0].getOutPath());
            return null;
        }
    }

    public static class UpdateStateByIdTask extends AsyncTask<FileTaskArgs.StateByIdArgs, Void, Void> {
        private FileDao dao;

        public UpdateStateByIdTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileTaskArgs.StateByIdArgs ...args) {
            this.dao.updateStateById(args[0].getState(), args[0].getId());
            return null;
        }
    }

    /**
     * Passes the whole varargs array on, so unlike the argument-object tasks every given entity is
     * updated, matched by primary key.
     */
    public static class UpdateFilesTask extends AsyncTask<FileModel, Void, Void> {
        private FileDao dao;

        public UpdateFilesTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileModel... files) {
            this.dao.updateFiles(files);
            return null;
        }
    }

    public static class ClearFilesTask extends AsyncTask<Void, Void, Void> {
        private FileDao dao;

        public ClearFilesTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(Void... v) {
            // Removes all rows; Room then re-emits null through latestFile and an empty list
            // through any list LiveData.
            this.dao.deleteAll();
            return null;
        }
    }

    public static class DeleteFilesTask extends AsyncTask<FileModel, Void, Void> {
        private FileDao dao;

        public DeleteFilesTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileModel... files) {
            this.dao.deleteFiles(files);
            return null;
        }
    }

    public static class InsertFilesTask extends AsyncTask<FileModel, Void, Void> {
        private FileDao dao;

        public InsertFilesTask(FileDao fileDao) {
            this.dao = fileDao;
        }

        @Override
        public Void doInBackground(FileModel... files) {
            this.dao.insertFiles(files);
            return null;
        }
    }
}
