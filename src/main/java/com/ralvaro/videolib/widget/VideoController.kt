/*
 * Overlays playback controls on a VideoPlayerIJK and keeps a seconds-based seek bar and position
 * label in step with playback. setVideoParams attaches the player, reads its duration, sizes the
 * seek bar and starts a main-thread coroutine that polls the position every 200 ms. Play, pause
 * and completion share the hasPaused flag and stop or restart that coroutine. Tapping the view
 * toggles the control container and resets the idle counter the loop uses to hide it.
 */
package com.ralvaro.videolib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.common2.TimeUtils
import com.jalvelor.formatfactory.widget.VideoPlayerIJK
import com.ralvaro.videolib.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var backImage: ImageView? = null
    private var tvFormat: TextView? = null
    private var playerBtn: ImageView? = null
    private var tvPosition: TextView? = null
    var duration = 0L
    private var seekBar: SeekBar? = null
    private var tvDuration: TextView? = null
    private var containerWidget: RelativeLayout? = null
    private var videoView: VideoPlayerIJK? = null

    /**
     * Starts false, so playVideo does nothing until pauseVideo or playComplete sets it, and the
     * first tap on the play button pauses.
     */
    private var hasPaused = false

    private var onInterfaceFinishListener: OnInterfaceFinishListener? = null
    private var job: Job? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_controller, this, true)

        backImage = view.findViewById(R.id.back)
        tvFormat = view.findViewById(R.id.tvFormat)
        playerBtn = view.findViewById(R.id.icPlay)
        tvPosition = view.findViewById(R.id.position)
        seekBar = view.findViewById(R.id.seekbar)
        tvDuration = view.findViewById(R.id.duration)
        containerWidget = view.findViewById(R.id.containerWidget)

        backImage?.setOnClickListener {
            onInterfaceFinishListener?.onFinish()
        }
        playerBtn?.setOnClickListener {
            togglePlayVideo()
        }

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires when the polling loop sets progress, so tvPosition follows playback as
            // well as dragging; progress is in whole seconds.
            override fun onProgressChanged(seekBar: SeekBar, changedProgress: Int, fromUser: Boolean) {
                val progress = seekBar.progress
                tvPosition?.text = TimeUtils.formatDuration(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops polling while dragging so the loop does not move the thumb under the
                // user's finger.
                finishHandlePosition()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                handlePosition()
                val progress = seekBar.progress
                // Progress is seconds and seekTo takes milliseconds, so progress 42 becomes
                // seekTo(42000).
                videoView?.seekTo(progress * 1000L)
            }
        })
    }

    /**
     * Counts 200 ms polling ticks since the last tap on the view.
     */
    private var intervalTime = 0 // 定义 intervalTime

    private fun finishHandlePosition() {
        job?.cancel()
        // Clearing the reference lets this be called repeatedly, and before any job exists.
        job = null
    }

    private fun handlePosition() {
        // Cancels any running loop first so only one coroutine updates the views.
        finishHandlePosition()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Integer division truncates, so 4999 ms shows as 4 seconds.
                val t = (videoView?.currentPosition ?: 0L) / 1000
                tvPosition?.text = TimeUtils.formatDuration(t.toInt())
                seekBar?.progress = t.toInt()
                delay(200)
                // hide the controls after 25 ticks (about 5 s) without a tap
                containerWidget?.let { container ->
                    if (container.visibility == View.VISIBLE && intervalTime > 25) {
                        container.visibility = View.INVISIBLE
                    }
                }
                intervalTime++
            }
        }
    }

    private fun togglePlayVideo() {
        if (hasPaused) playVideo()
        else pauseVideo()
    }

    fun pauseVideo() {
        finishHandlePosition()
        playerBtn?.setImageResource(R.mipmap.icon_play)
        videoView?.pause()
        hasPaused = true
    }

    fun playComplete() {
        finishHandlePosition()
        // The player is not paused here, but setting hasPaused lets the next tap reach playVideo
        // and restart it.
        playerBtn?.setImageResource(R.mipmap.icon_play)
        hasPaused = true
    }

    fun playVideo() {
        // Skips when already playing, so no second poller or start call happens.
        if (hasPaused) {
            handlePosition()
            videoView?.start()
            playerBtn?.setImageResource(R.mipmap.icon_pause)
            hasPaused = false
        }
    }

    fun releaseVideo() {
        finishHandlePosition()
        videoView?.releasePlayer()
        videoView = null
    }

    fun setFormat(currentFormat: String) {
        // An empty string leaves tvFormat's visibility and text unchanged.
        if (currentFormat.isNotEmpty()) {
            tvFormat?.visibility = View.VISIBLE
            tvFormat?.text = currentFormat
        }
    }

    fun setOnInterfaceFinishListener(onInterfaceFinishListener: OnInterfaceFinishListener) {
        this.onInterfaceFinishListener = onInterfaceFinishListener
    }


    fun setVideoParams(videoView: VideoPlayerIJK?) {
        this.videoView = videoView
        // Duration is in milliseconds; 20000 is used only when no player is given, so 125000 ms
        // gives a seek bar max of 125.
        duration = videoView?.duration ?: 20000
        tvDuration?.text = TimeUtils.formatDuration((duration / 1000).toInt())
        seekBar?.max = (duration / 1000).toInt()
        // Polling starts here whatever hasPaused holds.
        handlePosition()
        setOnClickListener {
            // A tap restarts the idle count before toggling the container.
            intervalTime = 0
            containerWidget?.let { container ->
                container.visibility = if (container.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
