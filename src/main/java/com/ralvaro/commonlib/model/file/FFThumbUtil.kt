/*
 * Builds a thumbnail entry for each FileDataBean in a list and reports the collected entries
 * through a listener once every input has one. Paths with one of the listed suffixes are copied
 * through as they are. Other files get a PNG path in the output directory, which is reused if it
 * already exists or otherwise produced by an asynchronous FFmpegKit session. Each bean created
 * this way is stored in a shared map keyed by session id, and the completion callback finds the
 * bean for its session there and appends it to the same result list. Set the listener before
 * calling fetchThumbs, because it fires only when the result count equals the input count.
 */
package com.ralvaro.commonlib.model.file

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.Statistics
import java.io.File

class FFThumbUtil private constructor() {

    private var listener: OnThumbListener? = null

    fun setOnThumbListener(listener: OnThumbListener?) {
        this.listener = listener
    }

    companion object {

        private const val TAG = "FFThumbUtil"

        /**
         * Every bean starts with this id; a real id or 0 is written over it before the bean is
         * stored in tempMap.
         */
        const val defaultSessionId = -9999L

        // The getter's JVM name would clash with getInstance() below.
        private var instance: FFThumbUtil? = null
            /**
             * Creates the single instance on the first read, so the non-null assertion in
             * getInstance holds.
             */
            @JvmName("createInstance") get() {
                if (field == null) {
                    field = FFThumbUtil()
                }
                return field
            }

        /**
         * Matched with a case-sensitive endsWith and no dot, so "a.JPG" does not match while
         * "xmp3" does.
         */
        private val supportThumb = arrayOf(
            "mp3",
            "m4a",
            "aac",
            "flac",
            "wav",
            "png",
            "jpg",
            "jpeg"
        )

        fun getInstance(): FFThumbUtil {
            return instance!!
        }

        /**
         * key:sessionId
         */
        private val tempMap = LinkedHashMap<Long, FileDataBean>()

        /**
         * Adds the bean stored under this session's id only when the return code passes
         * isValueSuccess() or isValueError(), then reports if every input now has an entry.
         */
        private fun onSessionComplete(
            thumbs: ArrayList<FileDataBean>,
            list: ArrayList<FileDataBean>,
            thumbUtil: FFThumbUtil,
            session: FFmpegSession
        ) {
            val returnCode = session.returnCode
            synchronized(tempMap) {
            // Any other return code, such as a cancelled session, adds nothing, so the count never
            // reaches the input size and the listener is not called.
            if (returnCode.isValueSuccess() || returnCode.isValueError()) {
                // Keys are unique, so at most one bean matches this session.
                for ((sessionId, thumb) in tempMap) {
                    if (sessionId == session.sessionId) {
                        thumbs.add(thumb)
                    }
                }
            } else {
                returnCode.getValue()
            }

            // This is an exact equality check, so the listener fires at most once per call, when
            // the last entry arrives.
            if (thumbs.size == list.size) {
                thumbUtil.listener?.onThumbsFetched(thumbs)
            }
            }
        }

        private fun onLogMessage(logMessage: Log) {
        }

        private fun onStatistics(statistics: Statistics) {
        }
    }

    fun fetchThumbs(list: ArrayList<FileDataBean>, outputDir: String) {
        try {
            val thumbs = ArrayList<FileDataBean>()
            val dirFile = File(outputDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val outputDirFile = File(outputDir)
            // If the directory cannot be created, the method returns without calling the listener.
            if (!outputDirFile.isDirectory) {
                return
            }

            // The whole loop holds the lock, so a session that completes early waits until its
            // bean has been put into tempMap under its session id.
            synchronized(tempMap) {
            for (fileData in list) {
                if (isGlideSupport(fileData.path)) {
                    thumbs.add(
                        FileDataBean(
                            defaultSessionId,
                            fileData.path,
                            fileData.name,
                            fileData.size,
                            fileData.duration,
                            fileData.type,
                            fileData.date,
                            fileData.thumbPath
                        )
                    )
                    if (thumbs.size == list.size) {
                        listener?.onThumbsFetched(thumbs)
                    }
                    continue
                }
                // outputDir must end with a separator. For example, "/cache/" and
                // "/sdcard/song.mp3" give "/cache/song.png".
                val thumbPath = outputDir + getFileName(fileData.path) + ".png"
                // Branches that start no session leave this at 0, so they all share map key 0 and
                // each overwrites the previous one.
                var sessionId = 0L
                val thumb = FileDataBean(
                    defaultSessionId,
                    fileData.path,
                    fileData.name,
                    fileData.size,
                    fileData.duration,
                    fileData.type,
                    fileData.date,
                    thumbPath
                )
                if (!File(thumbPath).exists()) {
                    val quotedInput = quoteArgument(fileData.path)
                    val quotedOutput = quoteArgument(thumbPath)
                    if (File(fileData.path).exists() && quotedInput != null && quotedOutput != null) {
                        // The session extracts one video frame into the PNG. Its id becomes this
                        // bean's key in tempMap.
                        sessionId = FFmpegKit.executeAsync(
                            "-i $quotedInput -frames:v 1 -vf scale=200:200/a $quotedOutput",
                            { session -> onSessionComplete(thumbs, list, this, session) },
                            { logMessage -> onLogMessage(logMessage) },
                            { statistics -> onStatistics(statistics) }
                        ).sessionId
                    } else {
                        // The original bean is added as it is, keeping its old thumbPath.
                        thumbs.add(fileData)
                        if (thumbs.size == list.size) {
                            listener?.onThumbsFetched(thumbs)
                        }
                    }
                } else {
                    thumbs.add(thumb)
                    // This also writes the reused path back onto the caller's bean.
                    fileData.thumbPath = thumbPath
                    if (thumbs.size == list.size) {
                        listener?.onThumbsFetched(thumbs)
                    }
                }
                thumb.sessionId = sessionId
                tempMap[sessionId] = thumb
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = "fetchThumbs: ${e.message}"
        }
    }

    /**
     * Returns the value wrapped in double quotes, or in single quotes if it contains a double
     * quote. It returns null when the value contains both kinds of quote or ends in a backslash.
     * For example, it's.mp4 gives "it's.mp4".
     */
    private fun quoteArgument(value: String): String? {
        if (value.endsWith("\\")) return null
        return when {
            !value.contains('"') -> "\"$value\""
            !value.contains('\'') -> "'$value'"
            else -> null
        }
    }

    private fun getFileName(filePath: String): String {
        val slashIndex = filePath.lastIndexOf("/")
        val dotIndex = filePath.lastIndexOf(".")
        // "/a/clip.mp4" gives "clip", while "/a.b/clip" gives "" because its last dot comes before
        // its last slash.
        return if ((slashIndex == -1 || dotIndex == -1) || (dotIndex <= slashIndex)) "" else filePath.substring(
            slashIndex + 1,
            dotIndex
        )
    }

    private fun isGlideSupport(path: String): Boolean {
        for (imageSuffix in supportThumb) {
            if (path.endsWith(imageSuffix)) return true
        }
        return false
    }
}
