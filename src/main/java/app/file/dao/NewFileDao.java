package app.file.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralvaro.commonlib.db.entity.ErrorFileModel;
import com.ralvaro.commonlib.db.entity.NewFileModel;
import com.ralvaro.commonlib.db.entity.ResultFileModel;
import com.ralvaro.commonlib.db.entity.WaitFileModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the four task tables. The abstract methods are the ones NewFileDao_Impl implements;
 * the default methods give them the names NewFileRepository calls.
 */
@Dao
public interface NewFileDao {

    @Insert
    void insertNewFileArray(NewFileModel... newFiles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceNewFiles(List<NewFileModel> newFileModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewFiles(List<NewFileModel> newFileModels);

    @Insert
    void insertWaitFiles(WaitFileModel... waitFileModels);

    @Insert
    void insertErrorFile(ErrorFileModel errorFileModel);

    @Insert
    void insertResultFile(ResultFileModel resultFileModel);

    @Insert
    void insertErrorFiles(List<ErrorFileModel> errorFileModels);

    @Insert
    void insertResultFiles(List<ResultFileModel> resultFileModels);

    @Delete
    void removeNewFileModels(NewFileModel... newFileModels);

    @Delete
    void removeNewFiles(List<NewFileModel> newFileModels);

    @Delete
    void deleteNewFileModels(NewFileModel... newFileModels);

    @Delete
    void deleteWaitFiles(WaitFileModel... waitFileModels);

    @Delete
    void deleteErrorFileArray(ErrorFileModel... errorFileModels);

    @Delete
    void deleteErrorFiles(List<ErrorFileModel> errorFileModels);

    @Delete
    void deleteResultFiles(ResultFileModel... resultFileModels);

    @Delete
    void deleteResultFileList(List<ResultFileModel> resultFileModels);

    @Delete
    void deleteWaitFileList(List<WaitFileModel> waitFileModels);

    @Delete
    void deleteNewFiles(List<NewFileModel> newFileModels);

    @Update
    int updateNewFileModelsCount(NewFileModel... newFileModels);

    @Update
    void updateNewFileModels(NewFileModel... newFileModels);

    @Update
    void updateResultFiles(ResultFileModel... resultFileModels);

    @Query("SELECT * FROM NewFileModel ORDER BY ID DESC")
    LiveData<List<NewFileModel>> getLiveAllNewFiles();

    @Query("SELECT * FROM NewFileModel")
    Flow<List<NewFileModel>> getAllNewFilesFlow();

    @Query("SELECT * FROM NewFileModel ORDER BY ID DESC")
    List<NewFileModel> getAllNewFiles();

    @Query("SELECT * FROM NewFileModel")
    List<NewFileModel> getAllNewFilesUnordered();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNewFileReturningId(NewFileModel newFile);

    @Insert
    List<Long> insertWaitFilesReturningIds(List<WaitFileModel> waitFileModels);

    @Query("DELETE FROM NewFileModel")
    void deleteAllNewFiles();

    @Query("UPDATE NewFileModel SET fileState =:newState WHERE fileState =:oldState")
    void updateFileState(String oldState, String newState);

    @Query("SELECT * FROM NewFileModel where fileState =:state ORDER BY ID DESC")
    LiveData<List<NewFileModel>> getLiveNewFilesByState(String state);

    @Query("SELECT COUNT(*) FROM ResultFileModel")
    LiveData<Integer> getLiveResultFileCount();

    @Query("SELECT * FROM NewFileModel ORDER BY ID DESC LIMIT 1")
    LiveData<NewFileModel> getLatestNewFileLive();

    @Query("SELECT * FROM NewFileModel where fileState =:state AND fileType =:fileType ORDER BY ID DESC")
    LiveData<List<NewFileModel>> getLiveFilesByStateAndType(String state, String fileType);

    @Query("SELECT * FROM NewFileModel where fileState =:firstState OR fileState =:secondState")
    LiveData<List<NewFileModel>> getLiveFilesByEitherState(String firstState, String secondState);

    @Query("SELECT * FROM WaitFileModel")
    Flow<List<WaitFileModel>> getAllWaitFilesFlow();

    @Query("SELECT * FROM WaitFileModel ORDER BY ID DESC LIMIT 1")
    Flow<WaitFileModel> getLatestWaitFileFlow();

    @Query("SELECT * FROM ResultFileModel ORDER BY ID DESC LIMIT 20 OFFSET :offset")
    Flow<List<ResultFileModel>> getResultFilesFlowPage(int offset);

    @Query("SELECT * FROM ErrorFileModel ORDER BY ID DESC")
    Flow<List<ErrorFileModel>> getErrorFilesFlow();

    @Query("SELECT COUNT(*) FROM NewFileModel where fileState =:stateName")
    LiveData<Integer> getLiveCountByState(String stateName);

    @Query("SELECT COUNT(*) FROM ResultFileModel WHERE fileType =:type")
    LiveData<Integer> getLiveResultCountByType(String type);

    @Query("SELECT * FROM ResultFileModel WHERE fileType =:type ORDER BY ID DESC LIMIT 20 OFFSET :offset")
    Flow<List<ResultFileModel>> getResultFilesByTypePage(String type, int offset);

    default LiveData<List<NewFileModel>> queryAllLive() {
        return getLiveAllNewFiles();
    }

    default LiveData<List<NewFileModel>> queryLiveByStateAndType(String state, String fileType) {
        return getLiveFilesByStateAndType(state, fileType);
    }

    default LiveData<NewFileModel> queryNewFileLive() {
        return getLatestNewFileLive();
    }

    default LiveData<List<NewFileModel>> queryLiveByStates(String firstState, String secondState) {
        return getLiveFilesByEitherState(firstState, secondState);
    }

    default LiveData<List<NewFileModel>> queryLiveByState(String state) {
        return getLiveNewFilesByState(state);
    }

    default List<NewFileModel> queryDoing() {
        return getAllNewFiles();
    }

    default List<NewFileModel> queryNew() {
        return getAllNewFilesUnordered();
    }

    default long insertNew(NewFileModel newFile) {
        return insertNewFileReturningId(newFile);
    }

    default void deleteNewFiles(NewFileModel... newFileModels) {
        deleteNewFileModels(newFileModels);
    }

    default void insertNewFiles(NewFileModel... newFiles) {
        insertNewFileArray(newFiles);
    }

    default void updateNewFiles(NewFileModel... newFileModels) {
        updateNewFileModels(newFileModels);
    }

    default void deleteNewList(List<NewFileModel> newFileModels) {
        deleteNewFiles(newFileModels);
    }

    default void insertNewList(List<NewFileModel> newFileModels) {
        insertNewFiles(newFileModels);
    }

    default void deleteAll() {
        deleteAllNewFiles();
    }

    default void updateDoing(NewFileModel newFileModel) {
        updateNewFileModels(newFileModel);
    }

    default void deleteDoing(NewFileModel newFileModel) {
        removeNewFileModels(newFileModel);
    }

    default void deleteDoingList(List<NewFileModel> newFileModels) {
        removeNewFiles(newFileModels);
    }

    default Flow<List<NewFileModel>> queryNewListFlow() {
        return getAllNewFilesFlow();
    }

    default void insertError(ErrorFileModel errorFileModel) {
        insertErrorFile(errorFileModel);
    }

    default void deleteErrorOne(ErrorFileModel errorFileModel) {
        deleteErrorFileArray(errorFileModel);
    }

    default void deleteErrorList(List<ErrorFileModel> errorFileModels) {
        deleteErrorFiles(errorFileModels);
    }

    default Flow<List<ErrorFileModel>> queryErrorListFlow() {
        return getErrorFilesFlow();
    }

    default void updateResult(ResultFileModel resultFileModel) {
        updateResultFiles(resultFileModel);
    }

    default List<Long> insertWaitList(List<WaitFileModel> waitFileModels) {
        return insertWaitFilesReturningIds(waitFileModels);
    }

    default void insertResult(ResultFileModel resultFileModel) {
        insertResultFile(resultFileModel);
    }

    default void insertResultList(List<ResultFileModel> resultFileModels) {
        insertResultFiles(resultFileModels);
    }

    default void deleteResult(ResultFileModel resultFileModel) {
        deleteResultFiles(resultFileModel);
    }

    default void deleteResultList(List<ResultFileModel> resultFileModels) {
        deleteResultFileList(resultFileModels);
    }

    default LiveData<Integer> countResultsLive() {
        return getLiveResultFileCount();
    }

    default LiveData<Integer> countResultsLiveByType(String type) {
        return getLiveResultCountByType(type);
    }

    default Flow<List<ResultFileModel>> queryResultsByOffset(int offset) {
        return getResultFilesFlowPage(offset);
    }

    default Flow<List<ResultFileModel>> queryResults(String type, int offset) {
        return getResultFilesByTypePage(type, offset);
    }

    default Flow<List<WaitFileModel>> queryWaitListFlow() {
        return getAllWaitFilesFlow();
    }

    default Flow<WaitFileModel> queryWaitFileFlow() {
        return getLatestWaitFileFlow();
    }

    default void insertWait(WaitFileModel waitFileModel) {
        insertWaitFiles(waitFileModel);
    }

    default void deleteWait(WaitFileModel waitFileModel) {
        deleteWaitFiles(waitFileModel);
    }

    default void deleteWaitList(List<WaitFileModel> waitFileModels) {
        deleteWaitFileList(waitFileModels);
    }

    default void updateStateByStates(String currentState, String updateState) {
        updateFileState(currentState, updateState);
    }
}
