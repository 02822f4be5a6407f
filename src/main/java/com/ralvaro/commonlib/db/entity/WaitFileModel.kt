package com.ralvaro.commonlib.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A queued task, with the columns of NewFileModel; fileExtend and taskModel may be null here.
 * isChildTask marks a task of a batch and is stored in isBatch.
 */
@Entity
class WaitFileModel(
    // 文件名称
    @ColumnInfo(name = "fileName")
    var fileName: String,
    // 文件MIME类型
    @ColumnInfo(name = "fileMime")
    var fileMime: String,
    // 文件类型
    @ColumnInfo(name = "fileType")
    var fileType: String,
    // 文件状态
    @ColumnInfo(name = "fileState")
    var fileState: String,
    // 任务类型
    @ColumnInfo(name = "taskType")
    var taskType: String,
    // 文件大小
    @ColumnInfo(name = "fileSize")
    var fileSize: Long,
    // 输出文件路径
    @ColumnInfo(name = "outputFilePath")
    var outputFilePath: String,
    // 输入文件路径
    @ColumnInfo(name = "inputFilePath")
    var inputFilePath: String,
    isChildTask: Boolean
) : BaseFileModel(), Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    // 任务会话ID
    @ColumnInfo(name = "taskSessionId")
    var taskSessionId: Long = 0
    // 分辨率
    @ColumnInfo(name = "resolution")
    var resolution: String? = ""
    // 比特率
    @ColumnInfo(name = "bitrate")
    var bitrate: String? = ""
    // 帧率
    @ColumnInfo(name = "frameRate")
    var frameRate: String? = ""
    // 进度
    @ColumnInfo(name = "progress")
    var progress: Int = 0
    // 声音采样率
    @ColumnInfo(name = "sampleRate")
    var sampleRate: String? = ""
    // 声音比特率
    @ColumnInfo(name = "audioBitRate")
    var audioBitRate: String? = ""
    // 淡入
    @ColumnInfo(name = "fadeIn")
    var fadeIn: String? = ""
    // 淡出
    @ColumnInfo(name = "fadeOut")
    var fadeOut: String? = ""
    // 极速模式
    @ColumnInfo(name = "isExtremeSpeed")
    var isExtremeSpeed: Boolean = false
    // 画质crf
    @ColumnInfo(name = "crf")
    var crf: String? = ""
    // 时长
    @ColumnInfo(name = "duration")
    var duration: Long = 0
    // 文件后缀
    @ColumnInfo(name = "fileExtend")
    var fileExtend: String? = null
    // 任务模式
    @ColumnInfo(name = "taskModel")
    var taskModel: String? = null
    // 是否为批量任务
    @ColumnInfo(name = "isBatch")
    var isBatch: Boolean = isChildTask
}
