/*
 * Stores and reads file records in four tables, NewFileModel, WaitFileModel, ErrorFileModel and
 * ResultFileModel, which all share one 24-column layout. The constructor builds one statement
 * adapter for each insert, delete and update shape the tables need. Each blocking write method
 * wraps a single adapter call in begin, mark-successful and end, so a batch is stored whole or
 * rolled back. Read methods turn a cursor into model objects column by column, either once and
 * synchronously or inside LiveData or a coroutine Flow. The LiveData and Flow readers run the
 * query again whenever the invalidation tracker reports a write to the table they name.
 */
package com.ralvaro.commonlib.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvaro.commonlib.db.entity.ErrorFileModel;
import com.ralvaro.commonlib.db.entity.NewFileModel;
import com.ralvaro.commonlib.db.entity.ResultFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;

import app.file.dao.NewFileDao;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NewFileDao by keeping every write's SQL and its binding logic in final fields built
 * once in the constructor, so the public methods only choose an adapter or shared statement and
 * wrap it in a transaction. Read methods build their query per call instead, because the LiveData
 * and Flow readers must hold their own bound statement for as long as the observable lives.
 */
public final class NewFileDao_Impl implements NewFileDao {
    /**
     * The database that every adapter, shared statement and query below is bound to. It also
     * supplies the transactions used by the writes and the invalidation tracker that drives the
     * LiveData and Flow readers, so all of them must use this same instance; writes through
     * another handle would not wake these observers.
     */
    private final RoomDatabase __db;

    /**
     * ABORT-mode insert for NewFileModel: a row whose id already exists makes the statement fail
     * with a constraint error instead of overwriting it. Only insertNewFileArray uses this
     * adapter, so it is the one NewFileModel insert that refuses duplicates.
     */
    private final EntityInsertionAdapter<NewFileModel> __insertionAdapterOfNewFileModel;

    /**
     * REPLACE-mode twin of the adapter above, with the same columns and bindings, but a clashing
     * id deletes the stored row and writes the new one in its place. replaceNewFiles,
     * insertNewFiles and insertNewFileReturningId all go through it, so all three overwrite
     * duplicates instead of failing on them.
     */
    private final EntityInsertionAdapter<NewFileModel> __insertionAdapterOfNewFileModel_1;

    /**
     * ABORT-mode insert into WaitFileModel. It is shared by the varargs insertWaitFiles and the
     * id-returning insertWaitFilesReturningIds, so both reject a wait row whose id is already
     * present.
     */
    private final EntityInsertionAdapter<WaitFileModel> __insertionAdapterOfWaitFileModel;

    /**
     * ABORT-mode insert into ErrorFileModel, used by both the single-object and the list insert of
     * error rows; there is no replacing variant for this table.
     */
    private final EntityInsertionAdapter<ErrorFileModel> __insertionAdapterOfErrorFileModel;

    /**
     * ABORT-mode insert into ResultFileModel, used by both the single-object and the list insert
     * of result rows; a result row can be rewritten only through the update adapter further down.
     */
    private final EntityInsertionAdapter<ResultFileModel> __insertionAdapterOfResultFileModel;

    /**
     * Delete-by-id adapters, one per table. They bind only getId(), so every other field of the
     * passed model is ignored, and a model whose id matches no row deletes nothing without any
     * error.
     */
    private final EntityDeletionOrUpdateAdapter<NewFileModel> __deletionAdapterOfNewFileModel;

    private final EntityDeletionOrUpdateAdapter<WaitFileModel> __deletionAdapterOfWaitFileModel;

    private final EntityDeletionOrUpdateAdapter<ErrorFileModel> __deletionAdapterOfErrorFileModel;

    private final EntityDeletionOrUpdateAdapter<ResultFileModel> __deletionAdapterOfResultFileModel;

    /**
     * Full-row update for NewFileModel keyed by id. Every column is overwritten from the model,
     * including fields the caller did not touch, so a model built from scratch with default values
     * replaces whatever the stored row held.
     */
    private final EntityDeletionOrUpdateAdapter<NewFileModel> __updateAdapterOfNewFileModel;

    /**
     * The same full-row update shape for ResultFileModel. WaitFileModel and ErrorFileModel have no
     * update adapter here, so their rows can only be inserted or deleted.
     */
    private final EntityDeletionOrUpdateAdapter<ResultFileModel> __updateAdapterOfResultFileModel;

