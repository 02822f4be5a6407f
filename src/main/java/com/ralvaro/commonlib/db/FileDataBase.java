/*
 * Keeps one Room database, stored in the file "file.db", for the whole process and hands out its
 * FileDao. getInstance builds it on the first call and returns the same instance after that.
 */
package com.ralvaro.commonlib.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvaro.commonlib.db.entity.FileModel;

import app.file.dao.FileDao;

/**
 * The older task database, table FileModel. Room finds FileDataBase_Impl by name.
 */
@Database(entities = {FileModel.class}, version = 1, exportSchema = false)
public abstract class FileDataBase extends RoomDatabase {

    // Volatile, so a thread that reads a non-null value without the lock also sees the fully built
    // database.
    private static volatile FileDataBase instance;

    public abstract FileDao getFileDao();

    public static FileDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDataBase.class) {
                if (instance == null) {
                    // Only the context of the first caller is used. Later calls return this
                    // instance whatever context they pass.
                    instance = Room.databaseBuilder(context, FileDataBase.class, "file.db").build();
                }
            }
        }
        return instance;
    }
}
