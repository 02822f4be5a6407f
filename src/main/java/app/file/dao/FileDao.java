/*
 * Room data-access interface for the FileModel table, used by FileRepository. Bulk insert, update
 * and delete take varargs entities, and the read methods return either LiveData that Room
 * refreshes when the table changes or a plain list fetched on the calling thread. The UPDATE
 * queries change matching rows in place by state, output path or id, without loading entities
 * first.
 */
package app.file.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.ralvaro.commonlib.db.entity.FileModel;

import java.util.List;

@Dao
public interface FileDao {

    /**
     * Room's default conflict strategy aborts, so inserting a row whose primary key already exists
     * throws.
     */
    @Insert
    void insertFiles(FileModel... files);

    @Update
    void updateFiles(FileModel... files);

    @Delete
    void deleteFiles(FileModel... files);

    @Query("SELECT * FROM FILEMODEL ORDER BY ID DESC")
    LiveData<List<FileModel>> queryAll();

    /**
     * Emits the row with the highest id, or null while the table is empty.
     */
    @Query("SELECT * FROM FILEMODEL ORDER BY ID DESC LIMIT 1")
    LiveData<FileModel> queryLatest();

    /**
     * Runs synchronously; for limit 3 it returns at most the three highest-id rows, and an empty
     * list when the table is empty.
     */
    @Query("SELECT * FROM FILEMODEL ORDER BY ID DESC LIMIT :limit")
    List<FileModel> queryRecent(int limit);

    @Query("SELECT * FROM FILEMODEL where fileState =:state ORDER BY ID DESC")
    @Transaction
    LiveData<List<FileModel>> queryByState(String state);

    /**
     * Has no ORDER BY, so row order is whatever SQLite returns; the two parameters are
     * interchangeable because they are joined by OR.
     */
    @Query("SELECT * FROM FILEMODEL where fileState =:wait OR fileState =:doing")
    @Transaction
    LiveData<List<FileModel>> queryByStates(String wait, String doing);

    /**
     * Moves every row in currentState to updateState in one statement, for example all WAIT rows
     * to CANCEL.
     */
    @Query("UPDATE FileModel SET fileState =:updateState WHERE fileState =:currentState")
    void updateStateByState(String updateState, String currentState);

    /**
     * Matches by outputFilePath, so every row sharing that path gets the new extend and state
     * values.
     */
    @Query("UPDATE filemodel SET fileExtend =:fileExtend,fileState =:fileState WHERE outputFilePath =:outPath")
    void updateExtendState(String fileExtend, String fileState, String outPath);

    @Query("UPDATE FileModel SET progress =:progress WHERE outputFilePath =:outPath")
    void updateProgressByPath(int progress, String outPath);

    @Query("UPDATE FileModel SET progress =:progress WHERE id =:id")
    void updateProgressById(int progress, int id);

    @Query("UPDATE FileModel SET fileState =:state WHERE outputFilePath =:outPath")
    void updateStateByPath(String state, String outPath);

    @Query("UPDATE FileModel SET fileState =:state WHERE id =:id")
    void updateStateById(String state, int id);

    @Query("DELETE FROM FILEMODEL")
    void deleteAll();
}
