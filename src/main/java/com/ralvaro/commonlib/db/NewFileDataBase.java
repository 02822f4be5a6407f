/*
 * Keeps one Room database, stored in the file "new_file.db", for the whole process and hands out
 * its NewFileDao. The file is separate from FileDataBase's "file.db", so tables never cross
 * between the two.
 */
package com.ralvaro.commonlib.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralvaro.commonlib.db.entity.ErrorFileModel;
import com.ralvaro.commonlib.db.entity.NewFileModel;
import com.ralvaro.commonlib.db.entity.ResultFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;

import app.file.dao.NewFileDao;

/**
 * The task database: running (NewFileModel), queued (WaitFileModel), failed (ErrorFileModel) and
 * finished (ResultFileModel) tasks. Room finds NewFileDataBase_Impl by name.
 */
@Database(entities = {NewFileModel.class, WaitFileModel.class, ErrorFileModel.class, ResultFileModel.class}, version = 1, exportSchema = false)
public abstract class NewFileDataBase extends RoomDatabase {

    // Volatile, so the unlocked null check in getInstance never sees a half-built database.
    private static volatile NewFileDataBase instance;

    public abstract NewFileDao getFileDao();

    public static NewFileDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewFileDataBase.class) {
                if (instance == null) {
                    // Only the first caller's context is used. No migrations are added, so raising
                    // the version would stop the existing file from opening.
                    instance = Room.databaseBuilder(context, NewFileDataBase.class, "new_file.db").build();
                }
            }
        }
        return instance;
    }
}
