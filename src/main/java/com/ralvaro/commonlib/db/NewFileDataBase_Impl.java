/*
 * Implements the Room database behind four file-task tables: NewFileModel, WaitFileModel,
 * ErrorFileModel and ResultFileModel. All four share one 24-column layout and differ only in which
 * columns may hold NULL. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops
 * and validates those tables and passes lifecycle events on to registered callbacks. onOpen stores
 * the opened database and starts the invalidation tracker from createInvalidationTracker, which
 * watches the same four tables. clearAllTables empties them in one transaction, getFileDao lazily
 * builds a single shared DAO, and getRequiredTypeConverters reports the converters that DAO needs.
 */
package com.ralvaro.commonlib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvaro.commonlib.db.dao.NewFileDao_Impl;

import app.file.dao.NewFileDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewFileDataBase_Impl extends NewFileDataBase {
  // Holds the cached DAO; volatile so the unlocked null check in getFileDao sees an instance
  // another thread fully published under the lock, not a half-built one.
  private volatile NewFileDao newFileDao;

  // Room calls this to get the helper that opens the file named by configuration.name; on the
  // first open or a version change, the RoomOpenHelper callback chooses between creating,
  // migrating or validating tables.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the stored
    // version. The two strings passed after the delegate are the identity hash, equal to the value
    // written into room_master_table, and a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In NewFileModel, resolution, bitrate, frameRate, sampleRate, audioBitRate, fadeIn,
        // fadeOut and crf are nullable and every other column is NOT NULL. These flags must match
        // the notNull values built in onValidateSchema, or every later open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `fileState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT, `bitrate` TEXT, `frameRate` TEXT, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `fadeIn` TEXT, `fadeOut` TEXT, `crf` TEXT, `isBatch` INTEGER NOT NULL, `isExtremeSpeed` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL)");
        // WaitFileModel differs from NewFileModel only in also allowing NULL in fileExtend and
        // taskModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaitFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `fileState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT, `bitrate` TEXT, `frameRate` TEXT, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `fadeIn` TEXT, `fadeOut` TEXT, `crf` TEXT, `isBatch` INTEGER NOT NULL, `isExtremeSpeed` INTEGER NOT NULL, `fileExtend` TEXT, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT)");
        // ErrorFileModel marks every column NOT NULL, so a row whose media fields are null, as
        // NewFileModel and WaitFileModel allow, fails a constraint on insert here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `fileState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT NOT NULL, `bitrate` TEXT NOT NULL, `frameRate` TEXT NOT NULL, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT NOT NULL, `audioBitRate` TEXT NOT NULL, `fadeIn` TEXT NOT NULL, `fadeOut` TEXT NOT NULL, `crf` TEXT NOT NULL, `isBatch` INTEGER NOT NULL, `isExtremeSpeed` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL)");
        // ResultFileModel uses the same all-NOT-NULL layout as ErrorFileModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `fileState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT NOT NULL, `bitrate` TEXT NOT NULL, `frameRate` TEXT NOT NULL, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT NOT NULL, `audioBitRate` TEXT NOT NULL, `fadeIn` TEXT NOT NULL, `fadeOut` TEXT NOT NULL, `crf` TEXT NOT NULL, `isBatch` INTEGER NOT NULL, `isExtremeSpeed` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL)");
        // room_master_table is not an entity table; it only stores the schema identity hash that
        // Room checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, overwriting it rather than
        // adding a duplicate if this statement runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89e85d60229fe91be8613ac4a95bf9bf')");
      }

      // Runs on a destructive migration: it drops the four entity tables but leaves
      // room_master_table, then notifies each callback with onDestructiveMigration after the
      // tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NewFileModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WaitFileModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ErrorFileModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ResultFileModel`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database and only forwards the event to callbacks, in
      // registration order.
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
        // mDatabase is set before the tracker is initialised and before callbacks run, so anything
        // they trigger already reaches this open connection.
        mDatabase = _db;
        // Binds the invalidation tracker to this connection so that writes to the tables listed in
        // createInvalidationTracker notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migration steps alter tables, removes any FTS content sync triggers Room created,
      // so a migration does not run into leftover triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs recreating after a migration, because the schema has no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the database. Tables are checked in the order NewFileModel, WaitFileModel,
      // ErrorFileModel, ResultFileModel, and the first mismatch returns a failed result, so later
      // tables go unchecked in that case.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the table's 24 columns; its keys are column names, which TableInfo
        // compares by name, not by position.
        final HashMap<String, TableInfo.Column> _columnsNewFileModel = new HashMap<String, TableInfo.Column>(24);
        // Arguments are column name, SQL type, notNull, primary-key position (1 only for id, 0 for
        // all others), default value (none) and the source of the definition.
        _columnsNewFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileState", new TableInfo.Column("fileState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here the eight media-setting columns have notNull false, mirroring the nullable
        // columns in the NewFileModel CREATE statement.
        _columnsNewFileModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fadeIn", new TableInfo.Column("fadeIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fadeOut", new TableInfo.Column("fadeOut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("isBatch", new TableInfo.Column("isBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("isExtremeSpeed", new TableInfo.Column("isExtremeSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFileModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets stay
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFileModel = new TableInfo("NewFileModel", _columnsNewFileModel, _foreignKeysNewFileModel, _indicesNewFileModel);
        // Reads the live table's columns, foreign keys and indices from the database for
        // comparison with the expected definition.
        final TableInfo _existingNewFileModel = TableInfo.read(_db, "NewFileModel");
        if (!_infoNewFileModel.equals(_existingNewFileModel)) {
          // The failure message names the table and its entity class and prints the expected and
          // found descriptions, so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "NewFileModel(com.ralvaro.commonlib.db.entity.NewFileModel).\n"
                  + " Expected:\n" + _infoNewFileModel + "\n"
                  + " Found:\n" + _existingNewFileModel);
        }
        final HashMap<String, TableInfo.Column> _columnsWaitFileModel = new HashMap<String, TableInfo.Column>(24);
        _columnsWaitFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fileState", new TableInfo.Column("fileState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fadeIn", new TableInfo.Column("fadeIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("fadeOut", new TableInfo.Column("fadeOut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("isBatch", new TableInfo.Column("isBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("isExtremeSpeed", new TableInfo.Column("isExtremeSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fileExtend here, and taskModel below, are nullable only in WaitFileModel, matching its
        // CREATE statement; making them notNull would fail validation of existing databases.
        _columnsWaitFileModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitFileModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaitFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaitFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaitFileModel = new TableInfo("WaitFileModel", _columnsWaitFileModel, _foreignKeysWaitFileModel, _indicesWaitFileModel);
        final TableInfo _existingWaitFileModel = TableInfo.read(_db, "WaitFileModel");
        if (!_infoWaitFileModel.equals(_existingWaitFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WaitFileModel(com.ralvaro.commonlib.db.entity.WaitFileModel).\n"
                  + " Expected:\n" + _infoWaitFileModel + "\n"
                  + " Found:\n" + _existingWaitFileModel);
        }
        // Every column of ErrorFileModel is expected with notNull true, matching its all-NOT-NULL
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsErrorFileModel = new HashMap<String, TableInfo.Column>(24);
        _columnsErrorFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileState", new TableInfo.Column("fileState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fadeIn", new TableInfo.Column("fadeIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fadeOut", new TableInfo.Column("fadeOut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("crf", new TableInfo.Column("crf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("isBatch", new TableInfo.Column("isBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("isExtremeSpeed", new TableInfo.Column("isExtremeSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorFileModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorFileModel = new TableInfo("ErrorFileModel", _columnsErrorFileModel, _foreignKeysErrorFileModel, _indicesErrorFileModel);
        final TableInfo _existingErrorFileModel = TableInfo.read(_db, "ErrorFileModel");
        if (!_infoErrorFileModel.equals(_existingErrorFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorFileModel(com.ralvaro.commonlib.db.entity.ErrorFileModel).\n"
                  + " Expected:\n" + _infoErrorFileModel + "\n"
                  + " Found:\n" + _existingErrorFileModel);
        }
        // ResultFileModel is checked against the same all-notNull definition as ErrorFileModel.
        final HashMap<String, TableInfo.Column> _columnsResultFileModel = new HashMap<String, TableInfo.Column>(24);
        _columnsResultFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileState", new TableInfo.Column("fileState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fadeIn", new TableInfo.Column("fadeIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fadeOut", new TableInfo.Column("fadeOut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("crf", new TableInfo.Column("crf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("isBatch", new TableInfo.Column("isBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("isExtremeSpeed", new TableInfo.Column("isExtremeSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultFileModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultFileModel = new TableInfo("ResultFileModel", _columnsResultFileModel, _foreignKeysResultFileModel, _indicesResultFileModel);
        final TableInfo _existingResultFileModel = TableInfo.read(_db, "ResultFileModel");
        if (!_infoResultFileModel.equals(_existingResultFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ResultFileModel(com.ralvaro.commonlib.db.entity.ResultFileModel).\n"
                  + " Expected:\n" + _infoResultFileModel + "\n"
                  + " Found:\n" + _existingResultFileModel);
        }
        // Reached only when all four tables match; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89e85d60229fe91be8613ac4a95bf9bf", "0ec314b535c667eb0965df6138e997bd");
    // Wraps the callback with the context and database name from the configuration; the factory
    // held by the configuration then creates the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers when the four tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. The table names passed below
    // must match the tables created in createAllTables, or writes to a missing name never notify
    // anyone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NewFileModel","WaitFileModel","ErrorFileModel","ResultFileModel");
  }

  // Deletes every row from the four entity tables but keeps the tables themselves and
  // room_master_table.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM all run
    // synchronously on the calling thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: either every table is emptied, or a failing delete
      // leaves the data in all of them.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewFileModel`");
      _db.execSQL("DELETE FROM `WaitFileModel`");
      _db.execSQL("DELETE FROM `ErrorFileModel`");
      _db.execSQL("DELETE FROM `ResultFileModel`");
      // Success is marked only after the last delete, so endTransaction commits only when all four
      // statements ran.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing or rolling
      // back, even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main database file before VACUUM; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this method was called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Uses double-checked locking. The first read skips the lock once the DAO exists, and the second
  // check inside synchronized stops two racing threads from each building one. As a result, every
  // caller gets the same NewFileDao_Impl bound to this database.
  @Override
  public NewFileDao getFileDao() {
    if (newFileDao != null) {
      return newFileDao;
    } else {
      synchronized(this) {
        if(newFileDao == null) {
          newFileDao = new NewFileDao_Impl(this);
        }
        return newFileDao;
      }
    }
  }

  // Maps the DAO interface to the converter classes its implementation declares, so Room can match
  // them against converters supplied when the database was built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewFileDao.class, NewFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
