/*
 * Builds analytics event payloads from state that screens push in, and sends them through
 * SensorTracker's singleton. Callers first store context with setParams, setCurrentOption,
 * setTime, setFileModel and the public params map. trackJsonObject then picks a group of optional
 * keys by event name and copies whichever are present into a JSONObject. For task events it also
 * appends source, target and result media details from the stored MediaCodecInfo objects and
 * NewFileModel. All of this state stays in fields across calls until it is overwritten, so a later
 * event can carry values set for an earlier one.
 */
package com.ralvaro.commonlib.viewmodel

import androidx.lifecycle.ViewModel
import com.ralvaro.commonlib.db.entity.BaseFileModel
import com.ralvaro.commonlib.db.entity.FileModel
import com.ralvaro.commonlib.db.entity.NewFileModel
import app.common2.FileUtils
import app.common2.SensorTracker
import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class SensorViewModel: ViewModel() {

    /**
     * Source and output probe results. When null, originalFileInfo falls back to the file on disk
     * for size and to the path extension for both format keys, and resultFileInfo leaves most keys
     * out.
     */
    private var mediaCodecInfo: MediaCodecInfo? = null
    private var resultMediaCodecInfo: MediaCodecInfo? = null
    /**
     * An empty value means unset. Most groups then leave out var_length_of_stay, but the task
     * group and b_click_select_file_next still send it.
     */
    private var mTime = ""
    /**
     * An empty option makes most groups skip var_all_function; b_click_select_file_next writes the
     * looked-up title regardless.
     */
    private var currentOption = ""
    /**
     * Caller-filled bag of optional payload values; each event group copies only the keys it
     * knows. Nothing in this class clears it, so entries remain for later events.
     */
    var params = mutableMapOf<String,Any>()
    private var filePath : String = ""
    private var outputPath : String = ""

    /**
     * Read only as a NewFileModel by the task-event group; any other subtype contributes nothing.
     */
    private var currentFileModel: BaseFileModel? = null
    fun setFileModel(currentFileModel: FileModel){

    }
    fun setFileModel(currentFileModel: BaseFileModel){
        this.currentFileModel = currentFileModel
    }
    /**
     * Either media info may be null; the paths are still used for the file name, the extension and
     * the size fallback.
     */
    fun setParams(filePath: String, outputPath: String,mediaCodecInfo: MediaCodecInfo?, resultMediaCodecInfo: MediaCodecInfo?){
        this.filePath = filePath
        this.outputPath = outputPath
        this.mediaCodecInfo = mediaCodecInfo
        this.resultMediaCodecInfo = resultMediaCodecInfo
    }

    fun setCurrentOption(currentOption: String){
        this.currentOption = currentOption
    }

    fun setTime(time: String){
        mTime = time
    }

    /**
     * Sends the event with a null property object and skips all the payload building in
     * trackJsonObject.
     */
    fun track(event: String){
        SensorTracker.getInstance().trackEvent(event,null)
    }

    /**
     * Looks up the display title for currentOption once, fills a fresh JSONObject according to the
     * event's group, then always sends it. An event name that matches no branch is sent with an
     * empty object.
     */
    fun trackJsonObject(event: String){
        val jsonObject = JSONObject()
        val tracker = SensorTracker.getInstance()
        val mTitle = tracker.getOptionTitle(currentOption)
        when (event) {
            "f_vip_dialog", "b_click_batch", "f_enter_file_selection_page", "b_click_start_transform_file", "f_dismiss_vip_dialog", "f_close_questionnaire", "b_click_extreme_speed", "b_click_works_return", "f_system_folder_return", "f_start_look_ad_video", "f_dismiss_speed_vip_dialog", "f_show_vip_dialog", "f_enter_my_works_page", "f_enter_task_list_page" -> {
                // mTitle is whatever getOptionTitle returns for the stored option; it is added
                // only when an option has been set.
                if (currentOption.isNotEmpty()) {
                    jsonObject.put("var_all_function", mTitle)
                }

                if (mTime.isNotEmpty()) {
                    jsonObject.put("var_length_of_stay", mTime)
                }
                // Each key is copied only when present and non-null, so absent keys are left out
                // rather than sent as null.
                if (params.isNotEmpty()){
                    var value = params["var_callback"]
                    if (value!=null){
                        jsonObject.put("var_callback",value)
                    }
                    value = params["var_system_result"]
                    if (value!=null){
                        jsonObject.put("var_system_result",value)
                    }
                    value = params["var_click_batch_result"]
                    if (value!=null){
                        jsonObject.put("var_click_batch_result",value)
                    }

                    value = params["var_vip_dialog_result"]
                    if (value!=null){
                        jsonObject.put("var_vip_dialog_result",value)
                    }
                    value = params["var_click_result"]
                    if (value!=null){
                        jsonObject.put("var_click_result",value)
                    }
                    value = params["var_is_try_out"]
                    if (value!=null){
                        jsonObject.put("var_is_try_out",value)
                    }

                    value = params["var_questionnaire_result"]
                    if (value!=null){
                        jsonObject.put("var_questionnaire_result",value)
                    }
                }

            }
            "f_copy_stream_task_error","f_task_result","f_add_to_task_list" -> {
                if (currentOption.isNotEmpty()) {
                    jsonObject.put("var_all_function", mTitle)
                }
                // Holds the raw task result as text so the f_task_result branch below can decide
                // whether output-file details are added; it stays empty when the key is missing.
                var task_result = ""
                if (params.isNotEmpty()){
                    var value = params["var_modify_params"]
                    if (value!=null){
                        jsonObject.put("var_modify_params",value)
                    }
                    // Unlike the first group, these values are sent in string form, e.g. a Boolean
                    // true becomes "true".
                    value = params["var_is_batch"]
                    if (value!=null){
                        jsonObject.put("var_is_batch",value.toString())
                    }
                    value = params["var_copy_stream"]
                    if (value!=null){
                        jsonObject.put("var_copy_stream",value.toString())
                    }
                    value = params["var_callback"]
                    if (value!=null){
                        jsonObject.put("var_callback",value.toString())
                    }


                    value = params["var_task_progress"]
                    if (value!=null){
                        jsonObject.put("var_task_progress",value.toString())
                    }
                    value = params["var_task_result"]
                    if (value!=null){
                        task_result = value.toString()
                        jsonObject.put("var_task_result",value)
                    }
                    value = params["var_vbr_value"]
                    if (value!=null){
                        jsonObject.put("var_vbr_value",value)
                    }

                    value = params["var_cbr_value"]
                    if (value!=null){
                        jsonObject.put("var_cbr_value",value)
                    }

                    value = params["var_is_extreme_speed"]
                    if (value!=null){
                        jsonObject.put("var_is_extreme_speed",value)
                    }
                }

                // Every event in this group except f_add_to_task_list gets the source file's media
                // details.
                if(event !="f_add_to_task_list")
                originalFileInfo(jsonObject)

                if (event == "f_copy_stream_task_error"){
                    // Target fields come from currentFileModel only when it is a NewFileModel; a
                    // null or any other model type adds no target fields.
                    targetFileInfo(currentFileModel as? NewFileModel,jsonObject)
                }
                if (event =="f_task_result"){
                    targetFileInfo(currentFileModel as? NewFileModel,jsonObject)
                    // Output details are added only for a non-empty result other than the single
                    // literal excluded here; a missing var_task_result skips them.
                    if(task_result.isNotEmpty()&&task_result !="取消") {
                        resultFileInfo(jsonObject)
                    }
                }
                // Written unconditionally in this group, so an unset time is sent as an empty
                // string instead of being omitted.
                jsonObject.put("var_length_of_stay", mTime)
            }

            "f_configure_file_error","f_works_video_error","f_configure_video_error"->{
                if (currentOption.isNotEmpty()) {
                    jsonObject.put("var_all_function", mTitle)
                }

                if (params.isNotEmpty()){
                    var value = params["var_callback"]
                    if (value!=null){
                        jsonObject.put("var_callback",value)
                    }
                }

               // Source media details are added for every event in this group, whether or not
               // params holds anything.
               originalFileInfo(jsonObject)
            }

            "b_click_target_format","b_click_coding_format","b_click_configure_return","f_look_ad_video_result","f_enter_configure_page","b_click_task_list_item","f_show_questionnaire","b_select_the_first_file","b_click_file_selection_return","b_click_my_works_return","b_click_task_list_return","b_click_system_folder" -> {

                if (currentOption.isNotEmpty()) {
                    jsonObject.put("var_all_function", mTitle)
                }

                if (mTime.isNotEmpty()) {
                    jsonObject.put("var_length_of_stay", mTime)
                }

                if (params.isNotEmpty()){
                    var value = params["var_callback"]
                    if (value!=null){
                        jsonObject.put("var_callback",value)
                    }
                    value = params["var_video_result"]
                    if (value!=null){
                        jsonObject.put("var_video_result",value)
                    }

                    value = params["var_task_state"]
                    if (value!=null){
                        jsonObject.put("var_task_state",value)
                    }

                }

            }

            "b_click_select_file_next" ->{
                // In this branch the title and time are written even when they are empty.
                jsonObject.put("var_all_function", mTitle)
                jsonObject.put("var_length_of_stay", mTime)

                if (params.isNotEmpty()){
                    // A value whose text is "true" in any letter case yields the first literal. A
                    // missing key turns into the text "null" and yields the second.
                    jsonObject.put("var_is_batch", if(params["var_is_batch"].toString().toBoolean())"是" else "否")
                    // A missing batch number means put receives null, which leaves the key out of
                    // the object.
                    jsonObject.put("var_batch_number",params["var_batch_number"])
                }
            }

            "f_enter_works_details","f_open_vip_result","f_works_details_operate","f_enter_member_page","b_click_open_vip"->{
                // This group carries no option title or stay time, only page-source and
                // VIP-related params.
                if (params.isNotEmpty()){
                    var value = params["var_page_source"]
                    if (value!=null){
                        jsonObject.put("var_page_source",value.toString())
                    }
                    value = params["var_open_vip_result"]
                    if (value!=null){
                        jsonObject.put("var_open_vip_result",value.toString())
                    }

                    value = params["var_more_dialog_result"]
                    if (value!=null){
                        jsonObject.put("var_more_dialog_result",value)
                    }
                }
            }

            "f_my_works_more_dialog_result","f_task_list_more_dialog_result"->{
                if (params.isNotEmpty()){
                    val value = params["var_more_dialog_result"]
                    if (value!=null){
                        jsonObject.put("var_more_dialog_result",value)
                    }
                }
            }
        }
        // Sent even when no branch added anything to the object.
        tracker.trackEvent(event,jsonObject)

    }

    /**
     * 获取旋转角度
     */
    private fun getRotation(streams: JSONArray?): Int {
        // Reads rotation from the first stream only, e.g. [{"rotation":90},…] gives 90. A null or
        // empty array or a missing key gives 0.
        var rotation = 0
        if (streams == null) {
            return rotation
        }
        if(streams.length()> 0) {
            val videoStream = streams.getJSONObject(0)
            rotation = hasInt(videoStream,"rotation")
        }
        return rotation
    }

    /**
     * 取key对应的值，key不存在时返回默认值
     */
    private fun hasDouble(jsonObject: JSONObject, key: String): Double {
        var value =0.0
        if (jsonObject.has(key)) {
            value = jsonObject.getDouble(key)
        }
        return value
    }
    /**
     * Returns 0 when the key is missing. A present value that cannot be read as an int makes
     * getInt throw JSONException.
     */
    private fun hasInt(jsonObject: JSONObject, key: String): Int {
        var value = 0
        if (jsonObject.has(key)) {
            value = jsonObject.getInt(key)
        }
        return value
    }
    /**
     * Returns an empty string when the key is missing; a present value goes through getString.
     */
    private fun hasString(jsonObject: JSONObject, key: String): String {
        var value = ""
        if (jsonObject.has(key)) {
            value = jsonObject.getString(key)
        }
        return value
    }

    /**
     * Describes the source file from mediaCodecInfo and filePath under var_original_ keys. Values
     * from a missing info or stream come out null, and put with a null value leaves that key out.
     */
    private fun originalFileInfo(jsonObject: JSONObject) {
        val fileName = filePath
        // Falls back to measuring the file on disk when there is no info or no recorded size.
        val fileSize = mediaCodecInfo?.fileSize ?: FileUtils.getFileSize(File(filePath))
        // Scaled by 1000 and truncated to Long, e.g. 12.5 becomes 12500; it stays null when there
        // is no info.
        val duration = mediaCodecInfo?.duration?.times(1000)?.toLong()
        // toString on a null chain gives the text "null", so width and height are then sent as
        // "null" rather than omitted.
        val width = mediaCodecInfo?.videoStream?.width.toString()
        val height = mediaCodecInfo?.videoStream?.height.toString()
        var format = ""
        var audioFormat = ""
        // Takes the text after the last dot, e.g. "/sdcard/a.mp4" gives "mp4"; a path with no dot
        // gives an empty string.
        val fmt = if (filePath.lastIndexOf(".") != -1) filePath.substring(filePath.lastIndexOf(".")+1) else ""
        // A video type fills only the video format and an audio type only the audio one. A missing
        // info fills both, and any other type fills neither, leaving both empty.
        if ("video"==mediaCodecInfo?.codecType){
           format = fmt
        }
        if ("audio"==mediaCodecInfo?.codecType){
            audioFormat = fmt
        }
        if (mediaCodecInfo ==null){
            format = fmt
            audioFormat = fmt
        }
        val codeName = mediaCodecInfo?.videoStream?.codecName

        val audioCodeName = mediaCodecInfo?.audioStream?.codecName

        val rotate = mediaCodecInfo?.videoStream?.rotate

        // Bitrates are divided by 1000 before sending, e.g. 128000 gives 128. They stay null
        // without info or a stream.
        val bitrate = mediaCodecInfo?.videoStream?.bitrate?.div(1000)

        val frameRate = mediaCodecInfo?.videoStream?.frameRate

        val aspectRatio = mediaCodecInfo?.videoStream?.aspectRatio

        val sampleRate = mediaCodecInfo?.audioStream?.sampleRate

        val audioBitrate = mediaCodecInfo?.audioStream?.bitrate?.div(1000)

        val channelNum = mediaCodecInfo?.audioStream?.channels

        jsonObject.put("var_original_format",format)
        jsonObject.put("var_original_audio_format",audioFormat)
        jsonObject.put("var_original_fileName",fileName)
        jsonObject.put("var_original_fileSize",fileSize)
        jsonObject.put("var_original_duration",duration)
        jsonObject.put("var_original_width",width)
        jsonObject.put("var_original_height",height)
        jsonObject.put("var_original_codeName",codeName)
        jsonObject.put("var_original_audio_codeName",audioCodeName)
        jsonObject.put("var_original_rotate",rotate)
        jsonObject.put("var_original_bitrate",bitrate)
        jsonObject.put("var_original_frameRate",frameRate)
        jsonObject.put("var_original_aspectRatio",aspectRatio)
        jsonObject.put("var_original_sampleRate",sampleRate)
        jsonObject.put("var_original_audio_bitrate",audioBitrate)
        jsonObject.put("var_original_channelNum",channelNum)
    }

    /**
     * Does the same for outputPath and resultMediaCodecInfo under var_result_ keys, including the
     * on-disk size fallback and the "null" width and height text.
     */
    private fun resultFileInfo(jsonObject: JSONObject) {
        val fileName = outputPath
        val fileSize = resultMediaCodecInfo?.fileSize ?: FileUtils.getFileSize(File(outputPath))
        val duration = resultMediaCodecInfo?.duration?.times(1000)?.toLong()
        val width = resultMediaCodecInfo?.videoStream?.width.toString()
        val height = resultMediaCodecInfo?.videoStream?.height.toString()
        val fmt = if (outputPath.lastIndexOf(".") ==-1)"" else outputPath.substring(outputPath.lastIndexOf(".")+1)
        // Format keys are written only for a video or audio type. With null info or another type,
        // both keys are left out entirely, whereas originalFileInfo fills both when info is null.
        if ("video"==resultMediaCodecInfo?.codecType){
            jsonObject.put("var_result_format",fmt)
            jsonObject.put("var_result_audio_format","")
        }
        if ("audio"==resultMediaCodecInfo?.codecType){
            jsonObject.put("var_result_format","")
            jsonObject.put("var_result_audio_format",fmt)
        }
        val codeName = resultMediaCodecInfo?.videoStream?.codecName

        val audioCodeName = resultMediaCodecInfo?.audioStream?.codecName

        val rotate = resultMediaCodecInfo?.videoStream?.rotate

        val bitrate = resultMediaCodecInfo?.videoStream?.bitrate?.div(1000)

        val frameRate = resultMediaCodecInfo?.videoStream?.frameRate

        val aspectRatio = resultMediaCodecInfo?.videoStream?.aspectRatio

        val sampleRate = resultMediaCodecInfo?.audioStream?.sampleRate

        val audioBitrate = resultMediaCodecInfo?.audioStream?.bitrate?.div(1000)

        val channelNum = resultMediaCodecInfo?.audioStream?.channels



        jsonObject.put("var_result_fileName",fileName)
        jsonObject.put("var_result_fileSize",fileSize)
        jsonObject.put("var_result_duration",duration)
        jsonObject.put("var_result_width",width)
        jsonObject.put("var_result_height",height)
        jsonObject.put("var_result_codeName",codeName)
        jsonObject.put("var_result_audio_codeName",audioCodeName)
        jsonObject.put("var_result_rotate",rotate)
        jsonObject.put("var_result_bitrate",bitrate)
        jsonObject.put("var_result_frameRate",frameRate)
        jsonObject.put("var_result_aspectRatio",aspectRatio)
        jsonObject.put("var_result_sampleRate",sampleRate)
        jsonObject.put("var_result_audio_bitrate",audioBitrate)
        jsonObject.put("var_result_channelNum",channelNum)
    }

    /**
     * Describes the requested output from the NewFileModel's settings, not from a probe. Size,
     * codec name, rotation, aspect ratio and channel count are fixed at 0 or empty, and no audio
     * codec key is written.
     */
    private fun targetFileInfo(newFileModel: NewFileModel?, jsonObject: JSONObject) {
        if(newFileModel ==null){
            return
        }
        val fileName = newFileModel.outputFilePath
        val fileSize = 0
        val duration = newFileModel.duration
        val reso = newFileModel.resolution
        var width = ""
        var height = ""
        // Splits the resolution at the first "*", e.g. "1920*1080" gives "1920" and "1080". A null
        // or empty resolution, or one with no "*", leaves both values empty.
        if(!reso.isNullOrEmpty()&&reso.contains("*")){
            width = reso.substring(0,reso.indexOf("*"))
           height = reso.substring(reso.indexOf("*")+1)
        }
        // fileMime goes to the video or the audio format key depending on fileType; any other
        // fileType writes neither key.
        if(newFileModel.fileType=="VIDEO"){
            jsonObject.put("var_target_format",newFileModel.fileMime)
            jsonObject.put("var_target_audio_format","")
        }
        if(newFileModel.fileType=="AUDIO"){
            jsonObject.put("var_target_format","")
            jsonObject.put("var_target_audio_format",newFileModel.fileMime)
        }
        val codeName  = ""

        val rotate =0

        val bitrate = newFileModel.bitrate

        val frameRate = newFileModel.frameRate

        val aspectRatio = 0

        val sampleRate = newFileModel.sampleRate

        val audioBitrate = newFileModel.audioBitRate

        val channelNum = 0



        jsonObject.put("var_target_fileName",fileName)
        jsonObject.put("var_target_fileSize",fileSize)
        jsonObject.put("var_target_duration",duration)
        jsonObject.put("var_target_width",width)
        jsonObject.put("var_target_height",height)
        jsonObject.put("var_target_codeName",codeName)
        jsonObject.put("var_target_rotate",rotate)
        jsonObject.put("var_target_bitrate",bitrate)
        jsonObject.put("var_target_frameRate",frameRate)
        jsonObject.put("var_target_aspectRatio",aspectRatio)
        jsonObject.put("var_target_sampleRate",sampleRate)
        jsonObject.put("var_target_audio_bitrate",audioBitrate)
        jsonObject.put("var_target_channelNum",channelNum)
    }

}
