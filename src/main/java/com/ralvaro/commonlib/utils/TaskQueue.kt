/*
 * Runs every database step and every ffmpeg callback on one executor thread, so current,
 * currentWait and the DAO writes never interleave. start only begins the chain when nothing is
 * running. Each ending (succeed, error, cancel) goes through finish, which clears the state and
 * calls next again, so the queue drains itself until no wait row is left. fail may instead run the
 * same row one more time with stream copying turned off. mTaskList is rebuilt from the database
 * before each task, and mExeMap holds the running session's row.
 */
package com.ralvaro.commonlib.utils

import android.content.Context
import android.media.MediaScannerConnection
import app.common2.TaskCmdUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ralvaro.commonlib.db.NewFileDataBase
import com.ralvaro.commonlib.db.entity.ErrorFileModel
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.db.entity.ResultFileModel
import com.ralvaro.commonlib.db.entity.WaitFileModel
import com.ralvaro.commonlib.model.file.EditorUtil
import com.ralvaro.commonlib.network.model.FileExtendModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.Executors

/**
 * Runs the stored conversion tasks one at a time (App.taskQueue). start() takes the oldest
 * WaitFileModel row, moves it to NewFileModel as DOING, runs TaskCmdUtils' arguments through
 * EditorUtil with the session id kept in taskSessionId and TaskResultUtils.mExeMap, writes the
 * progress back, and ends the row as a ResultFileModel (FINISH) or an ErrorFileModel (FAILED,
 * ffmpeg's message under "message" in fileExtend); then it takes the next one. A task cancelled
 * from the task list leaves no row and no output.
 */
class TaskQueue(context: Context) {

    companion object {
        /**
         * Failure message for rows whose taskModel is AUDIO_ENCRYPTION_MODEL; error stores it
         * under "message" without running ffmpeg.
         */
        private const val ENCRYPTION_NOT_SUPPORTED = "encrypted audio (AUDIO_ENCRYPTION_MODEL) is not supported here"
    }

    private val appContext = context.applicationContext
    private val fileDao = NewFileDataBase.getInstance(appContext).getFileDao()
    /**
     * mTaskList is a synchronized list, so the clear-and-refill in next is wrapped in synchronized
     * to keep other threads from seeing it half filled.
     */
    private val tasks = TaskResultUtils.getInstance()
    /** Every step of the queue runs here, in order; ffmpeg's callbacks are handed over to it. */
    private val worker = Executors.newSingleThreadExecutor()
    /** The running task; read and written on the worker only. */
    private var current: NewFileModel? = null
    /**
     * The wait row the running task came from, kept so finish can take that same object out of
     * mTaskList.
     */
    private var currentWait: WaitFileModel? = null

    fun start() {
        worker.execute {
            // If a task is running, the call does nothing and that task's finish picks up the next
            // row. Because the check runs on the worker, two quick start calls cannot launch two
            // tasks.
            if (current == null) next()
        }
    }

    private fun next() {
        var waits = waitFiles()
        // A task handed to TaskResultUtils may not be stored yet: NewFileRepository writes in the
        // background.
        var tries = 0
        // Polls at most 50 times, 40 ms apart (about 2 s), and only while memory still lists tasks
        // but the table has none.
        while (waits.isEmpty() && tasks.mTaskList.isNotEmpty() && tries++ < 50) {
            Thread.sleep(40)
            waits = waitFiles()
        }
        // Replaces the in-memory list with the table's order, oldest id first.
        synchronized(tasks.mTaskList) {
            tasks.mTaskList.clear()
            tasks.mTaskList.addAll(waits)
        }
        // With no waiting row the queue goes idle with current null, so a later start call resumes
        // it.
        val wait = waits.firstOrNull() ?: return
        val model = NewFileModel(wait.fileName, wait.fileMime, wait.fileType, "DOING", wait.taskType, wait.fileSize,
            wait.outputFilePath, wait.inputFilePath, wait.isBatch)
        model.resolution = wait.resolution
        model.bitrate = wait.bitrate
        model.frameRate = wait.frameRate
        model.duration = wait.duration
        model.sampleRate = wait.sampleRate
        model.audioBitRate = wait.audioBitRate
        model.fadeIn = wait.fadeIn
        model.fadeOut = wait.fadeOut
        model.crf = wait.crf
        model.isExtremeSpeed = wait.isExtremeSpeed
        // Null fileExtend and taskModel become empty text, which the isEmpty checks in fail and
        // error and the comparison below depend on.
        model.fileExtend = wait.fileExtend ?: ""
        model.taskModel = wait.taskModel ?: ""
        // The insert comes before the delete, so a failure between the two leaves the task in both
        // tables rather than in neither. The returned id lets later updateDoing and deleteDoing
        // reach this row.
        model.id = fileDao.insertNew(model)
        fileDao.deleteWait(wait)
        current = model
        currentWait = wait
        if (model.taskModel == "AUDIO_ENCRYPTION_MODEL") {
            error(model, ENCRYPTION_NOT_SUPPORTED)
        } else {
            run(model)
        }
    }

    private fun waitFiles(): List<WaitFileModel> {
        return runBlocking { fileDao.queryWaitListFlow().first() }.sortedBy { it.id }
    }