    /**
     * Parameterless statement that empties the NewFileModel table only. The wait, error and result
     * tables keep their rows when deleteAllNewFiles runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Two-parameter statement behind updateFileState. Its placeholders take the new state first
     * and the old state second, the reverse of the method's argument order, which the binding code
     * in updateFileState has to keep.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFileState;

    /**
     * Builds all eleven adapters and both shared statements up front. Each anonymous subclass
     * supplies only its SQL text and, where it has parameters, how to bind a model; the Room base
     * classes compile, cache and run the statement.
     */
    public NewFileDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewFileModel = new EntityInsertionAdapter<NewFileModel>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes placeholder positions 1 to 24, which bind() below must
                // follow exactly. nullif(?, 0) turns an id of 0 into NULL, so a model that has
                // never been stored gets its key from the database, while a non-zero id is written
                // as given: id 0 gets a new database key, id 42 is stored as 42.
                return "INSERT OR ABORT INTO `NewFileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`isBatch`,`isExtremeSpeed`,`fileExtend`,`taskSessionId`,`taskModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewFileModel value) {
                // Position 1 is the id that feeds nullif. It is bound with no null check, so 0 is
                // the only id value that asks the database to pick the key.
                stmt.bindLong(1, value.getId());
                // Text columns follow one pattern: a null field binds SQL NULL explicitly, because
                // the statement's bindString rejects a null argument. Any non-null string, the
                // empty string included, is stored as text as it is.
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                // fileSize, progress, duration and taskSessionId are numeric and bound with
                // bindLong and no null branch, at positions 3, 7, 12 and 23.
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                // SQLite has no boolean type, so isBatch is stored as 1 for true and 0 for false.
                // The readers below turn any non-zero value back into true, so the mapping holds
                // in both directions.
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                // taskSessionId sits at position 23, between two text columns. Keeping this
                // numeric binding at 23 is what lines it up with the 23rd name in the column list
                // above.
                stmt.bindLong(23, value.getTaskSessionId());
                // Position 24, taskModel, is the last placeholder. Adding a column means extending
                // the list in createQuery and adding a binding here with the next index, in both
                // NewFileModel insert adapters and the update adapter, and reading it back in
                // every NewFileModel reader.
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
            }
        };
        this.__insertionAdapterOfNewFileModel_1 = new EntityInsertionAdapter<NewFileModel>(__db) {
            @Override
            public String createQuery() {
                // The same 24 columns as the ABORT adapter, but with OR REPLACE: inserting id 42
                // while row 42 exists removes the old row and writes the new one. An id of 0 still
                // becomes NULL through nullif, so new models get keys from the database and do not
                // replace one another.
                return "INSERT OR REPLACE INTO `NewFileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`isBatch`,`isExtremeSpeed`,`fileExtend`,`taskSessionId`,`taskModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewFileModel value) {
                // The binding sequence matches the ABORT adapter slot for slot. The two must
                // change together, because both take the same model type and a shift in one alone
                // would write fields into the wrong columns.
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
            }
        };
        this.__insertionAdapterOfWaitFileModel = new EntityInsertionAdapter<WaitFileModel>(__db) {
            @Override
            public String createQuery() {
                // WaitFileModel has the same column set as NewFileModel, so the two tables share
                // one layout. Here a duplicate id aborts the insert and, through the caller's
                // transaction, the whole batch.
                return "INSERT OR ABORT INTO `WaitFileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`isBatch`,`isExtremeSpeed`,`fileExtend`,`taskSessionId`,`taskModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaitFileModel value) {
                // WaitFileModel exposes the same getters as NewFileModel, so this binding mirrors
                // the NewFileModel adapters position for position, and a schema change has to be
                // repeated here.
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
            }
        };
        this.__insertionAdapterOfErrorFileModel = new EntityInsertionAdapter<ErrorFileModel>(__db) {
            @Override
            public String createQuery() {
                // Insert into ErrorFileModel with ABORT. Inside the caller's transaction, a
                // duplicate id on any row of a list insert throws and every earlier row of that
                // list is rolled back.
                return "INSERT OR ABORT INTO `ErrorFileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`isBatch`,`isExtremeSpeed`,`fileExtend`,`taskSessionId`,`taskModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorFileModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
            }
        };
        this.__insertionAdapterOfResultFileModel = new EntityInsertionAdapter<ResultFileModel>(__db) {
            @Override
            public String createQuery() {
                // Insert into ResultFileModel with ABORT. This adapter also backs the
                // single-object insertResultFile, so a clashing id there throws straight to the
                // caller after the rollback.
                return "INSERT OR ABORT INTO `ResultFileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`isBatch`,`isExtremeSpeed`,`fileExtend`,`taskSessionId`,`taskModel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResultFileModel value) {
                // Id 0 becomes NULL again through the nullif in the SQL, so newly built result
                // models each get a new key instead of all clashing on 0.
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
            }
        };
        this.__deletionAdapterOfNewFileModel = new EntityDeletionOrUpdateAdapter<NewFileModel>(__db) {
            @Override
            public String createQuery() {
                // Removes at most one row, the one whose id equals the model's. Rows are matched
                // by key alone, not by content.
                return "DELETE FROM `NewFileModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewFileModel value) {
                // Only the id is bound, so a model read earlier and then edited in memory still
                // deletes its stored row.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfWaitFileModel = new EntityDeletionOrUpdateAdapter<WaitFileModel>(__db) {
            @Override
            public String createQuery() {
                // WaitFileModel rows are deleted the same way, by id only; the wait model's other
                // fields play no part.
                return "DELETE FROM `WaitFileModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaitFileModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfErrorFileModel = new EntityDeletionOrUpdateAdapter<ErrorFileModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ErrorFileModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorFileModel value) {
                // A model still holding id 0 matches no row written by the insert adapters here,
                // because nullif stops them from ever storing 0 as an id.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfResultFileModel = new EntityDeletionOrUpdateAdapter<ResultFileModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ResultFileModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResultFileModel value) {
                // ResultFileModel deletion, again by id alone, with one execution per model in
                // handleMultiple.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNewFileModel = new EntityDeletionOrUpdateAdapter<NewFileModel>(__db) {
            @Override
            public String createQuery() {
                // Overwrites all 24 columns of the row whose id matches: placeholders 1 to 24 are
                // the SET values and 25 is the WHERE key. OR ABORT makes a constraint failure
                // throw instead of skipping the row.
                return "UPDATE OR ABORT `NewFileModel` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`fileState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`resolution` = ?,`bitrate` = ?,`frameRate` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`fadeIn` = ?,`fadeOut` = ?,`crf` = ?,`isBatch` = ?,`isExtremeSpeed` = ?,`fileExtend` = ?,`taskSessionId` = ?,`taskModel` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewFileModel value) {
                // SET id and the WHERE key both come from getId(), so an update never moves a row
                // to a new key: for id 7 the statement sets id to 7 where id is 7.
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
                // Position 25 is the WHERE key. If the model's id is 0 or matches no row, the
                // statement changes nothing and adds 0 to the count that handleMultiple returns.
                stmt.bindLong(25, value.getId());
            }
        };
        this.__updateAdapterOfResultFileModel = new EntityDeletionOrUpdateAdapter<ResultFileModel>(__db) {
            @Override
            public String createQuery() {
                // The same full-row overwrite for ResultFileModel, keyed by id, with OR ABORT on
                // constraint failures.
                return "UPDATE OR ABORT `ResultFileModel` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`fileState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`resolution` = ?,`bitrate` = ?,`frameRate` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`fadeIn` = ?,`fadeOut` = ?,`crf` = ?,`isBatch` = ?,`isExtremeSpeed` = ?,`fileExtend` = ?,`taskSessionId` = ?,`taskModel` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResultFileModel value) {
                // Binding starts with the id at position 1 and follows the ResultFileModel column
                // order used by its insert adapter.
                stmt.bindLong(1, value.getId());
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, value.getFileSize());
                if (value.getFileMime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileMime());
                }
                if (value.getFileState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileState());
                }
                if (value.getTaskType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTaskType());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getFileType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFileType());
                }
                if (value.getResolution() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getResolution());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBitrate());
                }
                if (value.getFrameRate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFrameRate());
                }
                stmt.bindLong(12, value.getDuration());
                if (value.getInputFilePath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInputFilePath());
                }
                if (value.getOutputFilePath() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getOutputFilePath());
                }
                if (value.getSampleRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSampleRate());
                }
                if (value.getAudioBitRate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAudioBitRate());
                }
                if (value.getFadeIn() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFadeIn());
                }
                if (value.getFadeOut() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFadeOut());
                }
                if (value.getCrf() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCrf());
                }
                final int _tmp;
                _tmp = value.isBatch() ? 1 : 0;
                stmt.bindLong(20, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isExtremeSpeed() ? 1 : 0;
                stmt.bindLong(21, _tmp_1);
                if (value.getFileExtend() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFileExtend());
                }
                stmt.bindLong(23, value.getTaskSessionId());
                if (value.getTaskModel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTaskModel());
                }
                // As in the NewFileModel update, the 25th binding repeats the id for the WHERE
                // clause, so SET and WHERE always agree.
                stmt.bindLong(25, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: one statement removes every NewFileModel row, whatever its
                // state.
                final String _query = "DELETE FROM NewFileModel";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFileState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bulk state change: every row whose fileState equals the second value is set to
                // the first. With rows in states A, A and B, changing A to C updates two rows and
                // leaves the B row as it was.
                final String _query = "UPDATE NewFileModel SET fileState =? WHERE fileState =?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to a String, a long, an
     * int or a boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertNewFileArray(final com.ralvaro.commonlib.db.entity.NewFileModel... newFiles) {
        // Blocking write. This throws when called from a coroutine context inherited from an open
        // suspending transaction, which this blocking call cannot use.
        __db.assertNotSuspendingTransaction();
        // The whole batch runs in one transaction, so a failure on any element leaves none of the
        // elements inserted.
        __db.beginTransaction();
        try {
            // Each model is bound and run in turn on one reused statement. With the ABORT adapter
            // a duplicate id throws here and skips setTransactionSuccessful below.
            __insertionAdapterOfNewFileModel.insert(newFiles);
            // Marks the transaction for commit. Control reaches this only if every insert
            // succeeded.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise. Running
            // in finally closes the transaction even when an insert throws.
            __db.endTransaction();
        }
    }

    @Override
    public void replaceNewFiles(final List<com.ralvaro.commonlib.db.entity.NewFileModel> newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter, so each element either creates a row, when its id is 0, or
            // overwrites the row with the same id. An empty list runs an empty transaction.
            __insertionAdapterOfNewFileModel_1.insert(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewFiles(final List<com.ralvaro.commonlib.db.entity.NewFileModel> newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This shares the REPLACE adapter with replaceNewFiles, so it overwrites existing ids
            // instead of failing. The varargs insertNewFileArray is the NewFileModel insert that
            // aborts on duplicates.
            __insertionAdapterOfNewFileModel_1.insert(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertWaitFiles(final com.ralvaro.commonlib.db.entity.WaitFileModel... waitFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // ABORT insert of every wait model in one transaction; any duplicate id rolls back the
            // whole call.
            __insertionAdapterOfWaitFileModel.insert(waitFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertErrorFile(final com.ralvaro.commonlib.db.entity.ErrorFileModel errorFileModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single-row insert, still wrapped in a transaction like the batch methods, so the
            // begin, mark and end pattern is the same on every write path.
            __insertionAdapterOfErrorFileModel.insert(errorFileModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertResultFile(final com.ralvaro.commonlib.db.entity.ResultFileModel resultFileModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single result row; a duplicate id throws out of this method after the transaction
            // has been rolled back.
            __insertionAdapterOfResultFileModel.insert(resultFileModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertErrorFiles(final List<com.ralvaro.commonlib.db.entity.ErrorFileModel> errorFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the error insert. Elements are written in list order, and one failure
            // undoes the ones before it.
            __insertionAdapterOfErrorFileModel.insert(errorFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertResultFiles(final List<com.ralvaro.commonlib.db.entity.ResultFileModel> resultFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the result insert, with the same all-or-nothing rule inside the
            // transaction.
            __insertionAdapterOfResultFileModel.insert(resultFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeNewFileModels(final NewFileModel... newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once for each model, matched by id, and sums the
            // affected rows. The sum is dropped here, so ids that match no row go unnoticed.
            __deletionAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeNewFiles(final List<NewFileModel> newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List overload of the same id-based delete. Repeated models in the list do no harm,
            // because the second delete of an id finds no row.
            __deletionAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNewFileModels(final NewFileModel... newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The same effect as removeNewFileModels: the same adapter and the same transaction
            // pattern under a second name.
            __deletionAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteWaitFiles(final WaitFileModel... waitFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes wait rows by id. An empty varargs call still begins and commits an empty
            // transaction.
            __deletionAdapterOfWaitFileModel.handleMultiple(waitFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteErrorFileArray(final ErrorFileModel... errorFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array form of the error-row delete, one transaction for all ids.
            __deletionAdapterOfErrorFileModel.handleMultiple(errorFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteErrorFiles(final List<com.ralvaro.commonlib.db.entity.ErrorFileModel> errorFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the error-row delete. It uses the same adapter as the array form, so
            // both behave the same for missing ids.
            __deletionAdapterOfErrorFileModel.handleMultiple(errorFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteResultFiles(final ResultFileModel... resultFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Result rows deleted by id in a single transaction.
            __deletionAdapterOfResultFileModel.handleMultiple(resultFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteResultFileList(final List<com.ralvaro.commonlib.db.entity.ResultFileModel> resultFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the result delete, using the same id-only matching.
            __deletionAdapterOfResultFileModel.handleMultiple(resultFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteWaitFileList(final List<com.ralvaro.commonlib.db.entity.WaitFileModel> waitFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List form of the wait delete, sharing its adapter with deleteWaitFiles.
            __deletionAdapterOfWaitFileModel.handleMultiple(waitFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNewFiles(final List<com.ralvaro.commonlib.db.entity.NewFileModel> newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // List delete on NewFileModel, through the same adapter as removeNewFileModels,
            // removeNewFiles and deleteNewFileModels.
            __deletionAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateNewFileModelsCount(final NewFileModel... newFileModels) {
        // Running total of rows changed. With three models of which only two ids exist, the
        // adapter reports 2 and that is the value returned.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple adds up executeUpdateDelete results, one per model, so the total
            // counts matched rows, not models passed in.
            _total += __updateAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
            // The count is returned from inside try, but finally still runs endTransaction first,
            // so the caller sees the number only after the commit.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateNewFileModels(final NewFileModel... newFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The same full-row update, without reporting how many rows matched.
            __updateAdapterOfNewFileModel.handleMultiple(newFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateResultFiles(final ResultFileModel... resultFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates result rows in one transaction; a model whose id is missing is skipped
            // silently.
            __updateAdapterOfResultFileModel.handleMultiple(resultFileModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<NewFileModel>> getLiveAllNewFiles() {
        // Newest first: ordering by id descending puts the highest keys at the top. ID matches the
        // id column because SQLite compares column names without regard to case.
        final String _sql = "SELECT * FROM NewFileModel ORDER BY ID DESC";
        // Takes a pooled query for zero arguments. It is kept for as long as the LiveData lives
        // and released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LiveData over the NewFileModel table: the callable runs while the LiveData has active
        // observers and again after any write to that table. false means the read is not wrapped
        // in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, false, new Callable<List<NewFileModel>>() {
            @Override
            public List<NewFileModel> call() throws Exception {
                // A plain query with no cursor copy and no cancellation signal; the cursor is
                // closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once for each query, so the column
                    // order of SELECT * does not matter, and a missing column throws instead of
                    // reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    // Sized from the row count, so the list does not have to grow while it is
                    // filled.
                    final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty table yields an empty
                    // list, never null.
                    while (_cursor.moveToNext()) {
                        final NewFileModel _item;
                        final String _tmpFileName;
                        // Nullable text columns are checked with isNull first, so SQL NULL becomes
                        // a Java null instead of depending on what getString returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        // Booleans come back as integers, and any non-zero value, not only 1,
                        // reads as true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        // The constructor takes nine values in its own order: name, mime, type,
                        // state, task type, size, then the output path before the input path, then
                        // isBatch. This order differs from the column order, and swapping the two
                        // path arguments would swap the paths without any error.
                        _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Fields outside the constructor, starting with the id, are filled in
                        // through setters after construction.
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        // progress is read back with getInt, so a stored value round-trips only
                        // within int range, although the insert bound it with bindLong.
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        // taskSessionId is read as a long, matching the bindLong used on insert,
                        // so the full 64-bit range round-trips.
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    // Each run builds new objects, so observers receive new instances on every
                    // table change, not the same models updated.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement has to outlive this call
                    // because the LiveData runs it again after each invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable has become unreachable and been
                // collected, which happens after nothing refers to the LiveData any more.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<NewFileModel>> getAllNewFilesFlow() {
        // The same rows as getLiveAllNewFiles but with no ORDER BY, so the order is whatever
        // SQLite returns.
        final String _sql = "SELECT * FROM NewFileModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each collector of this Flow runs the query, then runs it again whenever NewFileModel is
        // invalidated. false keeps the read outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"NewFileModel"}, new Callable<List<NewFileModel>>() {
            @Override
            public List<NewFileModel> call() throws Exception {
                // Uses the statement captured above, so every emission, for every collector,
                // reuses the one prepared query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewFileModel _item;
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        // The same constructor argument order as in the LiveData reader, with the
                        // output path before the input path.
                        _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    // The mapped list becomes one emission of the Flow; an empty table emits an
                    // empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only on finalization, because the Flow may be collected many times over
                // its life.
                _statement.release();
            }
        });
    }

    @Override
    public List<NewFileModel> getAllNewFiles() {
        // One-shot read, newest first. It runs on the calling thread and blocks until the whole
        // table has been mapped.
        final String _sql = "SELECT * FROM NewFileModel ORDER BY ID DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Guarded like the writes, because this blocking read cannot use an open suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Unlike the observable readers, this consumes the cursor at once, so the statement can be
        // released as soon as mapping ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
            final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
            final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
            final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
            final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
            final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
            final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
            final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
            final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
            final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
            final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
            final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NewFileModel _item;
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                final String _tmpFileMime;
                if (_cursor.isNull(_cursorIndexOfFileMime)) {
                    _tmpFileMime = null;
                } else {
                    _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                }
                final String _tmpFileState;
                if (_cursor.isNull(_cursorIndexOfFileState)) {
                    _tmpFileState = null;
                } else {
                    _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                }
                final String _tmpTaskType;
                if (_cursor.isNull(_cursorIndexOfTaskType)) {
                    _tmpTaskType = null;
                } else {
                    _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                }
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                final String _tmpInputFilePath;
                if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                    _tmpInputFilePath = null;
                } else {
                    _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                }
                final String _tmpOutputFilePath;
                if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                    _tmpOutputFilePath = null;
                } else {
                    _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                }
                final boolean _tmpIsBatch;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                _tmpIsBatch = _tmp != 0;
                // The mapping mirrors the observable readers field for field, so a new column has
                // to be added to every reader of this table.
                _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpResolution;
                if (_cursor.isNull(_cursorIndexOfResolution)) {
                    _tmpResolution = null;
                } else {
                    _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                }
                _item.setResolution(_tmpResolution);
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                _item.setBitrate(_tmpBitrate);
                final String _tmpFrameRate;
                if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                    _tmpFrameRate = null;
                } else {
                    _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                }
                _item.setFrameRate(_tmpFrameRate);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpSampleRate;
                if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                    _tmpSampleRate = null;
                } else {
                    _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                }
                _item.setSampleRate(_tmpSampleRate);
                final String _tmpAudioBitRate;
                if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                    _tmpAudioBitRate = null;
                } else {
                    _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                }
                _item.setAudioBitRate(_tmpAudioBitRate);
                final String _tmpFadeIn;
                if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                    _tmpFadeIn = null;
                } else {
                    _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                }
                _item.setFadeIn(_tmpFadeIn);
                final String _tmpFadeOut;
                if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                    _tmpFadeOut = null;
                } else {
                    _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                }
                _item.setFadeOut(_tmpFadeOut);
                final String _tmpCrf;
                if (_cursor.isNull(_cursorIndexOfCrf)) {
                    _tmpCrf = null;
                } else {
                    _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                }
                _item.setCrf(_tmpCrf);
                final boolean _tmpIsExtremeSpeed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                _tmpIsExtremeSpeed = _tmp_1 != 0;
                _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                final String _tmpFileExtend;
                if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                    _tmpFileExtend = null;
                } else {
                    _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                }
                _item.setFileExtend(_tmpFileExtend);
                final long _tmpTaskSessionId;
                _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                _item.setTaskSessionId(_tmpTaskSessionId);
                final String _tmpTaskModel;
                if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                    _tmpTaskModel = null;
                } else {
                    _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                }
                _item.setTaskModel(_tmpTaskModel);
                _result.add(_item);
            }
            // An empty table returns an empty list.
            return _result;
        } finally {
            // Cursor close and statement release both run in finally, so the pooled query goes
            // back even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NewFileModel> getAllNewFilesUnordered() {
        // Identical to getAllNewFiles except that the rows come back in SQLite's default order
        // instead of newest first.
        final String _sql = "SELECT * FROM NewFileModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
            final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
            final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
            final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
            final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
            final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
            final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
            final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
            final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
            final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
            final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
            final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NewFileModel _item;
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                final String _tmpFileMime;
                if (_cursor.isNull(_cursorIndexOfFileMime)) {
                    _tmpFileMime = null;
                } else {
                    _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                }
                final String _tmpFileState;
                if (_cursor.isNull(_cursorIndexOfFileState)) {
                    _tmpFileState = null;
                } else {
                    _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                }
                final String _tmpTaskType;
                if (_cursor.isNull(_cursorIndexOfTaskType)) {
                    _tmpTaskType = null;
                } else {
                    _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                }
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                final String _tmpInputFilePath;
                if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                    _tmpInputFilePath = null;
                } else {
                    _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                }
                final String _tmpOutputFilePath;
                if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                    _tmpOutputFilePath = null;
                } else {
                    _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                }
                final boolean _tmpIsBatch;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                _tmpIsBatch = _tmp != 0;
                // The same nine-argument construction and setter sequence as the ordered read.
                _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpResolution;
                if (_cursor.isNull(_cursorIndexOfResolution)) {
                    _tmpResolution = null;
                } else {
                    _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                }
                _item.setResolution(_tmpResolution);
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                _item.setBitrate(_tmpBitrate);
                final String _tmpFrameRate;
                if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                    _tmpFrameRate = null;
                } else {
                    _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                }
                _item.setFrameRate(_tmpFrameRate);
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpSampleRate;
                if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                    _tmpSampleRate = null;
                } else {
                    _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                }
                _item.setSampleRate(_tmpSampleRate);
                final String _tmpAudioBitRate;
                if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                    _tmpAudioBitRate = null;
                } else {
                    _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                }
                _item.setAudioBitRate(_tmpAudioBitRate);
                final String _tmpFadeIn;
                if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                    _tmpFadeIn = null;
                } else {
                    _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                }
                _item.setFadeIn(_tmpFadeIn);
                final String _tmpFadeOut;
                if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                    _tmpFadeOut = null;
                } else {
                    _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                }
                _item.setFadeOut(_tmpFadeOut);
                final String _tmpCrf;
                if (_cursor.isNull(_cursorIndexOfCrf)) {
                    _tmpCrf = null;
                } else {
                    _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                }
                _item.setCrf(_tmpCrf);
                final boolean _tmpIsExtremeSpeed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                _tmpIsExtremeSpeed = _tmp_1 != 0;
                _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                final String _tmpFileExtend;
                if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                    _tmpFileExtend = null;
                } else {
                    _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                }
                _item.setFileExtend(_tmpFileExtend);
                final long _tmpTaskSessionId;
                _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                _item.setTaskSessionId(_tmpTaskSessionId);
                final String _tmpTaskModel;
                if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                    _tmpTaskModel = null;
                } else {
                    _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                }
                _item.setTaskModel(_tmpTaskModel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, as in the ordered variant.
            _statement.release();
        }
    }

    @Override
    public long insertNewFileReturningId(final NewFileModel newFile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter and returns the row id of the written row. For a new model
            // with id 0 this is the key the database chose; the model itself keeps id 0, so later
            // updates or deletes need the returned value copied into it.
            final long _result = __insertionAdapterOfNewFileModel_1.insertAndReturnId(newFile);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertWaitFilesReturningIds(final List<WaitFileModel> waitFileModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // ABORT insert that returns one row id per element, in input order. A duplicate id
            // throws and rolls back the whole list, so no partial id list is returned.
            final List<Long> _result = __insertionAdapterOfWaitFileModel.insertAndReturnIdsList(waitFileModels);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllNewFiles() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally after it,
        // so the next caller can reuse the compiled SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // One statement deletes every row; the affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement goes back even when the delete
            // throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateFileState(final String oldState, final String newState) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileState.acquire();
        // Index 1 is the SET value and takes newState; index 2 is the WHERE value and takes
        // oldState. Calling the method with old state A and new state B therefore moves every A
        // row to B.
        int _argIndex = 1;
        if (newState == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newState);
        }
        _argIndex = 2;
        // A null oldState binds NULL, and fileState = NULL is never true in SQL, so no row
        // changes. A null newState, by contrast, clears the state of every matched row.
        if (oldState == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldState);
        }
        // The transaction begins only after binding, so a bind failure never leaves a transaction
        // open.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handed back in finally after the transaction ends, so the compiled statement is free
            // for the next call.
            __preparedStmtOfUpdateFileState.release(_stmt);
        }
    }

    @Override
    public LiveData<List<NewFileModel>> getLiveNewFilesByState(final String state) {
        // Rows in one state, newest first.
        final String _sql = "SELECT * FROM NewFileModel where fileState =? ORDER BY ID DESC";
        // One argument slot. The value is bound once here and stays fixed for the life of the
        // returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null state binds NULL, and because fileState = NULL matches nothing, the LiveData then
        // always emits an empty list.
        if (state == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, state);
        }
        // true tells the invalidation tracker to run this callable on the database's transaction
        // executor; the callable opens its own transaction below.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, true, new Callable<List<NewFileModel>>() {
            @Override
            public List<NewFileModel> call() throws Exception {
                // The query runs between begin and end, and setTransactionSuccessful is reached
                // only after every row has been mapped.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                        final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                        final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                        final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                        final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                        final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                        final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                        final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                        final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                        final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                        final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                        final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                        final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                        final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                        final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                        final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                        final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                        final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final NewFileModel _item;
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                            final String _tmpFileMime;
                            if (_cursor.isNull(_cursorIndexOfFileMime)) {
                                _tmpFileMime = null;
                            } else {
                                _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                            }
                            final String _tmpFileState;
                            if (_cursor.isNull(_cursorIndexOfFileState)) {
                                _tmpFileState = null;
                            } else {
                                _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                            }
                            final String _tmpTaskType;
                            if (_cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                            }
                            final String _tmpFileType;
                            if (_cursor.isNull(_cursorIndexOfFileType)) {
                                _tmpFileType = null;
                            } else {
                                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                            }
                            final String _tmpInputFilePath;
                            if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                                _tmpInputFilePath = null;
                            } else {
                                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                            }
                            final String _tmpOutputFilePath;
                            if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                                _tmpOutputFilePath = null;
                            } else {
                                _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                            }
                            final boolean _tmpIsBatch;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                            _tmpIsBatch = _tmp != 0;
                            _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final int _tmpProgress;
                            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                            _item.setProgress(_tmpProgress);
                            final String _tmpResolution;
                            if (_cursor.isNull(_cursorIndexOfResolution)) {
                                _tmpResolution = null;
                            } else {
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                            }
                            _item.setResolution(_tmpResolution);
                            final String _tmpBitrate;
                            if (_cursor.isNull(_cursorIndexOfBitrate)) {
                                _tmpBitrate = null;
                            } else {
                                _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                            }
                            _item.setBitrate(_tmpBitrate);
                            final String _tmpFrameRate;
                            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                                _tmpFrameRate = null;
                            } else {
                                _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                            }
                            _item.setFrameRate(_tmpFrameRate);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            _item.setDuration(_tmpDuration);
                            final String _tmpSampleRate;
                            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                                _tmpSampleRate = null;
                            } else {
                                _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                            }
                            _item.setSampleRate(_tmpSampleRate);
                            final String _tmpAudioBitRate;
                            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                                _tmpAudioBitRate = null;
                            } else {
                                _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                            }
                            _item.setAudioBitRate(_tmpAudioBitRate);
                            final String _tmpFadeIn;
                            if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                                _tmpFadeIn = null;
                            } else {
                                _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                            }
                            _item.setFadeIn(_tmpFadeIn);
                            final String _tmpFadeOut;
                            if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                                _tmpFadeOut = null;
                            } else {
                                _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                            }
                            _item.setFadeOut(_tmpFadeOut);
                            final String _tmpCrf;
                            if (_cursor.isNull(_cursorIndexOfCrf)) {
                                _tmpCrf = null;
                            } else {
                                _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                            }
                            _item.setCrf(_tmpCrf);
                            final boolean _tmpIsExtremeSpeed;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                            _tmpIsExtremeSpeed = _tmp_1 != 0;
                            _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                            final String _tmpFileExtend;
                            if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                                _tmpFileExtend = null;
                            } else {
                                _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                            }
                            _item.setFileExtend(_tmpFileExtend);
                            final long _tmpTaskSessionId;
                            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                            _item.setTaskSessionId(_tmpTaskSessionId);
                            final String _tmpTaskModel;
                            if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                                _tmpTaskModel = null;
                            } else {
                                _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                            }
                            _item.setTaskModel(_tmpTaskModel);
                            _result.add(_item);
                        }
                        // Success is marked after mapping, so an exception while mapping leaves
                        // the transaction unmarked and endTransaction rolls it back. Nothing was
                        // written, so only this read is abandoned.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path, so a failed read never leaves the
                    // connection inside an open transaction.
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled statement holding the bound state once the callable is
                // unreachable.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getLiveResultFileCount() {
        // COUNT(*) over the whole ResultFileModel table. SQL returns exactly one row for it, with
        // the value 0 when the table is empty.
        final String _sql = "SELECT COUNT(*) FROM ResultFileModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes ResultFileModel only, so the count refreshes on writes there and ignores the
        // other three tables.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ResultFileModel"}, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        // For COUNT(*) the first row always exists and is never NULL, so an empty
                        // table emits 0; the null branches only matter for the general
                        // single-value shape.
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        // Commits a read-only transaction; this just closes the bracket opened
                        // above.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<NewFileModel> getLatestNewFileLive() {
        // Only the row with the highest id, the most recently keyed NewFileModel.
        final String _sql = "SELECT * FROM NewFileModel ORDER BY ID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits one model or null, and queries again on every change to NewFileModel, so the value
        // switches as soon as a higher id is inserted.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, false, new Callable<NewFileModel>() {
            @Override
            public NewFileModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final NewFileModel _result;
                    // No row means an empty table, and the else branch emits null, so observers
                    // receive null in that case.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        // Built directly as the result, with the same constructor argument order
                        // as the list readers.
                        _result = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _result.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _result.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _result.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _result.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _result.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _result.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _result.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _result.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _result.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _result.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _result.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _result.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _result.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _result.setTaskModel(_tmpTaskModel);
                    } else {
                        // Empty table: the LiveData value becomes null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<NewFileModel>> getLiveFilesByStateAndType(final String state,
                                                                   final String type) {
        // Rows that match both a state and a file type, newest first.
        final String _sql = "SELECT * FROM NewFileModel where fileState =? AND fileType =? ORDER BY ID DESC";
        // Two argument slots: the state at 1 and the type at 2, in the order of the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (state == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, state);
        }
        _argIndex = 2;
        // A null in either argument makes that equality fail for every row, so the result is
        // empty.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Runs again on any write to NewFileModel, including rows outside the filter, so observers
        // may receive an unchanged list again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, true, new Callable<List<NewFileModel>>() {
            @Override
            public List<NewFileModel> call() throws Exception {
                // The read is bracketed by a transaction, as in the other filtered LiveData
                // readers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                        final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                        final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                        final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                        final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                        final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                        final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                        final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                        final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                        final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                        final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                        final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                        final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                        final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                        final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                        final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                        final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                        final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final NewFileModel _item;
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                            final String _tmpFileMime;
                            if (_cursor.isNull(_cursorIndexOfFileMime)) {
                                _tmpFileMime = null;
                            } else {
                                _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                            }
                            final String _tmpFileState;
                            if (_cursor.isNull(_cursorIndexOfFileState)) {
                                _tmpFileState = null;
                            } else {
                                _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                            }
                            final String _tmpTaskType;
                            if (_cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                            }
                            final String _tmpFileType;
                            if (_cursor.isNull(_cursorIndexOfFileType)) {
                                _tmpFileType = null;
                            } else {
                                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                            }
                            final String _tmpInputFilePath;
                            if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                                _tmpInputFilePath = null;
                            } else {
                                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                            }
                            final String _tmpOutputFilePath;
                            if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                                _tmpOutputFilePath = null;
                            } else {
                                _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                            }
                            final boolean _tmpIsBatch;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                            _tmpIsBatch = _tmp != 0;
                            _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final int _tmpProgress;
                            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                            _item.setProgress(_tmpProgress);
                            final String _tmpResolution;
                            if (_cursor.isNull(_cursorIndexOfResolution)) {
                                _tmpResolution = null;
                            } else {
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                            }
                            _item.setResolution(_tmpResolution);
                            final String _tmpBitrate;
                            if (_cursor.isNull(_cursorIndexOfBitrate)) {
                                _tmpBitrate = null;
                            } else {
                                _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                            }
                            _item.setBitrate(_tmpBitrate);
                            final String _tmpFrameRate;
                            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                                _tmpFrameRate = null;
                            } else {
                                _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                            }
                            _item.setFrameRate(_tmpFrameRate);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            _item.setDuration(_tmpDuration);
                            final String _tmpSampleRate;
                            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                                _tmpSampleRate = null;
                            } else {
                                _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                            }
                            _item.setSampleRate(_tmpSampleRate);
                            final String _tmpAudioBitRate;
                            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                                _tmpAudioBitRate = null;
                            } else {
                                _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                            }
                            _item.setAudioBitRate(_tmpAudioBitRate);
                            final String _tmpFadeIn;
                            if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                                _tmpFadeIn = null;
                            } else {
                                _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                            }
                            _item.setFadeIn(_tmpFadeIn);
                            final String _tmpFadeOut;
                            if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                                _tmpFadeOut = null;
                            } else {
                                _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                            }
                            _item.setFadeOut(_tmpFadeOut);
                            final String _tmpCrf;
                            if (_cursor.isNull(_cursorIndexOfCrf)) {
                                _tmpCrf = null;
                            } else {
                                _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                            }
                            _item.setCrf(_tmpCrf);
                            final boolean _tmpIsExtremeSpeed;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                            _tmpIsExtremeSpeed = _tmp_1 != 0;
                            _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                            final String _tmpFileExtend;
                            if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                                _tmpFileExtend = null;
                            } else {
                                _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                            }
                            _item.setFileExtend(_tmpFileExtend);
                            final long _tmpTaskSessionId;
                            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                            _item.setTaskSessionId(_tmpTaskSessionId);
                            final String _tmpTaskModel;
                            if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                                _tmpTaskModel = null;
                            } else {
                                _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                            }
                            _item.setTaskModel(_tmpTaskModel);
                            _result.add(_item);
                        }
                        // Success is marked only after the whole result list is built.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<NewFileModel>> getLiveFilesByEitherState(final String firstState, final String secondState) {
        // Rows in either of two states. There is no ORDER BY, so their order is not fixed.
        final String _sql = "SELECT * FROM NewFileModel where fileState =? OR fileState =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (firstState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, firstState);
        }
        _argIndex = 2;
        // If one state is null, only the other state's rows come back; with both null the list is
        // empty.
        if (secondState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, secondState);
        }
        // Uses the same invalidation source as the other NewFileModel readers: any write to that
        // table runs this query again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, true, new Callable<List<NewFileModel>>() {
            @Override
            public List<NewFileModel> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                        final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                        final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                        final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                        final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                        final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                        final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                        final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                        final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                        final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                        final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                        final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                        final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                        final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                        final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                        final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                        final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                        final List<NewFileModel> _result = new ArrayList<NewFileModel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final NewFileModel _item;
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final long _tmpFileSize;
                            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                            final String _tmpFileMime;
                            if (_cursor.isNull(_cursorIndexOfFileMime)) {
                                _tmpFileMime = null;
                            } else {
                                _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                            }
                            final String _tmpFileState;
                            if (_cursor.isNull(_cursorIndexOfFileState)) {
                                _tmpFileState = null;
                            } else {
                                _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                            }
                            final String _tmpTaskType;
                            if (_cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                            }
                            final String _tmpFileType;
                            if (_cursor.isNull(_cursorIndexOfFileType)) {
                                _tmpFileType = null;
                            } else {
                                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                            }
                            final String _tmpInputFilePath;
                            if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                                _tmpInputFilePath = null;
                            } else {
                                _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                            }
                            final String _tmpOutputFilePath;
                            if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                                _tmpOutputFilePath = null;
                            } else {
                                _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                            }
                            final boolean _tmpIsBatch;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                            _tmpIsBatch = _tmp != 0;
                            _item = new NewFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final int _tmpProgress;
                            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                            _item.setProgress(_tmpProgress);
                            final String _tmpResolution;
                            if (_cursor.isNull(_cursorIndexOfResolution)) {
                                _tmpResolution = null;
                            } else {
                                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                            }
                            _item.setResolution(_tmpResolution);
                            final String _tmpBitrate;
                            if (_cursor.isNull(_cursorIndexOfBitrate)) {
                                _tmpBitrate = null;
                            } else {
                                _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                            }
                            _item.setBitrate(_tmpBitrate);
                            final String _tmpFrameRate;
                            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                                _tmpFrameRate = null;
                            } else {
                                _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                            }
                            _item.setFrameRate(_tmpFrameRate);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            _item.setDuration(_tmpDuration);
                            final String _tmpSampleRate;
                            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                                _tmpSampleRate = null;
                            } else {
                                _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                            }
                            _item.setSampleRate(_tmpSampleRate);
                            final String _tmpAudioBitRate;
                            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                                _tmpAudioBitRate = null;
                            } else {
                                _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                            }
                            _item.setAudioBitRate(_tmpAudioBitRate);
                            final String _tmpFadeIn;
                            if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                                _tmpFadeIn = null;
                            } else {
                                _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                            }
                            _item.setFadeIn(_tmpFadeIn);
                            final String _tmpFadeOut;
                            if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                                _tmpFadeOut = null;
                            } else {
                                _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                            }
                            _item.setFadeOut(_tmpFadeOut);
                            final String _tmpCrf;
                            if (_cursor.isNull(_cursorIndexOfCrf)) {
                                _tmpCrf = null;
                            } else {
                                _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                            }
                            _item.setCrf(_tmpCrf);
                            final boolean _tmpIsExtremeSpeed;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                            _tmpIsExtremeSpeed = _tmp_1 != 0;
                            _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                            final String _tmpFileExtend;
                            if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                                _tmpFileExtend = null;
                            } else {
                                _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                            }
                            _item.setFileExtend(_tmpFileExtend);
                            final long _tmpTaskSessionId;
                            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                            _item.setTaskSessionId(_tmpTaskSessionId);
                            final String _tmpTaskModel;
                            if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                                _tmpTaskModel = null;
                            } else {
                                _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                            }
                            _item.setTaskModel(_tmpTaskModel);
                            _result.add(_item);
                        }
                        // Reached only after every matching row has been mapped; a failure earlier
                        // rolls the read transaction back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<WaitFileModel>> getAllWaitFilesFlow() {
        // All WaitFileModel rows, unordered.
        final String _sql = "SELECT * FROM WaitFileModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Flow keyed on WaitFileModel, so writes to NewFileModel or the other tables do not
        // trigger it.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"WaitFileModel"}, new Callable<List<WaitFileModel>>() {
            @Override
            public List<WaitFileModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final List<WaitFileModel> _result = new ArrayList<WaitFileModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WaitFileModel _item;
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        // WaitFileModel is built with the same nine-argument constructor shape as
                        // NewFileModel, the output path before the input path.
                        _item = new WaitFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    // An empty wait table yields an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<WaitFileModel> getLatestWaitFileFlow() {
        // Only the wait row with the highest id.
        final String _sql = "SELECT * FROM WaitFileModel ORDER BY ID DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits null while the wait table is empty, then the newest row after each change to the
        // table.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"WaitFileModel"}, new Callable<WaitFileModel>() {
            @Override
            public WaitFileModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final WaitFileModel _result;
                    // moveToFirst returns false for an empty result, which leads to the null
                    // emission below.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        _result = new WaitFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _result.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _result.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _result.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _result.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _result.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _result.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _result.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _result.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _result.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _result.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _result.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _result.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _result.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _result.setTaskModel(_tmpTaskModel);
                    } else {
                        // Null is emitted, not skipped, so collectors of this Flow receive null
                        // when no wait row exists.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ResultFileModel>> getResultFilesFlowPage(final int offset) {
        // Pages of at most 20 result rows, newest first, where the offset counts rows to skip:
        // offset 0 gives the 20 newest, offset 20 the next 20, offset 40 rows 41 to 60.
        final String _sql = "SELECT * FROM ResultFileModel ORDER BY ID DESC LIMIT 20 OFFSET ?";
        // One argument slot, for the offset.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The offset is bound once, so this Flow keeps serving the same page; another page needs a
        // new call with another offset.
        _statement.bindLong(_argIndex, offset);
        // Any write to ResultFileModel runs the page query again, so rows shift between pages when
        // newer results arrive: after one insert, the row that was 20th on the first page moves to
        // the second.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ResultFileModel"}, new Callable<List<ResultFileModel>>() {
            @Override
            public List<ResultFileModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final List<ResultFileModel> _result = new ArrayList<ResultFileModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ResultFileModel _item;
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        // ResultFileModel is built with the same constructor argument order as the
                        // models of the other tables.
                        _item = new ResultFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    // A page past the end of the table is an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ErrorFileModel>> getErrorFilesFlow() {
        // All error rows, newest first, with no paging.
        final String _sql = "SELECT * FROM ErrorFileModel ORDER BY ID DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Refreshes on every write to ErrorFileModel and on no other table.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ErrorFileModel"}, new Callable<List<ErrorFileModel>>() {
            @Override
            public List<ErrorFileModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final List<ErrorFileModel> _result = new ArrayList<ErrorFileModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ErrorFileModel _item;
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        _item = new ErrorFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is collected, since the Flow
                // may run it many times.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getLiveCountByState(final String stateName) {
        // The number of NewFileModel rows in one state.
        final String _sql = "SELECT COUNT(*) FROM NewFileModel where fileState =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (stateName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stateName);
        }
        // Runs again on any NewFileModel write, so the count follows updateFileState as well as
        // inserts and deletes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"NewFileModel"}, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        // A null stateName yields 0, because the equality never matches NULL and
                        // COUNT(*) still returns its one row.
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getLiveResultCountByType(final String type) {
        // The number of result rows with one file type.
        final String _sql = "SELECT COUNT(*) FROM ResultFileModel WHERE fileType =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Observes ResultFileModel only, so changes to the other tables never refresh this count.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ResultFileModel"}, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final Integer _result;
                        // COUNT(*) always yields one row, so a type with no rows emits 0, not
                        // null.
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ResultFileModel>> getResultFilesByTypePage(final String type, final int offset) {
        // Filtered form of getResultFilesFlowPage: at most 20 rows of one type, newest first,
        // after skipping offset rows of that type.
        final String _sql = "SELECT * FROM ResultFileModel WHERE fileType =? ORDER BY ID DESC LIMIT 20 OFFSET ?";
        // Two slots: the type first, then the offset, matching their order in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null type matches no row, so every page is empty.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // The offset is bound as a long, and SQLite treats a negative offset the same as zero.
        _statement.bindLong(_argIndex, offset);
        // Like the unfiltered page, this runs again on any ResultFileModel change, even for rows
        // of other types.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ResultFileModel"}, new Callable<List<ResultFileModel>>() {
            @Override
            public List<ResultFileModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
                    final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
                    final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
                    final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
                    final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
                    final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
                    final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
                    final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
                    final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
                    final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
                    final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
                    final List<ResultFileModel> _result = new ArrayList<ResultFileModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ResultFileModel _item;
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final String _tmpFileMime;
                        if (_cursor.isNull(_cursorIndexOfFileMime)) {
                            _tmpFileMime = null;
                        } else {
                            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
                        }
                        final String _tmpFileState;
                        if (_cursor.isNull(_cursorIndexOfFileState)) {
                            _tmpFileState = null;
                        } else {
                            _tmpFileState = _cursor.getString(_cursorIndexOfFileState);
                        }
                        final String _tmpTaskType;
                        if (_cursor.isNull(_cursorIndexOfTaskType)) {
                            _tmpTaskType = null;
                        } else {
                            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
                        }
                        final String _tmpFileType;
                        if (_cursor.isNull(_cursorIndexOfFileType)) {
                            _tmpFileType = null;
                        } else {
                            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        }
                        final String _tmpInputFilePath;
                        if (_cursor.isNull(_cursorIndexOfInputFilePath)) {
                            _tmpInputFilePath = null;
                        } else {
                            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
                        }
                        final String _tmpOutputFilePath;
                        if (_cursor.isNull(_cursorIndexOfOutputFilePath)) {
                            _tmpOutputFilePath = null;
                        } else {
                            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
                        }
                        final boolean _tmpIsBatch;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
                        _tmpIsBatch = _tmp != 0;
                        _item = new ResultFileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final String _tmpResolution;
                        if (_cursor.isNull(_cursorIndexOfResolution)) {
                            _tmpResolution = null;
                        } else {
                            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                        }
                        _item.setResolution(_tmpResolution);
                        final String _tmpBitrate;
                        if (_cursor.isNull(_cursorIndexOfBitrate)) {
                            _tmpBitrate = null;
                        } else {
                            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                        }
                        _item.setBitrate(_tmpBitrate);
                        final String _tmpFrameRate;
                        if (_cursor.isNull(_cursorIndexOfFrameRate)) {
                            _tmpFrameRate = null;
                        } else {
                            _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
                        }
                        _item.setFrameRate(_tmpFrameRate);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSampleRate;
                        if (_cursor.isNull(_cursorIndexOfSampleRate)) {
                            _tmpSampleRate = null;
                        } else {
                            _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
                        }
                        _item.setSampleRate(_tmpSampleRate);
                        final String _tmpAudioBitRate;
                        if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
                            _tmpAudioBitRate = null;
                        } else {
                            _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
                        }
                        _item.setAudioBitRate(_tmpAudioBitRate);
                        final String _tmpFadeIn;
                        if (_cursor.isNull(_cursorIndexOfFadeIn)) {
                            _tmpFadeIn = null;
                        } else {
                            _tmpFadeIn = _cursor.getString(_cursorIndexOfFadeIn);
                        }
                        _item.setFadeIn(_tmpFadeIn);
                        final String _tmpFadeOut;
                        if (_cursor.isNull(_cursorIndexOfFadeOut)) {
                            _tmpFadeOut = null;
                        } else {
                            _tmpFadeOut = _cursor.getString(_cursorIndexOfFadeOut);
                        }
                        _item.setFadeOut(_tmpFadeOut);
                        final String _tmpCrf;
                        if (_cursor.isNull(_cursorIndexOfCrf)) {
                            _tmpCrf = null;
                        } else {
                            _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
                        }
                        _item.setCrf(_tmpCrf);
                        final boolean _tmpIsExtremeSpeed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
                        _tmpIsExtremeSpeed = _tmp_1 != 0;
                        _item.setExtremeSpeed(_tmpIsExtremeSpeed);
                        final String _tmpFileExtend;
                        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                            _tmpFileExtend = null;
                        } else {
                            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
                        }
                        _item.setFileExtend(_tmpFileExtend);
                        final long _tmpTaskSessionId;
                        _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
                        _item.setTaskSessionId(_tmpTaskSessionId);
                        final String _tmpTaskModel;
                        if (_cursor.isNull(_cursorIndexOfTaskModel)) {
                            _tmpTaskModel = null;
                        } else {
                            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
                        }
                        _item.setTaskModel(_tmpTaskModel);
                        _result.add(_item);
                    }
                    // Fewer than 20 rows means this is the last page for that type.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement holding the bound type and offset is released only once the
                // callable is collected.
                _statement.release();
            }
        });
    }
}
