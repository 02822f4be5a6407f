/*
 * Room data access for the fileList table: varargs insert, update and delete of FileModel rows,
 * single-row progress and state updates, a bulk state change, and three LiveData queries. The
 * queries are ordered by id descending, newest first.
 */
package com.jalvelor.formatfactory.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.jalvelor.formatfactory.db.entity.FileModel;

import java.util.List;

@Dao
public interface FileDao {
    @Insert
    void insertFile(FileModel... model);
    @Update
    void updateFile(FileModel... model);
    @Delete
    void deleteFiles(FileModel... model);
    @Query("DELETE FROM fileList WHERE 1")
    void deleteAllFiles();

    /**
     * Changes every row whose mState equals currentState, not one row; e.g. all DOING rows become
     * WAIT.
     */
    @Query("UPDATE fileList SET mState = :updateState WHERE mState = :currentState")
    void updateDoingTask(String currentState, String updateState);


    @Query("UPDATE fileList SET mProgress = :progress WHERE id = :id")
    void updateFileProgress(int id,int progress);


    /**
     * Parameter order is state then id, the reverse of updateFileProgress.
     */
    @Query("UPDATE fileList SET mState = :state WHERE id = :id")
    void updateFileState(String state,int id);

    /**
     * Emits the row with the highest id, or null while the table is empty.
     */
    @Query("SELECT * FROM fileList ORDER BY id DESC LIMIT 1")
    LiveData<FileModel> getNew();

    @Query("SELECT * FROM fileList WHERE  mState = :state ORDER BY id DESC")
    LiveData<List<FileModel>> getFileState(String state);
    @Query("SELECT * FROM fileList  ORDER BY id DESC")
    LiveData<List<FileModel>> getAllFile();
}
