/*
 * Reacts to a file being chosen at a position in NewConfigureActivity. It stores the file's
 * extension as the current format, loads the file into the player, then fills the settings list
 * view. Media info cached in currentMap gives an immediate map, chosen by option, and also sets
 * the player parameters. Otherwise it shows a loading view, asks the activity for media info,
 * waits, and then shows that map. Every path reads mOutPutFileNameList at position, so position
 * must be in range.
 */
package com.jalvelor.formatfactory.activity

import com.ralvaro.videolib.MediaType
import kotlinx.coroutines.delay

class NewConfigureActivityFileChanged(
    private val activity: NewConfigureActivity,
    private val filePath: String,
    private val position: Int
) {

  suspend operator fun invoke() {
    val mediaInfo = activity.currentMap[filePath]
    // extension after the last dot, empty when there is none
    activity.currentFormat =
        if (filePath.lastIndexOf(".") != -1 && filePath.lastIndexOf(".") + 1 < filePath.length) {
          filePath.substring(filePath.lastIndexOf(".") + 1)
        } else {
          ""
        }
    activity.format = activity.currentFormat
    activity.loadPlayer(filePath)
    if (mediaInfo != null) {
      val map: LinkedHashMap<String, String> = when (activity.currentOption) {
        "VIDEO_TRANSFORM" -> {
          val infoMap = LinkedHashMap<String, String>()
          infoMap["\u6587\u4ef6\u540d"] = activity.mOutPutFileNameList[position]
          // A null video info is not skipped; the templates print "null" in its place.
          infoMap["\u5206\u8fa8\u7387"] = "${mediaInfo.getVideoInfo()?.getWidth()}*${mediaInfo.getVideoInfo()?.getHeight()}"
          infoMap["\u7801\u7387"] = "${mediaInfo.getVideoInfo()?.getBitrate()?.div(1000)}kb/s"
          infoMap["\u5e27\u7387"] = mediaInfo.getVideoInfo()?.getFrameRate().toString()
          infoMap
        }
        "IMAGE_TRANSFORM" -> {
          val infoMap = LinkedHashMap<String, String>()
          infoMap["\u6587\u4ef6\u540d"] = activity.mOutPutFileNameList[position]
          infoMap
        }
        "COMPRESS_VIDEO" -> {
          val infoMap = LinkedHashMap<String, String>()
          // Only this option changes other state here, by passing size and seconds to
          // compressVideo before the map is built.
          val duration = mediaInfo.getDurationStr()
          // The duration string holds the file size (NewConfigureActivity.getMediaInfo); empty
          // or missing becomes 0.
          val durationValue = if (duration.isNullOrEmpty()) 0L else duration.toLong()
          activity.compressVideo?.setFilePath(durationValue, mediaInfo.getDurationSeconds())
          infoMap["\u6587\u4ef6\u540d"] = activity.mOutPutFileNameList[position]
          infoMap
        }
        else -> {
          val infoMap = LinkedHashMap<String, String>()
          infoMap["\u6587\u4ef6\u540d"] = activity.mOutPutFileNameList[position]
          infoMap["\u91c7\u6837\u7387"] = "${mediaInfo.getAudioInfo()?.getSampleRate()}HZ"
          infoMap["\u6bd4\u7279\u7387"] = "${mediaInfo.getAudioInfo()?.getBitrate()?.div(1000)}kb/s"
          infoMap["\u6de1\u5165"] = "0s"
          infoMap["\u6de1\u51fa"] = "0s"
          infoMap
        }
      }
      activity.fileSettingView?.updateListView(map)
      // EXTRACT_AUDIO counts as audio only on the success view; a missing rotation defaults to 0.
      activity.setVideoParams(when (activity.currentOption) {
        "AUDIO_TRANSFORM" -> MediaType.AUDIO
        "IMAGE_TRANSFORM" -> MediaType.IMAGE
        "EXTRACT_AUDIO" -> if (activity.isSuccessView) MediaType.AUDIO else MediaType.VIDEO
        else -> MediaType.VIDEO
      }, mediaInfo.getVideoInfo()?.getRotation() ?: 0)
      // Returning here skips the loading view and the media lookup below.
      return
    }
    activity.fileSettingView?.showLoadingView()
    val map = activity.getMediaInfo(activity.currentOption, filePath, position)
    delay(500L)
    // The output name replaces whatever getMediaInfo stored under this key.
    map["\u6587\u4ef6\u540d"] = activity.mOutPutFileNameList[position]
    activity.fileSettingView?.updateListView(map)
  }
}
