/*
 * Opens, creates and checks the SQLite file behind FileDataBase, and holds the DAO and change
 * tracking for its one table. createOpenHelper wires a RoomOpenHelper delegate into the helper
 * factory from the configuration. On first creation the delegate writes the table and the identity
 * row, and on every open it checks the table and starts invalidation tracking. Registered
 * callbacks hear of create, open and destructive migration. clearAllTables empties the table, and
 * getFileDao lazily builds one FileDao_Impl for each database instance.
 */
package com.ralvaro.commonlib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvaro.commonlib.db.dao.FileDao_Impl;

import app.file.dao.FileDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the form of NewFileDataBase_Impl for the one table FileModel; the columns follow the
 * fields of FileModel and the SQL of FileDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDataBase_Impl extends FileDataBase {
  // Volatile, so the unlocked first read in getFileDao never sees a half-built DAO.
  private volatile FileDao fileDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 must match the @Database version. On open, RoomOpenHelper compares the
    // identity hash stored in room_master_table with the hash strings passed after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The names, types and NOT NULL flags here must match the map in onValidateSchema exactly,
        // or opening the database fails. Primitive fields such as progress, fileSize, duration and
        // the two booleans are NOT NULL INTEGER columns. The booleans are stored as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audioPath` TEXT, `image` BLOB, `progress` INTEGER NOT NULL, `fileName` TEXT, `fileExtend` TEXT, `fileMime` TEXT, `fileState` TEXT, `taskType` TEXT, `fileType` TEXT, `resolution` TEXT, `fileSize` INTEGER NOT NULL, `inputFilePath` TEXT, `outputFilePath` TEXT, `isBatch` INTEGER NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `duration` INTEGER NOT NULL, `fadeIn` TEXT, `fadeOut` TEXT, `crf` TEXT, `isTakeOriginSound` INTEGER NOT NULL, `isExtremeSpeed` INTEGER NOT NULL, `ml` TEXT, `zl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one identity row, which later opens read
        // back.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b79f571003d87b35be28ef9607eb9678')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only FileModel is dropped. Callbacks run after the drop, so they see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `FileModel`");
        // mCallbacks is null when the builder registered no callback, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker starts and before callbacks run, so code
        // called from onOpen can already query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 25 equals the column count. In each Column, the third argument is NOT
        // NULL and the fourth is the primary-key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsFileModel = new HashMap<String, TableInfo.Column>(25);
        _columnsFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("audioPath", new TableInfo.Column("audioPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileState", new TableInfo.Column("fileState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("isBatch", new TableInfo.Column("isBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fadeIn", new TableInfo.Column("fadeIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("fadeOut", new TableInfo.Column("fadeOut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("isTakeOriginSound", new TableInfo.Column("isTakeOriginSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("isExtremeSpeed", new TableInfo.Column("isExtremeSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileModel.put("zl", new TableInfo.Column("zl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileModel = new TableInfo("FileModel", _columnsFileModel, _foreignKeysFileModel, _indicesFileModel);
        // TableInfo.read takes the table as it is in the file. equals compares its columns,
        // foreign keys and indices with the expected set. For example, a file whose FileModel
        // lacks the zl column gives a false result carrying both descriptions, and opening fails.
        final TableInfo _existingFileModel = TableInfo.read(_db, "FileModel");
        if (!_infoFileModel.equals(_existingFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FileModel(com.ralvaro.commonlib.db.entity.FileModel).\n"
                  + " Expected:\n" + _infoFileModel + "\n"
                  + " Found:\n" + _existingFileModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b79f571003d87b35be28ef9607eb9678", "b79f571003d87b35be28ef9607eb9678");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is only built here. The file is opened when a readable or writable database is
    // first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so the tracker only watches writes to
    // FileModel. Observers of that table are told of every insert, update or delete.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting rows keeps the table and its AUTOINCREMENT counter, so later ids continue past
      // the largest one used before.
      _db.execSQL("DELETE FROM `FileModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the write-ahead log is checkpointed even if the delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller holds an outer transaction, the
      // space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileDao getFileDao() {
    // Double-checked locking: after the first call the DAO is returned without taking the lock.
    if (fileDao != null) {
      return fileDao;
    } else {
      synchronized(this) {
        if(fileDao == null) {
          fileDao = new FileDao_Impl(this);
        }
        return fileDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this map against the type converters given to the builder. An entry for FileDao
    // is listed even when it needs none.
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