    private fun run(model: NewFileModel) {
        val cmd = TaskCmdUtils.instance!!.getCmd(model)
        model.taskSessionId = EditorUtil.executeCustomCommand(ArrayList(cmd.asList()), object : EditorUtil.EditCallback {
            override fun onProgress(progress: Long) {
                // Because run itself executes on the worker, each posted step waits until run has
                // stored taskSessionId and written the row.
                worker.execute { progress(model, progress) }
            }

            override fun onSuccess() {
                worker.execute { succeed(model) }
            }

            override fun onFailure(message: String) {
                worker.execute { fail(model, message) }
            }

            override fun onCancel() {
                worker.execute { cancel(model) }
            }
        })
        // finish removes this entry, and so does fail before it retries, so the old session id
        // does not linger.
        tasks.mExeMap[model.taskSessionId] = model
        fileDao.updateDoing(model)
    }

    /**
     * ms of output against the duration (ms); without a duration each report adds 1%.
     */
    private fun progress(model: NewFileModel, ms: Long) {
        // With duration 60000 and ms 15000 this gives 25. Without a duration, 40 becomes 41,
        // capped at 100. The row is written only when the percent changes.
        val progress = if (model.duration > 0) (ms * 100 / model.duration).toInt().coerceIn(0, 100)
        else (model.progress + 1).coerceAtMost(100)
        if (progress != model.progress) {
            model.progress = progress
            fileDao.updateDoing(model)
        }
    }

    private fun succeed(model: NewFileModel) {
        val result = ResultFileModel(model.fileName, model.fileMime, model.fileType, "FINISH", model.taskType,
            model.fileSize, model.outputFilePath, model.inputFilePath, model.isBatch)
        result.resolution = model.resolution ?: ""
        result.bitrate = model.bitrate ?: ""
        result.frameRate = model.frameRate ?: ""
        result.duration = model.duration
        result.sampleRate = model.sampleRate ?: ""
        result.audioBitRate = model.audioBitRate ?: ""
        result.fadeIn = model.fadeIn ?: ""
        result.fadeOut = model.fadeOut ?: ""
        result.crf = model.crf ?: ""
        result.isExtremeSpeed = model.isExtremeSpeed
        result.fileExtend = model.fileExtend
        result.taskModel = model.taskModel
        result.taskSessionId = model.taskSessionId
        // The finished row shows 100 whatever the last report was.
        result.progress = 100
        fileDao.insertResult(result)
        fileDao.deleteDoing(model)
        // Tells the media store about the new file so that media queries can find it.
        MediaScannerConnection.scanFile(appContext, arrayOf(model.outputFilePath), null, null)
        finish(model)
    }

    private fun fail(model: NewFileModel, message: String) {
        // The partial output is removed before a retry and before a failure is recorded.
        File(model.outputFilePath).delete()
        val extend = if (model.fileExtend.isEmpty()) null else JSON.parseObject(model.fileExtend, FileExtendModel::class.java)
        // Because copyStream is saved as false below, a second failure of the same task goes to
        // error.
        if ((model.taskType == "VIDEO_TRANSFORM" || model.taskType == "AUDIO_TRANSFORM") && extend?.isCopyStream == true) {
            // The target format does not take the source's streams as they are: transcode, as
            // FileFormatService does.
            tasks.mExeMap.remove(model.taskSessionId)
            extend.copyStream = false
            model.fileExtend = JSON.toJSONString(extend)
            // The row stays DOING with the same id; only its progress restarts from zero.
            model.progress = 0
            run(model)
            return
        }
        error(model, message)
    }

    private fun error(model: NewFileModel, message: String) {
        val error = ErrorFileModel(model.fileName, model.fileMime, model.fileType, "FAILED", model.taskType,
            model.fileSize, model.outputFilePath, model.inputFilePath, model.isBatch)
        error.resolution = model.resolution ?: ""
        error.bitrate = model.bitrate ?: ""
        error.frameRate = model.frameRate ?: ""
        error.duration = model.duration
        error.sampleRate = model.sampleRate ?: ""
        error.audioBitRate = model.audioBitRate ?: ""
        error.fadeIn = model.fadeIn ?: ""
        error.fadeOut = model.fadeOut ?: ""
        error.crf = model.crf ?: ""
        error.isExtremeSpeed = model.isExtremeSpeed
        // Keeps the existing fileExtend keys and adds message, overwriting any earlier message.
        val extend = if (model.fileExtend.isEmpty()) JSONObject() else JSON.parseObject(model.fileExtend)
        extend["message"] = message
        error.fileExtend = extend.toJSONString()
        error.taskModel = model.taskModel
        error.taskSessionId = model.taskSessionId
        // Keeps the last percent so the failed row shows how far the task got.
        error.progress = model.progress
        fileDao.insertError(error)
        fileDao.deleteDoing(model)
        finish(model)
    }

    /**
     * A cancelled task keeps no row in any table.
     */
    private fun cancel(model: NewFileModel) {
        File(model.outputFilePath).delete()
        fileDao.deleteDoing(model)
        finish(model)
    }

    private fun finish(model: NewFileModel) {
        tasks.mExeMap.remove(model.taskSessionId)
        // Removal uses equality; currentWait is the same object that next placed in mTaskList.
        tasks.mTaskList.remove(currentWait)
        current = null
        currentWait = null
        // Continues the chain within the same worker job.
        next()
    }
}
