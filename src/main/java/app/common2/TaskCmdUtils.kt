/*
 * Turns a stored task record into an ffmpeg-style argument array, choosing the options by the
 * record's task type. getCmd reads the input and output paths and the per-type fields from the
 * record. For three of the types it also decodes the JSON in fileExtend into a FileExtendModel to
 * read the stream-copy flag or the compression mode. Each recognised type starts with "-i" and the
 * input path and ends with the output path, and an unrecognised type yields an empty array.
 */
package app.common2

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.ralvaro.commonlib.db.entity.NewFileModel
import com.ralvaro.commonlib.network.model.FileExtendModel

class TaskCmdUtils {

    companion object {
        /**
         * Created on first read: the getter checks for null outside and again inside a lock on the
         * class object, and the assignment goes through the private setter.
         */
        var instance: TaskCmdUtils? = null
            get() {
                if (field == null) {
                    synchronized(TaskCmdUtils::class.java) {
                        if (field == null) {
                            instance = TaskCmdUtils()
                        }
                    }
                }
                return field
            }
            private set
    }

    /**
     * Returns a new array on each call. Each flag and its value are separate elements, so a path
     * containing spaces stays a single argument.
     */
    fun getCmd(currentFileModel: NewFileModel): Array<String> {

        val cmds = mutableListOf<String>()
        val inputFilePath = currentFileModel.inputFilePath
        val outputFilePath = currentFileModel.outputFilePath
        val taskType = currentFileModel.taskType
        var compressVideoValue = "";
        var videoBitrate: String? = null
        var videoResolution: String? = null
        var frameRate: String? = null
        when (taskType) {
            "VIDEO_TRANSFORM" -> {
                videoResolution = currentFileModel.resolution
                videoBitrate = currentFileModel.bitrate
                frameRate = currentFileModel.frameRate
                val copyStream = if (!TextUtils.isEmpty(currentFileModel.fileExtend)) {
                    JSON.parseObject(currentFileModel.fileExtend, FileExtendModel::class.java).isCopyStream
                } else {
                    false
                }
                // The extension is whatever follows the last dot, lowercased, so "/x/Movie.RMVB"
                // gives "rmvb". With no dot, the whole path is used.
                val suffix = inputFilePath.substring(inputFilePath.lastIndexOf(".") + 1).lowercase()
                cmds += "-i"
                cmds += inputFilePath
                // Stream copy is skipped for rmvb input even when requested, so such files fall
                // through to the encoding options. When copying, both codecs are copied, no other
                // option is added, and a null flag counts as false.
                if (copyStream != null && copyStream && "rmvb" != suffix) {
                    cmds += "-acodec"
                    cmds += "copy"
                    cmds += "-vcodec"
                    cmds += "copy"
                } else {

                    //AMV特殊处理
                    if (outputFilePath.endsWith("amv")) {
                        cmds += "-vstrict"
                        cmds += "-1"
                        cmds += "-ac"
                        cmds += "1"
                        cmds += "-ar"
                        cmds += "22050"
                        cmds += "-r"
                        cmds += "25"
                        cmds += "-block_size"
                        cmds += "882"
                    } else {

                        //设置分辨率
                        if (!TextUtils.isEmpty(videoResolution)) {
                            // The resolution must contain "*". "1280*720" gives width "1280" and
                            // height "720".
                            val width = videoResolution?.substring(0, videoResolution?.indexOf("*")!!)
                            val height = videoResolution?.substring(videoResolution?.indexOf("*")!! + 1)
                            cmds += "-vf"
                            cmds += "scale=w=$width:h=$height:force_original_aspect_ratio=1,pad=$width:$height:(ow-iw)/2:(oh-ih)/2"
                        }

                        //设置视频比特率  -b 单位转为k
                        if (!TextUtils.isEmpty(videoBitrate)) {
                            // Any unit is stripped before "k" is appended again, so "1500k" and
                            // "1500" both give "-b:v 1500k"; everything from the first "k" on is
                            // dropped.
                            if (videoBitrate?.contains("k") == true) {
                                videoBitrate = videoBitrate?.substring(0, videoBitrate?.indexOf("k")!!)
                            }
                            cmds += "-b:v"
                            cmds += "${videoBitrate}k"
                        }

                        //设置视频帧率
                        if (!TextUtils.isEmpty(frameRate) && "0" != frameRate) {
                            cmds += "-r"
                            cmds += "$frameRate"
                        }
                    }
                }
                cmds += outputFilePath
            }

            "AUDIO_TRANSFORM" -> {

                val copyStream = if (!TextUtils.isEmpty(currentFileModel.fileExtend)) {
                    JSON.parseObject(currentFileModel.fileExtend, FileExtendModel::class.java).isCopyStream
                } else {
                    false
                }
                cmds += "-i"
                cmds += inputFilePath
                // Only the audio codec is copied here, and only when the decoded flag is true.
                if (copyStream != null && copyStream) {
                    cmds += "-acodec"
                    cmds += "copy"
                }
                cmds += outputFilePath
            }
            "EXTRACT_AUDIO" -> {
                val backgroundPath = inputFilePath
                val duration = currentFileModel.duration
                val sampleRate = currentFileModel.sampleRate
                val bitrate = currentFileModel.audioBitRate
                val fadeInValue = currentFileModel.fadeIn
                val fadeOutValue = currentFileModel.fadeOut
                cmds += "-i"
                cmds += backgroundPath

                //m4a 格式去除视频流
                if ("m4a" == currentFileModel.fileMime) {
                    cmds += "-vn"
                } else {
                    // && binds tighter than ||, so fades are added when either fade value is set:
                    // non-empty and neither "null" nor "0".
                    if (fadeInValue != null && fadeInValue.length != 0 && fadeInValue != "null" && fadeInValue != "0" || fadeOutValue != null && fadeOutValue.length != 0 && fadeOutValue != "null" && fadeOutValue != "0"
                    ) {
                        // duration is in milliseconds. With 30000 and fadeOut "3", the fade-out
                        // starts at 27 s. A fadeOut that is not an integer string counts as 0.
                        val t = (duration / 1000).toInt()
                        val outSecond = fadeOutValue?.toIntOrNull() ?: 0
                        val start = t - outSecond
                        cmds += "-af"
                        cmds += "afade=t=in:st=0:d=$fadeInValue,afade=t=out:st=$start:d=$outSecond"
                    }


                    // The sample rate and the bitrate are each added only if non-empty and not the
                    // literal "null". The bitrate gets a "k" suffix, so "128" becomes "-ab 128k".
                    if (sampleRate != null && sampleRate.length != 0 && sampleRate != "null") {
                        cmds += "-ar"
                        cmds += sampleRate ?: ""
                    }

                    if (bitrate != null && bitrate.length != 0 && bitrate != "null") {

                        cmds += "-ab"
                        cmds += "${bitrate}k"
                    }
                }
                cmds += outputFilePath
            }

            "IMAGE_TRANSFORM" -> {

                cmds += "-i"
                cmds += inputFilePath
                cmds += outputFilePath

            }
            "COMPRESS_VIDEO" -> {
                // A null crf becomes an empty string, which is still added as an argument.
                compressVideoValue = currentFileModel.crf ?: ""
                //设置压缩模式
                val compressMode = if (!TextUtils.isEmpty(currentFileModel.fileExtend)) {
                    JSON.parseObject(currentFileModel.fileExtend, FileExtendModel::class.java).compressMode
                } else {
                    "VBR"
                }
                cmds += "-i"
                cmds += inputFilePath
                cmds += "-preset"
                cmds += "veryfast"
                if ("VBR" == compressMode) {
                    cmds += "-crf"
                } else if ("CBR" == compressMode) {
                    cmds += "-b"
                }
                cmds += compressVideoValue
                cmds += outputFilePath
            }
        }

        return cmds.toTypedArray()
    }


}
