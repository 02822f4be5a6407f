/*
 * Stores, changes and reads FileModel rows in one SQLite table through Room, as the implementation
 * of FileDao. The constructor builds an insertion adapter, a deletion adapter and an update
 * adapter that both key on id, plus seven reusable single-statement writes. Each write method runs
 * its adapter or statement inside a transaction, and that transaction commits only if the
 * statement returns without throwing. Reads map all 25 columns back onto a FileModel: nine values
 * go through its constructor and the rest through setters. Four queries return LiveData that the
 * invalidation tracker re-runs whenever the table changes, while queryRecent runs once on the
 * calling thread.
 */
package com.ralvaro.commonlib.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvaro.commonlib.db.entity.FileModel;

import app.file.dao.FileDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned once in the constructor, and no method reassigns any of them.
 * Each public method therefore only borrows these shared adapters and statements for the span of a
 * single call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Every adapter, shared statement and query below is bound to this database. Transactions begun
  // on it wrap each write and the two transactional LiveData queries.
  private final RoomDatabase __db;

  // Holds the 25-column INSERT and the code that binds one FileModel to it. insertFiles hands it
  // the whole array, so every model in a batch runs through the same compiled statement.
  private final EntityInsertionAdapter<FileModel> __insertionAdapterOfFileModel;

  // Deletes by primary key alone, so of each model passed in only getId affects which row goes.
  private final EntityDeletionOrUpdateAdapter<FileModel> __deletionAdapterOfFileModel;

  // Rewrites all 25 columns of the row whose id matches the model's id. The same id is used both
  // to find the row and as the new value, so the key stays as it was.
  private final EntityDeletionOrUpdateAdapter<FileModel> __updateAdapterOfFileModel;

  // Each SharedSQLiteStatement field holds one fixed SQL text that is supplied through
  // createQuery. Its method acquires the statement, binds parameters, runs it and then releases
  // it, so the next call can reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Matches on outputFilePath, so every row that shares the given path changes, not just one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateByPath;

  // Matches on id, so it changes at most one row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateById;

  // Writes only the progress column of one row, found by id, and leaves every other column as
  // stored.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressById;

  // Writes progress on every row whose outputFilePath equals the given path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressByPath;

  // Sets fileExtend and fileState together in one statement for rows matched by outputFilePath, so
  // observers never see one changed without the other.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExtendState;

  // Moves every row from one fileState value to another in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStateByState;

  // Only builds objects here. No SQL runs until a method uses one of these adapters or statements,
  // and each SQL text is supplied through createQuery when Room first needs it.
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileModel = new EntityInsertionAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which lets SQLite choose the key for a new row.
        // A model carrying id 3 is stored as 3 instead, and under OR ABORT that insert fails with
        // a constraint error if row 3 already exists.
        return "INSERT OR ABORT INTO `FileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`image`,`resolution`,`ml`,`zl`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`audioPath`,`isTakeOriginSound`,`isBatch`,`isExtremeSpeed`,`fileExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // Parameter positions 1 to 25 follow the column list in createQuery one for one. Changing
        // the order on either side would put values into the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        // Each reference-typed field follows the same rule: null binds SQL NULL, otherwise its
        // value is bound. fileSize, progress and duration are bound as longs with no null test.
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
        // progress is written as a long here, but every read path below reads it back with getInt.
        stmt.bindLong(7, value.getProgress());
        if (value.getFileType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          // image is the only column bound as a blob; a null array stores NULL and reads back as
          // null.
          stmt.bindBlob(9, value.getImage());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResolution());
        }
        if (value.getMl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMl());
        }
        if (value.getZl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZl());
        }
        stmt.bindLong(13, value.getDuration());
        if (value.getInputFilePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInputFilePath());
        }
        if (value.getOutputFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOutputFilePath());
        }
        if (value.getSampleRate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSampleRate());
        }
        if (value.getAudioBitRate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudioBitRate());
        }
        if (value.getFadeIn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFadeIn());
        }
        if (value.getFadeOut() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFadeOut());
        }
        if (value.getCrf() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCrf());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudioPath());
        }
        // Booleans are stored as 1 or 0. Each read path turns any non-zero value back into true,
        // so a stored 2 would also read as true.
        final int _tmp;
        _tmp = value.isTakeOriginSound() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBatch() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExtremeSpeed() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        // fileExtend is the last of the 25 parameters; its index must stay equal to its position
        // in the column list.
        if (value.getFileExtend() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFileExtend());
        }
      }
    };
    // handleMultiple runs this DELETE once per model, so deleting n models executes the statement
    // n times inside the caller's transaction.
    this.__deletionAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // Only the key is bound, so two models with the same id delete the same row, and the
        // second delete finds nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id = ? placeholder is parameter 26, after the 25 SET values. A model whose id
        // matches no row changes nothing and raises no error. A model with id 0 normally matches
        // no row, because inserts store 0 as NULL and let SQLite choose the key.
        return "UPDATE OR ABORT `FileModel` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`fileState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`image` = ?,`resolution` = ?,`ml` = ?,`zl` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`fadeIn` = ?,`fadeOut` = ?,`crf` = ?,`audioPath` = ?,`isTakeOriginSound` = ?,`isBatch` = ?,`isExtremeSpeed` = ?,`fileExtend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // Positions 1 to 25 mirror the insert binding exactly, so a column added to one adapter
        // must be added to both at the same index.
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
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, value.getImage());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResolution());
        }
        if (value.getMl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMl());
        }
        if (value.getZl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZl());
        }
        stmt.bindLong(13, value.getDuration());
        if (value.getInputFilePath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInputFilePath());
        }
        if (value.getOutputFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOutputFilePath());
        }
        if (value.getSampleRate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSampleRate());
        }
        if (value.getAudioBitRate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAudioBitRate());
        }
        if (value.getFadeIn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFadeIn());
        }
        if (value.getFadeOut() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFadeOut());
        }
        if (value.getCrf() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCrf());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudioPath());
        }
        final int _tmp;
        _tmp = value.isTakeOriginSound() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isBatch() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExtremeSpeed() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        if (value.getFileExtend() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFileExtend());
        }
        // Binds the same id to the WHERE clause. If this ever differed from position 1, the
        // matched row would have its key rewritten.
        stmt.bindLong(26, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed. The upper-case spelling names the same table
        // because SQLite table names ignore case.
        final String _query = "DELETE FROM FILEMODEL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // state fills the first placeholder and the path the second. A null path binds NULL, and
        // NULL = NULL is not true in SQL, so such a call changes no row.
        final String _query = "UPDATE FileModel SET fileState =? WHERE outputFilePath =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // state fills position 1 and the integer id fills position 2.
        final String _query = "UPDATE FileModel SET fileState =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Values are bound as longs and stored as given; nothing limits progress to any range.
        final String _query = "UPDATE FileModel SET progress =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same matching rule as the path-based state update: every row with an equal
        // outputFilePath changes, and a null path changes none.
        final String _query = "UPDATE FileModel SET progress =? WHERE outputFilePath =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExtendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // fileExtend is the first placeholder and fileState the second. That is why
        // updateExtendState binds extend before state even though its parameters list state first.
        // The lower-case table name still resolves to the same table.
        final String _query = "UPDATE filemodel SET fileExtend =?,fileState =? WHERE outputFilePath =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStateByState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes first and the WHERE value second. updateStateByState therefore binds
        // newState to position 1 and oldState to position 2.
        final String _query = "UPDATE FileModel SET fileState =? WHERE fileState =?";
        return _query;
      }
    };
  }

  // All models are inserted in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the rows already inserted in this call, so the exception
  // reaches the caller with nothing stored. An empty array commits an empty transaction.
  @Override
  public void insertFiles(final FileModel... model) {
    // Checked before any database work, so a call made from inside a suspending transaction fails
    // fast instead of running there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row ids that the insert produces are not returned to the caller, so a model inserted
      // with id 0 keeps 0 in memory until it is read back.
      __insertionAdapterOfFileModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each model by id, in array order, within one transaction. Ids with no matching row are
  // skipped without error, and the affected-row count is not returned.
  @Override
  public void deleteFiles(final FileModel... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table inside a transaction. After it commits, every observing LiveData re-runs:
  // queryAll then emits an empty list and queryLatest emits null.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for this call throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      // Otherwise later calls could not get the shared instance back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Applies each model's full row through the update adapter in one transaction, so a failure on
  // any model undoes the whole batch. The count of changed rows is discarded.
  @Override
  public void updateFiles(final FileModel... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is overwritten, including null fields, so a partly filled model clears the
      // columns it leaves null.
      __updateAdapterOfFileModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the row with the highest id, or null when the table is empty. Because the tracker
  // re-runs call whenever FILEMODEL is invalidated, any insert, update or delete in the table
  // produces a new emission, even one that leaves the top row unchanged.
  @Override
  public LiveData<FileModel> queryLatest() {
    final String _sql = "SELECT * FROM FILEMODEL ORDER BY ID DESC LIMIT 1";
    // The query has no parameters, so it is acquired with 0 argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first argument lists the tables whose changes re-trigger call, and false means each run
    // reads without opening a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, false, new Callable<FileModel>() {
      @Override
      public FileModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // SELECT * column order. It throws if a column is missing from the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfFileState = CursorUtil.getColumnIndexOrThrow(_cursor, "fileState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
          final int _cursorIndexOfZl = CursorUtil.getColumnIndexOrThrow(_cursor, "zl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
          final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
          final int _cursorIndexOfIsTakeOriginSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isTakeOriginSound");
          final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
          final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final FileModel _result;
          // Only the first row is read. With ORDER BY ID DESC LIMIT 1 that row is the highest id,
          // and an empty table skips straight to null.
          if(_cursor.moveToFirst()) {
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
            final boolean _tmpIsBatch;
            _tmpIsBatch = _tmp != 0;
            // The constructor takes nine values in its own order: name, mime, type, state, task
            // type, size, output path, input path, batch flag. This differs from column order, so
            // swapping two String arguments would compile but mislabel data. Columns not passed
            // here are filled by the setters that follow.
            _result = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
            // id is read with getInt although it is written with bindLong, so only ids within int
            // range come back unchanged.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _result.setResolution(_tmpResolution);
            final String _tmpMl;
            if (_cursor.isNull(_cursorIndexOfMl)) {
              _tmpMl = null;
            } else {
              _tmpMl = _cursor.getString(_cursorIndexOfMl);
            }
            _result.setMl(_tmpMl);
            final String _tmpZl;
            if (_cursor.isNull(_cursorIndexOfZl)) {
              _tmpZl = null;
            } else {
              _tmpZl = _cursor.getString(_cursorIndexOfZl);
            }
            _result.setZl(_tmpZl);
            // duration is read as a long, matching how it is bound, so large values survive the
            // round trip.
            _result.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            _result.setAudioPath(_tmpAudioPath);
            final int _tmp_1;
            // Reads the stored 0 or 1, and any non-zero value becomes true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
            _result.setTakeOriginSound(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
            _result.setExtremeSpeed(_tmp_2 != 0);
            final String _tmpFileExtend;
            if (_cursor.isNull(_cursorIndexOfFileExtend)) {
              _tmpFileExtend = null;
            } else {
              _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            }
            _result.setFileExtend(_tmpFileExtend);
          } else {
            // An empty table yields null, so observers must handle a null emission as "no rows",
            // not as an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from a missing column, before
          // call returns or rethrows.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized. The same bound statement
      // serves every re-run of call for as long as the LiveData exists, so releasing it earlier
      // would break later runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose fileState equals either argument. There is no ORDER BY, so row order is
  // whatever SQLite returns. Passing the same value twice behaves like a single-state query, and a
  // null argument matches no row.
  @Override
  public LiveData<List<FileModel>> queryByStates(final String state1, final String state2) {
    final String _sql = "SELECT * FROM FILEMODEL where fileState =? OR fileState =?";
    // Arguments are bound once, when the LiveData is created, and every later re-run reuses these
    // values. Asking for different states needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state1);
    }
    // The index is reset by assignment, not incremented, so each placeholder gets a fixed
    // position: state1 at 1 and state2 at 2.
    _argIndex = 2;
    if (state2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state2);
    }
    // true asks the tracker to run call in a transaction, and call also opens one itself so that
    // the read sees a consistent table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, true, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
        // The read runs inside a transaction that commits only after every row is mapped. A throw
        // while mapping skips setTransactionSuccessful, and endTransaction then closes it without
        // commit.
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
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
            final int _cursorIndexOfZl = CursorUtil.getColumnIndexOrThrow(_cursor, "zl");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
            final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
            final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
            final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
            final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
            final int _cursorIndexOfIsTakeOriginSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isTakeOriginSound");
            final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
            final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
            final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
            // The list is sized from the cursor's row count before the loop, so adding rows never
            // has to grow it. An empty result gives an empty list, never null.
            final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each matched row exactly
            // once, in cursor order.
            while(_cursor.moveToNext()) {
              final FileModel _item;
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
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
              final boolean _tmpIsBatch;
              _tmpIsBatch = _tmp != 0;
              // Built with the same nine-argument constructor order as in queryLatest, and the
              // other columns are set afterwards.
              _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
              _item.setId(_cursor.getInt(_cursorIndexOfId));
              _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
              final byte[] _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpResolution;
              if (_cursor.isNull(_cursorIndexOfResolution)) {
                _tmpResolution = null;
              } else {
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
              }
              _item.setResolution(_tmpResolution);
              final String _tmpMl;
              if (_cursor.isNull(_cursorIndexOfMl)) {
                _tmpMl = null;
              } else {
                _tmpMl = _cursor.getString(_cursorIndexOfMl);
              }
              _item.setMl(_tmpMl);
              final String _tmpZl;
              if (_cursor.isNull(_cursorIndexOfZl)) {
                _tmpZl = null;
              } else {
                _tmpZl = _cursor.getString(_cursorIndexOfZl);
              }
              _item.setZl(_tmpZl);
              _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
              final String _tmpAudioPath;
              if (_cursor.isNull(_cursorIndexOfAudioPath)) {
                _tmpAudioPath = null;
              } else {
                _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
              }
              _item.setAudioPath(_tmpAudioPath);
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
              _item.setTakeOriginSound(_tmp_1 != 0);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
              _item.setExtremeSpeed(_tmp_2 != 0);
              final String _tmpFileExtend;
              if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                _tmpFileExtend = null;
              } else {
                _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
              }
              _item.setFileExtend(_tmpFileExtend);
              // Items are added in cursor order, so the list keeps whatever order the query
              // produced.
              _result.add(_item);
            }
            // Marked successful inside the cursor try, so a close failure after this point still
            // leaves the transaction able to commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, after the cursor is closed in the inner finally.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every row, highest id first, and re-runs on any change to FILEMODEL. It runs without a
  // transaction, unlike the two state-filtered queries.
  @Override
  public LiveData<List<FileModel>> queryAll() {
    final String _sql = "SELECT * FROM FILEMODEL ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, false, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
        // Each run opens a fresh cursor over the same acquired statement, which has no arguments
        // to rebind.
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
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
          final int _cursorIndexOfZl = CursorUtil.getColumnIndexOrThrow(_cursor, "zl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
          final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
          final int _cursorIndexOfIsTakeOriginSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isTakeOriginSound");
          final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
          final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          // Sized from the row count, so with 40 rows the list starts with room for exactly 40.
          final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileModel _item;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
            final boolean _tmpIsBatch;
            _tmpIsBatch = _tmp != 0;
            // The constructor is given nine values, and the other columns are set afterwards,
            // mirroring the mapping in queryLatest.
            _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpMl;
            if (_cursor.isNull(_cursorIndexOfMl)) {
              _tmpMl = null;
            } else {
              _tmpMl = _cursor.getString(_cursorIndexOfMl);
            }
            _item.setMl(_tmpMl);
            final String _tmpZl;
            if (_cursor.isNull(_cursorIndexOfZl)) {
              _tmpZl = null;
            } else {
              _tmpZl = _cursor.getString(_cursorIndexOfZl);
            }
            _item.setZl(_tmpZl);
            _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            _item.setAudioPath(_tmpAudioPath);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
            _item.setTakeOriginSound(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
            _item.setExtremeSpeed(_tmp_2 != 0);
            final String _tmpFileExtend;
            if (_cursor.isNull(_cursorIndexOfFileExtend)) {
              _tmpFileExtend = null;
            } else {
              _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            }
            _item.setFileExtend(_tmpFileExtend);
            // Because rows arrive in ORDER BY ID DESC order, the first list element is the newest
            // row, matching what queryLatest emits.
            _result.add(_item);
          }
          // An empty table returns an empty list rather than null, unlike queryLatest.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is finalized, for the same reason as in queryLatest: every
      // re-run uses this statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once, synchronously, on the caller's thread, and returns at most count rows, highest id
  // first. With ids 1 to 10 present and count 3, it returns rows 10, 9 and 8. A count of 0 returns
  // an empty list, and SQLite treats a negative LIMIT as no limit.
  @Override
  public List<FileModel> queryRecent(final int count) {
    final String _sql = "SELECT * FROM FILEMODEL ORDER BY ID DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is bound as a long into the LIMIT placeholder.
    _statement.bindLong(_argIndex, count);
    // Unlike the write methods, this check comes after binding, but still before the cursor is
    // opened.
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
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfZl = CursorUtil.getColumnIndexOrThrow(_cursor, "zl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
      final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
      final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
      final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
      final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
      final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
      final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
      final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
      final int _cursorIndexOfIsTakeOriginSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isTakeOriginSound");
      final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
      final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
      final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
      // The list is presized from the cursor, so it holds at most count elements. It holds fewer
      // when the table has fewer rows.
      final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileModel _item;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
        final boolean _tmpIsBatch;
        _tmpIsBatch = _tmp != 0;
        // The same nine-argument construction as in the LiveData queries, followed by setters for
        // the rest.
        _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        final byte[] _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        final String _tmpMl;
        if (_cursor.isNull(_cursorIndexOfMl)) {
          _tmpMl = null;
        } else {
          _tmpMl = _cursor.getString(_cursorIndexOfMl);
        }
        _item.setMl(_tmpMl);
        final String _tmpZl;
        if (_cursor.isNull(_cursorIndexOfZl)) {
          _tmpZl = null;
        } else {
          _tmpZl = _cursor.getString(_cursorIndexOfZl);
        }
        _item.setZl(_tmpZl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
        final String _tmpAudioPath;
        if (_cursor.isNull(_cursorIndexOfAudioPath)) {
          _tmpAudioPath = null;
        } else {
          _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
        }
        _item.setAudioPath(_tmpAudioPath);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
        _item.setTakeOriginSound(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
        _item.setExtremeSpeed(_tmp_2 != 0);
        final String _tmpFileExtend;
        if (_cursor.isNull(_cursorIndexOfFileExtend)) {
          _tmpFileExtend = null;
        } else {
          _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
        }
        _item.setFileExtend(_tmpFileExtend);
        _result.add(_item);
      }
      // The caller receives a plain list, and later table changes do not update it.
      return _result;
    } finally {
      _cursor.close();
      // This statement serves only this one call, so it is released right after the cursor closes,
      // not in a finalize hook.
      _statement.release();
    }
  }

  // Sets fileState on every row whose outputFilePath equals path, within one transaction. Several
  // rows sharing a path all change, and a path that matches nothing commits with no change.
  @Override
  public void updateStateByPath(final String state, final String path) {
    // Checked before the shared statement is acquired, so a failed check leaves nothing to
    // release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateByPath.acquire();
    int _argIndex = 1;
    // A null state stores NULL in fileState, and such rows then match no state query, since = NULL
    // is never true.
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // Binding happens before the transaction starts. Only executeUpdateDelete runs inside it, and
    // its changed-row count is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateByPath.release(_stmt);
    }
  }

  // Sets fileState on the single row with this id. An unknown id changes nothing and raises no
  // error.
  @Override
  public void updateStateById(final String state, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateById.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    // The int id is widened to long for binding, so no value is lost.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateById.release(_stmt);
    }
  }

  // Writes progress for one row by id. The value is stored as given; for example, 150 or -1 would
  // be saved unchanged, since no range is enforced here.
  @Override
  public void updateProgressById(final int progress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressById.release(_stmt);
    }
  }

  // Writes progress to every row whose outputFilePath equals path. A null path changes no row,
  // because NULL never compares equal.
  @Override
  public void updateProgressByPath(final int progress, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressByPath.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressByPath.release(_stmt);
    }
  }

  // Writes both fileExtend and fileState on rows whose outputFilePath equals path, in one
  // statement and one transaction.
  @Override
  public void updateExtendState(final String state, final String extend, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtendState.acquire();
    int _argIndex = 1;
    // extend is bound first because fileExtend is the first placeholder in the SQL, even though
    // state is the first parameter of this method.
    if (extend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extend);
    }
    _argIndex = 2;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 3;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExtendState.release(_stmt);
    }
  }

  // Moves every row from oldState to newState. For example, calling it with "A" and "B" rewrites
  // all rows whose state is "A", and leaves rows already at "B" as they are. A null oldState
  // matches no row.
  @Override
  public void updateStateByState(final String oldState, final String newState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateByState.acquire();
    int _argIndex = 1;
    // newState goes to position 1 because the SET placeholder precedes the WHERE placeholder in
    // the SQL. The arguments are therefore bound in the reverse of the parameter order.
    if (newState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newState);
    }
    _argIndex = 2;
    if (oldState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldState);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateByState.release(_stmt);
    }
  }

  // Emits rows whose fileState equals state, highest id first, and re-runs on any table change. A
  // null state emits an empty list, since fileState = NULL is never true.
  @Override
  public LiveData<List<FileModel>> queryByState(final String state) {
    final String _sql = "SELECT * FROM FILEMODEL where fileState =? ORDER BY ID DESC";
    // One argument slot is reserved for the single fileState placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    // Reads inside a transaction, as queryByStates does. The bound state value stays fixed for the
    // life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, true, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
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
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
            final int _cursorIndexOfZl = CursorUtil.getColumnIndexOrThrow(_cursor, "zl");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
            final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
            final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
            final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
            final int _cursorIndexOfFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeIn");
            final int _cursorIndexOfFadeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOut");
            final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
            final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
            final int _cursorIndexOfIsTakeOriginSound = CursorUtil.getColumnIndexOrThrow(_cursor, "isTakeOriginSound");
            final int _cursorIndexOfIsBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
            final int _cursorIndexOfIsExtremeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtremeSpeed");
            final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
            // The list is sized from the matched row count, so a state with no rows yields an
            // empty list, not null.
            final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FileModel _item;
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
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsBatch);
              final boolean _tmpIsBatch;
              _tmpIsBatch = _tmp != 0;
              // The constructor receives nine values in the same order as the other reads, and the
              // setters below fill in the rest.
              _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath,_tmpIsBatch);
              _item.setId(_cursor.getInt(_cursorIndexOfId));
              _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
              final byte[] _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpResolution;
              if (_cursor.isNull(_cursorIndexOfResolution)) {
                _tmpResolution = null;
              } else {
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
              }
              _item.setResolution(_tmpResolution);
              final String _tmpMl;
              if (_cursor.isNull(_cursorIndexOfMl)) {
                _tmpMl = null;
              } else {
                _tmpMl = _cursor.getString(_cursorIndexOfMl);
              }
              _item.setMl(_tmpMl);
              final String _tmpZl;
              if (_cursor.isNull(_cursorIndexOfZl)) {
                _tmpZl = null;
              } else {
                _tmpZl = _cursor.getString(_cursorIndexOfZl);
              }
              _item.setZl(_tmpZl);
              _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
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
              final String _tmpAudioPath;
              if (_cursor.isNull(_cursorIndexOfAudioPath)) {
                _tmpAudioPath = null;
              } else {
                _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
              }
              _item.setAudioPath(_tmpAudioPath);
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
              _item.setTakeOriginSound(_tmp_1 != 0);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtremeSpeed);
              _item.setExtremeSpeed(_tmp_2 != 0);
              final String _tmpFileExtend;
              if (_cursor.isNull(_cursorIndexOfFileExtend)) {
                _tmpFileExtend = null;
              } else {
                _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
              }
              _item.setFileExtend(_tmpFileExtend);
              _result.add(_item);
            }
            // Marked successful only after every matched row has been mapped and added, so a
            // failed mapping leaves the transaction uncommitted.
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
      public void finalize() {
        // Kept until the callable is finalized, because every re-run of call rebinds nothing and
        // reuses this statement as it is.
        _statement.release();
      }
    });
  }

  // Returns an empty list: every FileModel field is bound and read as a plain string, long or
  // blob, so no type converter takes part in the mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
