package com.ralvaro.commonlib.model.file

import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo
import com.shx.videoed.ffmpeg_cmd.MediaCodecType
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import kotlin.math.roundToInt

/**
 * Reads a media file's duration, size and streams from ffprobe's JSON
 * (-show_format -show_streams), either by probing the file or from JSON stored earlier
 * (FileExtendModel.fileInfoJson). Probing runs ffprobe on the calling thread.
 */
class FFProbeHelper private constructor() {

    companion object {
        private val instance = FFProbeHelper()

        fun getInstance(): FFProbeHelper {
            return instance
        }
    }

    /**
     * type picks the streams kept: VIDEO the video stream, AUDIO the audio stream, ALL both.
     * Returns null when ffprobe cannot read the file.
     */
    fun probeMediaInfo(path: String?, type: MediaCodecType): MediaInfo? {
        if (path.isNullOrEmpty()) return null
        val session = FFprobeKit.executeWithArguments(
            arrayOf("-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path)
        )
        if (!ReturnCode.isSuccess(session.returnCode)) return null
        val json = session.output
        val info = parseMediaInfo(json, type) ?: return null
        if (info.fileSize == null) {
            info.fileSize = File(path).length()
        }
        return info
    }

    fun getMediaInfo(path: String?, type: MediaCodecType): MediaInfo? {
        return probeMediaInfo(path, type)
    }

    fun parseMediaInfo(json: String?): MediaInfo? {
        return parseMediaInfo(json, MediaCodecType.ALL)
    }

    private fun parseMediaInfo(json: String?, type: MediaCodecType): MediaInfo? {
        if (json.isNullOrEmpty()) return null
        val root = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return null
        }
        val format = root.optJSONObject("format") ?: JSONObject()
        val streams = root.optJSONArray("streams")?.takeIf { it.length() > 0 } ?: return null
        var video: JSONObject? = null
        var audio: JSONObject? = null
        for (i in 0 until streams.length()) {
            val stream = streams.optJSONObject(i) ?: continue
            when (stream.optString("codec_type")) {
                // Cover art of an audio file is a video stream too; it does not count as video.
                "video" -> if (video == null && stream.optJSONObject("disposition")?.optInt("attached_pic") != 1) video = stream
                "audio" -> if (audio == null) audio = stream
            }
        }
        val info = MediaInfo()
        info.fileInfoJson = json
        info.fileSize = format.optString("size").toLongOrNull()
        info.duration = format.optString("duration").toDoubleOrNull()
        info.codecType = if (video != null) "video" else if (audio != null) "audio" else null
        // A stream without its own bit_rate (images, Matroska) gets the file's when it is alone.
        val formatBitrate = format.optString("bit_rate").toLongOrNull() ?: 0
        if (video != null && type != MediaCodecType.AUDIO) {
            val width = video.optInt("width")
            val height = video.optInt("height")
            info.videoStream = MediaInfo.VideoInfo().apply {
                this.width = width
                this.height = height
                codecName = video.optString("codec_name", null)
                rotate = rotation(video)
                bitrate = bitrate(video, if (audio == null) formatBitrate else 0)
                val fps = frameRate(video.optString("avg_frame_rate")).takeIf { it > 0 }
                    ?: frameRate(video.optString("r_frame_rate"))
                frameRate = (fps * 100).roundToInt() / 100.0
                aspectRatio = video.optString("display_aspect_ratio").takeIf { Regex("[1-9][0-9]*:[1-9][0-9]*").matches(it) }
                    ?: if (width > 0 && height > 0) "${width / gcd(width, height)}:${height / gcd(width, height)}" else null
            }
        }
        if (audio != null && type != MediaCodecType.VIDEO) {
            info.audioStream = MediaCodecInfo.AudioStream().apply {
                codecName = audio.optString("codec_name", null)
                sampleRate = audio.optString("sample_rate").toIntOrNull() ?: 0
                bitrate = bitrate(audio, if (video == null) formatBitrate else 0)
                channels = audio.optInt("channels")
            }
        }
        return info
    }

    /**
     * Bits per second: the stream's bit_rate, else a Matroska BPS tag, else fallback.
     */
    private fun bitrate(stream: JSONObject, fallback: Long): Long {
        stream.optString("bit_rate").toLongOrNull()?.let { return it }
        val tags = stream.optJSONObject("tags")
        tags?.keys()?.forEach { key ->
            if (key.equals("BPS", true) || key.startsWith("BPS-", true)) {
                tags.optString(key).toLongOrNull()?.let { return it }
            }
        }
        return fallback
    }

    /**
     * Clockwise degrees 0..359, from the rotate tag or the display matrix (which counts
     * counter-clockwise).
     */
    private fun rotation(stream: JSONObject): Int {
        val degrees = stream.optJSONObject("tags")?.optString("rotate")?.toIntOrNull() ?: run {
            val sideData = stream.optJSONArray("side_data_list")
            var found = 0
            for (i in 0 until (sideData?.length() ?: 0)) {
                val data = sideData?.optJSONObject(i) ?: continue
                if (data.has("rotation")) {
                    found = -data.optDouble("rotation", 0.0).roundToInt()
                    break
                }
            }
            found
        }
        return ((degrees % 360) + 360) % 360
    }

    /**
     * "30000/1001" or "25" to frames per second; 0 when unknown.
     */
    private fun frameRate(text: String): Double {
        val parts = text.split("/")
        val num = parts[0].toDoubleOrNull() ?: return 0.0
        if (parts.size == 1) return num
        val den = parts[1].toDoubleOrNull() ?: return 0.0
        return if (den > 0) num / den else 0.0
    }

    private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
}
