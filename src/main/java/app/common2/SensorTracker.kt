package app.common2

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Hands analytics events to the Sensors SDK and names the operations as the screens show them.
 */
class SensorTracker {

    companion object {
        private val instance = SensorTracker()

        fun getInstance(): SensorTracker = instance
    }

    fun trackEvent(event: String, props: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(event, props)
    }

    /** The event with the operation's title and whether it was a batch. */
    fun trackBatch(event: String, taskType: String?, isBatch: Boolean) {
        val props = JSONObject()
        props.put("var_all_function", getOptionTitle(taskType))
        props.put("var_is_batch", isBatch)
        trackEvent(event, props)
    }

    /** The title of an operation, as the home screen's tiles name it. */
    fun getOptionTitle(option: String?): String = when (option) {
        "VIDEO_TRANSFORM" -> "视频格式转换"
        "AUDIO_TRANSFORM" -> "音频格式转换"
        "EXTRACT_AUDIO" -> "提取音频"
        "COMPRESS_VIDEO" -> "压缩视频"
        "IMAGE_TRANSFORM" -> "图片格式转换"
        "VIDEO_MUSIC" -> "视频配乐"
        "VIDEO_DEL_WATER" -> "视频去水印"
        else -> ""
    }

    fun getOperationName(option: String?): String = getOptionTitle(option)
}
