/*
 * Keeps one shared database handle and its file DAO, and turns DAO calls into LiveData, Flow,
 * plain lists or background writes for several file tables. The LiveData fields stay null until
 * the second constructor, getNew or a queryFileTask overload assigns them, so callers must call
 * one of these before observing. Writes run off the caller's thread, either through the nested
 * AsyncTask subclasses or through a one-off coroutine on Dispatchers.Default whose Job is kept in
 * job. Many writers, and queryFileTask, return silently when the database is not open, so the call
 * is dropped without any error.
 */
package com.ralvaro.commonlib.db

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.ralvaro.commonlib.db.config.UpdateInfo
import app.file.dao.NewFileDao
import com.ralvaro.commonlib.db.entity.ErrorFileModel
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.db.entity.ResultFileModel
import com.ralvaro.commonlib.db.entity.WaitFileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class NewFileRepository {

    /**
     * Consulted through isOpen before most writes and before queryFileTask assigns anything.
     */
    private var fileDataBase: NewFileDataBase
    /**
     * Holds only the most recently launched coroutine, because every coroutine-based writer
     * overwrites it, so cancelling it reaches just the last write.
     */
    var job: Job? = null
    private var fileDao: NewFileDao
    /**
     * The setter is private, so outside code gets new values only through the constructor or
     * queryFileTask.
     */
    var fileLiveData: LiveData<List<NewFileModel>>? = null
        private set
    var errorFileLiveData: LiveData<List<NewFileModel>>? = null
    var newFileLiveData: LiveData<NewFileModel>? = null
    var taskFileLiveData: LiveData<List<NewFileModel>>? = null

    /**
     * With fileState "ALL" every row is observed; any other value is filtered with an empty type,
     * e.g. "DOING" gives queryLiveByStateAndType("DOING", "").
     */
    constructor(context: Context, fileState: String) {
        fileDataBase = NewFileDataBase.getInstance(context.applicationContext)
        fileDao = fileDataBase.getFileDao()
        fileLiveData =
            if ("ALL" == fileState) fileDao.queryAllLive() else fileDao.queryLiveByStateAndType(
                fileState,
                ""
            )
    }

    /**
     * All LiveData fields remain null after this constructor.
     */
    constructor(context: Context) {
        fileDataBase = NewFileDataBase.getInstance(context.applicationContext)
        fileDao = fileDataBase.getFileDao()
    }

    /**
     * Each call replaces newFileLiveData, so observers attached to the earlier instance do not
     * follow the new one.
     */
    fun getNew() {
        newFileLiveData = fileDao.queryNewFileLive()
    }

    fun queryFileTask() {
        // Watches rows in either of the two states "DOING" and "WAIT" through one LiveData.
        taskFileLiveData = fileDao.queryLiveByStates("DOING", "WAIT")
    }

    /**
     * Chooses a query by state: "ALL" sets fileLiveData to every row, "FAILED" sets
     * errorFileLiveData and leaves fileLiveData as it was, and any other state sets fileLiveData,
     * adding the type filter only when fileType is non-empty, e.g. ("DOING", "") gives
     * queryLiveByState("DOING"). With the database closed nothing is reassigned and earlier values
     * remain.
     */
    fun queryFileTask(fileState: String, fileType: String) {
        if (fileDataBase.isOpen) {
            if ("ALL" == fileState) {
                fileLiveData = fileDao.queryAllLive()
            } else if ("FAILED" == fileState) {
                errorFileLiveData = fileDao.queryLiveByState(fileState)
            } else {
                fileLiveData =
                    if (fileType.isEmpty()) fileDao.queryLiveByState(
                        fileState
                    ) else fileDao.queryLiveByStateAndType(fileState, fileType)
            }
        }
    }

    //region ====================NewFiles Method== start===============================================
    fun queryDoingAll(): MutableList<NewFileModel> {
        // Returns a plain list rather than LiveData or Flow, so the caller waits for the query on
        // its own thread.
        return fileDao.queryDoing()
    }

    fun queryFiles(): MutableList<NewFileModel> {
        return fileDao.queryNew()
    }

    /**
     * Hands back the DAO's Long result directly, again on the caller's thread.
     */
    fun insertDoingFiles(newFileModel: NewFileModel): Long {
        return fileDao.insertNew(newFileModel)
    }

    fun updateFileState(state: UpdateInfo.UpdateFileState?) {
        if (!fileDataBase.isOpen) {
            return
        }
        // AsyncTask.execute runs doInBackground on a background thread and this method returns
        // before that finishes.
        UpdateFileStateAsyncTask(fileDao).execute(state)
    }

    fun updateFileState1(state: UpdateInfo.UpdateFileState1?) {
        // Unlike the other update methods, this one does not check isOpen before starting its
        // task.
        UpdateFileState1AsyncTask(fileDao).execute(state)
    }

    fun updateFileProgress(updateFileProgress: UpdateInfo.UpdateFileProgress?) {
        if (!fileDataBase.isOpen) {
            return
        }
        UpdateFileProgressAsyncTask(fileDao).execute(updateFileProgress)
    }

    fun updateFileProgress1(updateFileProgress: UpdateInfo.UpdateFileProgress1?) {
        if (!fileDataBase.isOpen) {
            return
        }
        UpdateFileProgressAsyncTask1(fileDao).execute(updateFileProgress)
    }

    fun updateFileExtend(updateFileExtend: UpdateInfo.UpdateFileExtend?) {
        if (!fileDataBase.isOpen) {
            return
        }
        UpdateFileExtendAsyncTask(fileDao).execute(updateFileExtend)
    }

    fun updateFileState2(state: UpdateInfo.UpdateFileState2?) {
        if (!fileDataBase.isOpen) {
            return
        }
        UpdateNewFileStateAsyncTask(fileDao).execute(state)
    }

    /**
     * The vararg is spread into execute, so each model arrives as one element of doInBackground's
     * parameters.
     */
    fun deleteFiles(vararg newFileModels: NewFileModel?) {
        if (!fileDataBase.isOpen) {
            return
        }
        DeleteAsyncTask(fileDao).execute(*newFileModels)
    }

    fun insertFiles(vararg newFileModels: NewFileModel?) {
        if (!fileDataBase.isOpen) {
            return
        }
        InsertAsyncTask(fileDao).execute(*newFileModels)
    }

    fun updateFiles(vararg newFileModels: NewFileModel?) {
        if (!fileDataBase.isOpen) {
            return
        }
        UpdateFileAsyncTask(fileDao).execute(*newFileModels)
    }

    /**
     * Passes the whole list as the single task parameter, and DeleteAsyncTasks reads it from index
     * 0; no isOpen check is made here.
     */
    fun deleteFiles(fileModels: MutableList<NewFileModel>) {
        DeleteAsyncTasks(fileDao).execute(fileModels)
    }

    fun insertFiles(fileModels: MutableList<NewFileModel>) {
        InsertsAsyncTask(fileDao).execute(fileModels)
    }

    fun deleteAllFiles() {
        if (!fileDataBase.isOpen) {
            return
        }
        DeleteAllAsyncTask(fileDao).execute()
    }

    fun updateDoingFile(newFileModel: NewFileModel) {
        // Each call builds a fresh scope on Dispatchers.Default; cancel() runs after the DAO call
        // returns and ends that scope's job. Nothing reports completion or failure back to the
        // caller.
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.updateDoing(newFileModel)
            cancel()
        }
    }

    fun deleteDoingFile(newFileModel: NewFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteDoing(newFileModel)
            cancel()
        }
    }

    fun deleteDoingFiles(newFileModel: MutableList<NewFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteDoingList(newFileModel)
            cancel()
        }
    }

    /**
     * Exposes the DAO's Flow unchanged; the caller decides where and how long to collect it.
     */
    fun queryDoingFiles(): Flow<MutableList<NewFileModel>> {
        return fileDao.queryNewListFlow()
    }

    //endregion
    //region ====================ErrorFiles Method== start=============================================
    fun insertErrorFile(errorFileModel: ErrorFileModel) {
        // Same fire-and-forget pattern as updateDoingFile, applied to the error table.
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.insertError(errorFileModel)
            cancel()
        }
    }

    fun deleteErrorFile(errorFileModel: ErrorFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteErrorOne(errorFileModel)
            cancel()
        }
    }

    fun deleteErrorFiles(errorFileModel: MutableList<ErrorFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteErrorList(errorFileModel)
            cancel()
        }
    }

    fun queryErrorFile(): Flow<MutableList<ErrorFileModel>>? {
        return fileDao.queryErrorListFlow()
    }

    //endregion
    //region ====================ResultFiles Method== start=============================================
    fun updateResultFile(resultFileModel: ResultFileModel) {
        // Result-table writes follow the same pattern: a new scope per call, one DAO call, then
        // cancel.
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.updateResult(resultFileModel)
            cancel()
        }
    }
    /**
     * Writes the wait-table list in one DAO call.
     */
    fun insertWaitFiles(fileModels: MutableList<WaitFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.insertWaitList(fileModels)
            cancel()
        }
    }

    fun insertResultFile(resultFileModel: ResultFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.insertResult(resultFileModel)
            cancel()
        }
    }

    fun insertResultFiles(resultFileModels: MutableList<ResultFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.insertResultList(resultFileModels)
            cancel()
        }
    }

    fun deleteResultFile(resultFileModel: ResultFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteResult(resultFileModel)
            cancel()
        }
    }

    fun deleteResultFiles(resultFileModel: MutableList<ResultFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteResultList(resultFileModel)
            cancel()
        }
    }

    /**
     * An empty fileType counts every result row; any other value counts only rows of that type.
     */
    fun queryResultCount(fileType: String): LiveData<Int> {
        return if (fileType.isEmpty()) fileDao.countResultsLive() else fileDao.countResultsLiveByType(
            fileType
        )
    }

    /**
     * The offset is passed on in both branches; only a non-empty fileType adds the type filter.
     */
    fun queryResultFiles(fileType: String, offset: Int): Flow<MutableList<ResultFileModel>> {
        return if (fileType.isEmpty()) fileDao.queryResultsByOffset(
            offset
        ) else fileDao.queryResults(fileType,offset)
    }
    //endregion
    //region ====================WaitFiles Method== start================================================
    fun queryWaitFiles(): Flow<MutableList<WaitFileModel>>? {
        return fileDao.queryWaitListFlow()
    }
    /**
     * The element type is nullable, so collectors must handle a null emission.
     */
    fun getWaitNew(): Flow<WaitFileModel?> {
        return fileDao.queryWaitFileFlow()
    }
    /**
     * Same coroutine pattern as the other wait-table writers, overwriting job.
     */
    fun insertWaitFile(fileModels: WaitFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.insertWait(fileModels)
            cancel()
        }
    }

    fun deleteWaitFile(waitFileModel: WaitFileModel) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteWait(waitFileModel)
            cancel()
        }
    }

    fun deleteWaitFiles(waitFileModels: MutableList<WaitFileModel>) {
        job = CoroutineScope(Dispatchers.Default).launch {
            fileDao.deleteWaitList(waitFileModels)
            cancel()
        }
    }

    //endregion
    internal class DeleteAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<NewFileModel, Void?, Void?>() {
        /**
         * Runs on the AsyncTask worker thread and spreads the received models straight into one
         * DAO delete.
         */
        override fun doInBackground(vararg newFileModels: NewFileModel): Void? {
            fileDao.deleteNewFiles(*newFileModels)
            return null
        }
    }

    internal class DeleteAsyncTasks(private val fileDao: NewFileDao) :
        AsyncTask<MutableList<NewFileModel>, Void?, Void?>() {
        override fun doInBackground(vararg newFileModels: MutableList<NewFileModel>): Void? {
            // Only the first list given to execute is read; any further lists are ignored.
            val newFiles = newFileModels[0]
            fileDao.deleteNewList(newFiles)
            return null
        }
    }

    internal class InsertAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<NewFileModel, Void?, Void?>() {
        /**
         * Mirrors DeleteAsyncTask but forwards the models to insertNewFiles.
         */
        override fun doInBackground(vararg newFileModels: NewFileModel): Void? {
            fileDao.insertNewFiles(*newFileModels)
            return null
        }
    }

    internal class InsertsAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<MutableList<NewFileModel>, Void?, Void?>() {
        override fun doInBackground(vararg newFileModels: MutableList<NewFileModel>): Void? {
            // Same single-list convention as DeleteAsyncTasks, calling insertNewList instead.
            val newFiles = newFileModels[0]
            fileDao.insertNewList(newFiles)
            return null
        }
    }

    internal class DeleteAllAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<Void, Void?, Void?>() {
        /**
         * Started by execute() with no arguments, so voids is empty and is not read.
         */
        override fun doInBackground(vararg voids: Void): Void? {
            fileDao.deleteAll()
            return null
        }
    }

    internal class UpdateFileAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<NewFileModel, Void?, Void?>() {
        override fun doInBackground(vararg fileModels: NewFileModel): Void? {
            // Forwards every model received by execute to one updateNewFiles call.
            fileDao.updateNewFiles(*fileModels)
            return null
        }
    }

    internal class UpdateFileStateAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileState, Void?, Void?>() {
        override fun doInBackground(vararg updateFileStates: UpdateInfo.UpdateFileState): Void? {

            return null
        }
    }

    internal class UpdateNewFileStateAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileState2, Void?, Void?>() {
        override fun doInBackground(vararg updateFileStates: UpdateInfo.UpdateFileState2): Void? {

            return null
        }
    }

    internal class UpdateFileProgressAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileProgress, Void?, Void?>() {
        override fun doInBackground(vararg updateFileProgresses: UpdateInfo.UpdateFileProgress): Void? {
            return null
        }
    }

    internal class UpdateFileProgressAsyncTask1(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileProgress1, Void?, Void?>() {
        override fun doInBackground(vararg updateFileProgresses: UpdateInfo.UpdateFileProgress1): Void? {
            return null
        }
    }

    internal class UpdateFileExtendAsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileExtend, Void?, Void?>() {
        override fun doInBackground(vararg updateFileExtends: UpdateInfo.UpdateFileExtend): Void? {
            return null
        }
    }

    internal class UpdateFileState1AsyncTask(private val fileDao: NewFileDao) :
        AsyncTask<UpdateInfo.UpdateFileState1, Void?, Void?>() {
        /**
         * Only the first parameter is used; its currentState and updateState are handed to
         * updateStateByStates in that order.
         */
        override fun doInBackground(vararg updateFileState1s: UpdateInfo.UpdateFileState1): Void? {
            fileDao.updateStateByStates(
                updateFileState1s[0].currentState,
                updateFileState1s[0].updateState
            )

            return null
        }
    }

}
