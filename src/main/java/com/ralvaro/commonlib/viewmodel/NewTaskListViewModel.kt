/*
 * Wraps NewFileRepository for the works page. The three flows are built once, when the view model
 * is created. The result queries take a kind and an offset on each call, and the delete and update
 * calls pass straight to the repository. The addModel overloads turn a row from any of the three
 * tables into one TaskItem with display labels and append it to the caller's mixed list.
 */
package com.ralvaro.commonlib.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.analytics.TaskItem
import com.ralvaro.commonlib.db.NewFileRepository
import com.ralvaro.commonlib.db.entity.ErrorFileModel
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.db.entity.ResultFileModel
import com.ralvaro.commonlib.db.entity.WaitFileModel
import kotlinx.coroutines.flow.Flow

/**
 * The works page's view of the task database: running, waiting and failed tasks as flows, the
 * finished works by kind ("" for all) in pages, and their count.
 */
class NewTaskListViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = NewFileRepository(application)

    /**
     * Declared nullable, so collectors must check for null before collecting.
     */
    val doingFiles: Flow<MutableList<NewFileModel>>? = repository.queryDoingFiles()
    val waitFiles: Flow<MutableList<WaitFileModel>>? = repository.queryWaitFiles()
    val errorFiles: Flow<MutableList<ErrorFileModel>>? = repository.queryErrorFile()

    /**
     * Each call builds a new flow for the given kind and offset; nothing is cached here.
     */
    fun getResultFiles(type: String, offset: Int): Flow<List<ResultFileModel>>? {
        return repository.queryResultFiles(type, offset)
    }

    fun getResultFilesCount(type: String): LiveData<Int>? {
        return repository.queryResultCount(type)
    }

    /**
     * The three overloads take different entity types that have the same fields, and each one goes
     * through taskItem.
     */
    fun addModel(list: MutableList<Any>, model: NewFileModel) {
        list.add(taskItem(model.fileName, model.taskType, model.fileMime, model.fileType, model.inputFilePath,
            model.fileState, model.progress, model.isExtremeSpeed))
    }

    fun addModel(list: MutableList<Any>, model: WaitFileModel) {
        list.add(taskItem(model.fileName, model.taskType, model.fileMime, model.fileType, model.inputFilePath,
            model.fileState, model.progress, model.isExtremeSpeed))
    }

    fun addModel(list: MutableList<Any>, model: ErrorFileModel) {
        list.add(taskItem(model.fileName, model.taskType, model.fileMime, model.fileType, model.inputFilePath,
            model.fileState, model.progress, model.isExtremeSpeed))
    }

    fun deleteWaitFile(model: WaitFileModel) {
        repository.deleteWaitFile(model)
    }

    fun deleteErrorFile(model: ErrorFileModel) {
        repository.deleteErrorFile(model)
    }

    fun deleteResultFile(model: ResultFileModel) {
        repository.deleteResultFile(model)
    }

    fun updateResultFile(model: ResultFileModel) {
        repository.updateResultFile(model)
    }

    private fun taskItem(fileName: String, taskType: String, fileMime: String, fileType: String, inputFilePath: String,
                         fileState: String, progress: Int, isExtremeSpeed: Boolean): TaskItem {
        // Maps each known taskType to its display label; any other value, such as a newly added
        // type, gets the fallback label in the else branch.
        val taskTypeName = when (taskType) {
            "VIDEO_TRANSFORM" -> "视频转换"
            "AUDIO_TRANSFORM" -> "音频转换"
            "IMAGE_TRANSFORM" -> "图片转换"
            "EXTRACT_AUDIO" -> "提取音频"
            "VIDEO_MUSIC" -> "视频配乐"
            "COMPRESS_VIDEO" -> "压缩视频"
            else -> "未知"
        }
        // The states the queue writes (DOING, FAILED, FINISH), plus WAIT, get labels; any other
        // state gets an empty label, so the row shows no status text.
        val statusLabel = when (fileState) {
            "DOING" -> "进行中"
            "WAIT" -> "待进行"
            "FAILED" -> "失败"
            "FINISH" -> "已完成"
            else -> ""
        }
        // fileMime, fileType, progress and isExtremeSpeed pass through unchanged.
        return TaskItem(fileName, taskTypeName, fileMime, fileType, inputFilePath, statusLabel, progress, isExtremeSpeed)
    }
}
