/*
 * Stores FileModel rows in SQLite through Room and exposes them as observable lists. The
 * constructor only builds statement holders; SQL is compiled later, on first use. Each write
 * method checks it is not inside a suspending transaction, opens a transaction, binds and runs its
 * statement, marks success, then ends the transaction in finally, so an exception in any item
 * rolls back the whole call. Each read acquires a pooled RoomSQLiteQuery once and gives a Callable
 * to the invalidation tracker, which runs it again whenever the FILEMODEL table changes and turns
 * each cursor row into a FileModel. Every statement works on the one RoomDatabase passed to the
 * constructor.
 */
package com.jalvelor.formatfactory.db.dao;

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

import com.jalvelor.formatfactory.db.entity.FileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FileDao. All state lives in the final statement holders below, so one instance can be
 * shared by every caller of the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // The database that compiles every statement and owns every transaction these methods open and
  // end.
  private final RoomDatabase __db;

  // Inserts all 22 columns; insertFile runs it once for each model in the batch.
  private final EntityInsertionAdapter<FileModel> __insertionAdapterOfFileModel;

  // Deletes by primary key only; the other fields of the models passed in play no part in which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<FileModel> __deletionAdapterOfFileModel;

  // Rewrites all 22 columns of the row whose id matches the model's id, including the id column
  // itself.
  private final EntityDeletionOrUpdateAdapter<FileModel> __updateAdapterOfFileModel;

  // Each SharedSQLiteStatement lends out one compiled statement while it is free and builds a new
  // one when it is already in use; it must be released after use, or every later acquire compiles
  // a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFileProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoingTask;

  // Compiles no SQL here; each createQuery below runs only when its holder is first acquired, so a
  // typo in a query shows up on first use, not at construction.
  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileModel = new EntityInsertionAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model that was never given an id is
        // written without a key value, while any other id is stored as given. OR ABORT makes a
        // constraint clash throw and undo this statement. Inside insertFile that exception also
        // skips setTransactionSuccessful, so the rows already inserted in the same batch are
        // rolled back.
        return "INSERT OR ABORT INTO `FileModel` (`id`,`fileName`,`fileSize`,`fileMime`,`fileState`,`taskType`,`progress`,`fileType`,`image`,`resolution`,`ml`,`zl`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`fadeIn`,`fadeOut`,`crf`,`audioPath`,`isTakeOriginSound`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // The id is bound even when it is 0; the nullif in the SQL, not this code, turns that
        // value into NULL.
        stmt.bindLong(1, value.getId());
        // Reference-typed fields bind an explicit NULL when absent, because the statement API
        // rejects a null string passed to bindString.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        // fileSize, progress and duration are primitives, always bound as integers, so this binder
        // never writes NULL into those columns.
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
          // The image bytes go into a BLOB column; a null array is stored as NULL, not as an empty
          // blob.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn it
        // back with a != 0 test.
        final int _tmp;
        _tmp = value.isTakeOriginSound() ? 1 : 0;
        stmt.bindLong(22, _tmp);
      }
    };
    this.__deletionAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A model whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `FileModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // Only the key is bound, so a model that was changed in memory after it was read still
        // deletes the row it came from.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileModel = new EntityDeletionOrUpdateAdapter<FileModel>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and also used in the WHERE clause, so this statement
        // never moves a row to another key. For a model with id 7 it runs SET id = 7, ... WHERE id
        // = 7. OR ABORT throws if the new values break a constraint.
        return "UPDATE OR ABORT `FileModel` SET `id` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`fileState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`image` = ?,`resolution` = ?,`ml` = ?,`zl` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`fadeIn` = ?,`fadeOut` = ?,`crf` = ?,`audioPath` = ?,`isTakeOriginSound` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileModel value) {
        // Indexes 1 to 22 follow the same column order as the insert binder; keep the two in step
        // when the entity changes.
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
        // Index 23 is the WHERE placeholder and takes the same id as index 1.
        stmt.bindLong(23, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed. SQLite compares table names without
        // regard to case, so FILEMODEL names the same table as FileModel.
        final String _query = "DELETE FROM FILEMODEL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only fileState, and only on the row with this id; every other column keeps its
        // value.
        final String _query = "UPDATE FileModel SET fileState =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFileProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes progress alone, so frequent progress updates do not have to rebind every field of
        // the model.
        final String _query = "UPDATE FileModel SET progress =? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoingTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row in one state to another in a single statement; updateDoingTask decides
        // which argument fills which placeholder.
        final String _query = "UPDATE FileModel SET fileState =? WHERE fileState =?";
        return _query;
      }
    };
  }

  @Override
  public void insertFile(FileModel... file) {
    // Room's guard that throws if a suspending transaction is in progress, since this blocking
    // call would not take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound insert once for each model; this call returns no row ids, so callers do not
      // learn the keys SQLite assigned.
      __insertionAdapterOfFileModel.insert(file);
      // Reached only if every insert succeeded; endTransaction in finally then commits, and
      // without this call it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFiles(FileModel... files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each model and returns the total number of rows
      // removed. That count is dropped here, so an id with no row just adds zero.
      __deletionAdapterOfFileModel.handleMultiple(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFile(FileModel... file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same loop as the delete. The count of affected rows is not returned, so a model whose id
      // matches no row is skipped without notice.
      __updateAdapterOfFileModel.handleMultiple(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFiles() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, so finally can always hand it back,
    // even when beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFiles.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; the count is not used, and an empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is freed only once no work on it
      // remains. Skipping this would keep the holder locked and force a new compile on every later
      // call.
      __preparedStmtOfDeleteAllFiles.release(_stmt);
    }
  }

  // A null fileState writes NULL into that column. An id that matches no row changes nothing and
  // returns normally.
  @Override
  public void updateFileState(String fileState, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileState.acquire();
    // Placeholders start at 1: index 1 is the new state in SET, index 2 the id in WHERE.
    int _argIndex = 1;
    if (fileState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileState);
    }
    _argIndex = 2;
    // bindLong widens the int id; the value itself is unchanged.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileState.release(_stmt);
    }
  }

  @Override
  public void updateFileProgress(int progress, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileProgress.acquire();
    int _argIndex = 1;
    // Index 1 is the new progress value and index 2 the id of the row to change.
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileProgress.release(_stmt);
    }
  }

  @Override
  public void updateDoingTask(String fileState, String fileState1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoingTask.acquire();
    // the second argument is the new state, the first the state to replace
    int _argIndex = 1;
    if (fileState1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileState1);
    }
    _argIndex = 2;
    if (fileState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileState);
    }
    __db.beginTransaction();
    try {
      // All matching rows change in one statement, so no observer sees some of them moved and
      // others not; the count of changed rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDoingTask.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FileModel>> getAllFile() {
    // Highest id first: rows with ids 1, 2 and 3 come back in the order 3, 2, 1.
    final String _sql = "SELECT * FROM FILEMODEL ORDER BY ID DESC";
    // Acquired once with no arguments and kept for the life of the Callable, because each run
    // after an invalidation reuses the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which writes should trigger a new query; false means the
    // Callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, false, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
        // The third argument asks for no copy of the cursor and the fourth passes no cancellation
        // signal, so a long query cannot be cut short from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws instead of reading the wrong data, so the order of columns in SELECT *
          // does not matter.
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
          // Sized from the row count so the list does not grow while it fills. An empty table
          // yields an empty list, never null.
          final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileModel _item;
            final String _tmpFileName;
            // Each nullable column is checked first, so a NULL becomes a Java null and not an
            // empty string.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpFileSize;
            // Primitive columns skip the null check; a NULL stored there would come back as 0 from
            // the Android cursor.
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
            // The constructor takes only eight values, in an order unlike the column order (type
            // before state, and output path before input path). Every other field is set below
            // through setters, so a change to that constructor must be matched here.
            _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final int _tmpId;
            // The id is set after construction because the constructor has no id parameter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            // A NULL image stays null on the model, not an empty array.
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
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            _item.setAudioPath(_tmpAudioPath);
            final boolean _tmpIsTakeOriginSound;
            final int _tmp;
            // Any non-zero value counts as true, which matches the 1 that the insert and update
            // binders write for true.
            _tmp = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
            _tmpIsTakeOriginSound = _tmp != 0;
            _item.setTakeOriginSound(_tmpIsTakeOriginSound);
            // Rows are added in cursor order, which keeps the ID DESC order of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup throws.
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
  public LiveData<List<FileModel>> getFileState(String fileState) {
    final String _sql = "SELECT * FROM FILEMODEL where fileState =? ORDER BY ID DESC";
    // Acquired with one argument slot for the fileState placeholder; the bound value is then
    // reused on every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileState);
    }
    // Invalidation works per table, not per row, so a write to rows in any other state also makes
    // this query run again and post a list that may be unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, false, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
        // Runs the query with the state bound above; it is not rebound between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as getAllFile; a renamed column throws here instead of
          // shifting values.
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
          // An empty list, not null, when no row has the requested state.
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
            // The file size is read with getLong without a null check, so a NULL size would appear
            // as 0.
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
            // Same eight-value constructor call as in getAllFile, with output path before input
            // path; keep the two readers in step.
            _item = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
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
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            _item.setAudioPath(_tmpAudioPath);
            final boolean _tmpIsTakeOriginSound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
            // Non-zero means true, matching the 1 or 0 written on insert and update.
            _tmpIsTakeOriginSound = _tmp != 0;
            _item.setTakeOriginSound(_tmpIsTakeOriginSound);
            _result.add(_item);
          }
          // Rows come back in descending id order, as the query requests.
          return _result;
        } finally {
          // Closed in finally so a failed lookup does not leak the cursor.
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
  public LiveData<FileModel> getNew() {
    // LIMIT 1 keeps one row: for ids 4, 9 and 2 it picks 9.
    final String _sql = "SELECT * FROM FILEMODEL ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FILEMODEL"}, false, new Callable<FileModel>() {
      @Override
      public FileModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup is the same as in the list readers, but it feeds one result instead
          // of a loop.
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
          final FileModel _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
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
            // Built the same way as in the list readers: eight constructor values first, then the
            // other fields through setters.
            _result = new FileModel(_tmpFileName,_tmpFileMime,_tmpFileType,_tmpFileState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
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
            final String _tmpAudioPath;
            if (_cursor.isNull(_cursorIndexOfAudioPath)) {
              _tmpAudioPath = null;
            } else {
              _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
            }
            _result.setAudioPath(_tmpAudioPath);
            final boolean _tmpIsTakeOriginSound;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTakeOriginSound);
            _tmpIsTakeOriginSound = _tmp != 0;
            // The boolean is rebuilt from its 0 or 1 stored form.
            _result.setTakeOriginSound(_tmpIsTakeOriginSound);
          } else {
            // Observers of getNew must handle null, which is posted whenever the table has no
            // rows, including right after deleteAllFiles.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converter classes; the one value that is not native to
  // SQLite, the boolean, is turned into 0 or 1 inline by the binders and readers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
