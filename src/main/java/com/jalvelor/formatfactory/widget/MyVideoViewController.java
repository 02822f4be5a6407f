/*
 * Wraps a VideoPlayerIJK with a play/pause button, a seek bar, time labels and a control bar that
 * hides itself. Chained setters collect views and options. build() then wires the click and seek
 * listeners, starts a Handler loop that refreshes progress every 500 ms, and registers the player
 * callbacks. When the player is prepared, it starts playback and sizes the seek bars and duration
 * labels. Unless justPlay is set, it also publishes stream details for the current operation as a
 * TaskRecord through LiveData. As a lifecycle observer it pauses on ON_PAUSE, resumes on ON_RESUME
 * when that pause stopped playback, and releases the player on ON_DESTROY.
 */
package com.jalvelor.formatfactory.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback.MediaPlayerListener;
import app.model.TaskRecord;
import app.util.DateUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The operation string "VIDEO_MUSIC" changes several paths. Taps on the video no longer toggle the
 * control bar, and the bar is never scheduled to hide. ON_RESUME does not restart playback, and
 * seeking to 0 mutes the player. With isRecord set, a second progress bar and time label follow
 * playback.
 */
public class MyVideoViewController implements LifecycleObserver {

    /**
     * Handler message codes: UPDATE_VIDEO_NUM drives the repeating progress refresh, and
     * CONTROLLER_VISIBLE schedules the control bar to hide.
     */
    public static final int UPDATE_VIDEO_NUM = 1;
    public static final int CONTROLLER_VISIBLE = 2;
    private VideoPlayerIJK videoView;
    private SeekBar seekBar;
    /**
     * Delay in milliseconds between CONTROLLER_VISIBLE and the runnable that hides the control
     * bar.
     */
    private int dismissControllerTime = 5000;
    private ImageView back;
    private ImageView pause;
    private long totally;
    private RelativeLayout controllerView;
    /**
     * Cleared when a hide is scheduled and set again when a tap shows the bar; the hide runnable
     * acts only while it is false.
     */
    private boolean isVisible = true;
    private FragmentActivity activity;
    private String url;
    private boolean hasChangeSize = false;//防止切换视频的时候，画面大小还是上个视频的大小
    private boolean isVideo = true;
    /**
     * Target surface size in pixels. onVideoSizeChanged uses the height when it is nonzero,
     * otherwise the width, and fits the layout to the video's aspect ratio.
     */
    private int actualWidth;
    private int actualHeight;
    /**
     * Rotation in degrees as a decimal string; 90 or 270 swaps the fitted sides and rotates the
     * view.
     */
    private String rotation;
    private TextView positionTextView;
    private TextView durationTextView;
    private TextView durationTime;
    private boolean justPlay = false;//只播放，关闭VideoInfo信息获取
    private boolean isRecord = false;
    private TextView recordTime;
    private ProgressBar recordSeekBar;
    private String currentOperation;//当前操作
    /**
     * Player handed to onPrepared. seekTo uses it to mute the audio, so it is null until the first
     * prepare.
     */
    private IMediaPlayer mediaPlayer;
    /**
     * Set by pausePlayer when ON_PAUSE stopped active playback, and consumed by resumePlayer.
     */
    private boolean hasPaused;
    /**
     * Receives one TaskRecord per prepare when justPlay is off and the operation produces a
     * record.
     */
    private MutableLiveData<TaskRecord> ijkModelLiveData = new MutableLiveData<>();
    private OnVideoCompleteListener onVideoCompleteListener;
    private OnGetVideoDurationListener onGetVideoDurationListener;
    /**
     * Only stores the activity; views and the player come from the setters, and nothing is wired
     * until build().
     */
    public MyVideoViewController(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from build(). It dereferences seekBar, pause, videoView and controllerView, so
     * setPlayer and the controller views must be set first. Its last step starts the progress
     * loop.
     */
    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends. The progress is used as milliseconds because
                // onPrepared sets the bar's max to the duration in milliseconds.
                int progress = seekBar.getProgress();
                videoView.seekTo(progress);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {//播放或暂停
                // Toggles on the controller's own flag, not on a query of the player.
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });//播放或暂停
        if (back != null) {
            //返回键
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {//点击视频窗口
                // In VIDEO_MUSIC mode a tap is only tracked, and the control bar stays as it is.
                if (!TextUtils.isEmpty(currentOperation)) {
                    if ("VIDEO_MUSIC".equals(currentOperation)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // Cancels any pending hide, so a tap that shows the bar starts a fresh timeout.
                handler.removeCallbacks(runnable);
                if (controllerView.getVisibility() == View.VISIBLE) {
                    controllerView.setVisibility(View.GONE);
                    if (back != null) {
                        back.setVisibility(View.GONE);
                    }
                } else {
                    isVisible = true;
                    controllerView.setVisibility(View.VISIBLE);
                    if (back != null) {
                        back.setVisibility(View.VISIBLE);
                    }
                    // After showing the bar, CONTROLLER_VISIBLE schedules its hide after
                    // dismissControllerTime.
                    handler.sendEmptyMessage(CONTROLLER_VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });//视频窗口控制控制栏显隐

        // Starts the self-rescheduling progress refresh, which keeps running until onDestroy
        // clears the handler.
        handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the controller,
     * and its messages run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_VIDEO_NUM:
                    // Position is in milliseconds: 75,300 ms shows as formatDuration(75) on the
                    // label and as progress 75300 on the seek bar.
                    long position = videoView.getCurrentPosition();
                    seekBar.setProgress((int) position);
                    positionTextView.setText(DateUtils.formatDuration((int) (position / 1000)));
                    // The record bar and label are refreshed only in VIDEO_MUSIC mode with
                    // isRecord set, so setRecordLayout must have supplied them in that case.
                    if (!TextUtils.isEmpty(currentOperation) && currentOperation.equals("VIDEO_MUSIC") && isRecord) {
                        recordTime.setText(DateUtils.formatDuration((int) (position / 1000)));
                        recordSeekBar.post(new Runnable() {
                            @Override
                            public void run() {
                                recordSeekBar.setProgress((int) position);
                            }
                        });
                    }
                    seekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            seekBar.setProgress((int) position);
                        }
                    });
                    // Reads the outer handler field, which onDestroy nulls, so the 500 ms loop
                    // ends after destruction.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(UPDATE_VIDEO_NUM, 500);
                    }
                    break;
                case CONTROLLER_VISIBLE:
                    // In VIDEO_MUSIC mode no hide is scheduled, so the control bar stays visible.
                    if (!TextUtils.isEmpty(currentOperation) && currentOperation.equals("VIDEO_MUSIC")) {
                        return;
                    }
                    isVisible = false;
                    // Posting on this handler lets onDestroy's removeCallbacks cancel the pending
                    // hide.
                    postDelayed(runnable, dismissControllerTime);
                    break;
            }
        }
    };
    /**
     * Hides the control bar and the back button when the scheduled delay expires and isVisible is
     * still false.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isVisible) {
                controllerView.setVisibility(View.GONE);
                if (back != null) {
                    back.setVisibility(View.GONE);
                }
            }
        }
    };

    //此处使用一个注解
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pausePlayer() {
        // Pauses on every ON_PAUSE and marks whether it was playing, so ON_RESUME only resumes
        // playback that this path stopped.
        hasPaused = isPlaying();
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resumePlayer() {
        // VIDEO_MUSIC never resumes automatically, and hasPaused is left as set.
        if (currentOperation != null && currentOperation.equals("VIDEO_MUSIC")) {

        } else {
            // Restarts only when the matching ON_PAUSE stopped active playback, then clears the
            // flag so a later resume does not restart again.
            if (hasPaused) {
                start();
                hasPaused = false;
            }
        }
    }

    /**
     * Must follow the setters, because initListener dereferences the views. It also registers the
     * callbacks that handle each prepared video.
     */
    public void build() {
        initListener();
        videoView.setListener(new MediaPlayerListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Kept so that seekTo can mute the player in VIDEO_MUSIC mode.
                mediaPlayer = mp;
                if (!justPlay) {
                    TaskRecord taskRecord = null;
                    // Metadata duration is in microseconds, and 5000 µs are added before the
                    // division. For example, 12,345,678 µs gives 12,350 ms.
                    long duration = (mp.getMediaInfo().mMeta.mDurationUS + 5000) / 1000;
                    if ("VIDEO_TRANSFORM".equalsIgnoreCase(currentOperation)) {
                        String bitrate = "", fps = "", codec = "";
                        // Resolution used when the stream fields cannot be read.
                        int w = 720, h = 1080;
                        try {
                            bitrate = mp.getMediaInfo().mMeta.mVideoStream.getBitrateInline();
                            fps = mp.getMediaInfo().mMeta.mVideoStream.getFpsInline();
                            w = mp.getMediaInfo().mMeta.mVideoStream.getInt("width");
                            h = mp.getMediaInfo().mMeta.mVideoStream.getInt("height");
                            codec = mp.getMediaInfo().mMeta.mVideoStream.getCodecShortNameInline();
                            if (codec.equals("N/A")) {
                                codec = "";
                            }
                        } catch (Exception e) {
                            // A failure anywhere in the block marks bitrate and fps as N/A. w, h
                            // and codec keep whatever was read before the failure.
                            bitrate = "N/A";
                            fps = "N/A";
                        }
                        // N/A skips parsing; otherwise "29.97" becomes "30".
                        if (!fps.equals("N/A")) {
                            //四舍五入取整
                            fps = String.valueOf(Math.round(Float.parseFloat(fps)));
                        }
                        // Resolution is joined as width*height, for example "1920*1080".
                        taskRecord = new TaskRecord(duration, bitrate, String.valueOf(w).concat("*").concat(String.valueOf(h)), fps, codec);
                    } else if ("AUDIO_TRANSFORM".equalsIgnoreCase(currentOperation)) {
                        taskRecord = new TaskRecord(duration);
                    } else if ("EXTRACT_AUDIO".equalsIgnoreCase(currentOperation)) {
                        // Fallbacks in kb/s and Hz, used when the audio stream cannot be read.
                        String bitrate = "32";
                        String sampleRate = "44100";
                        try {
                            bitrate = mp.getMediaInfo().mMeta.mAudioStream.getBitrateInline();
                            sampleRate = mp.getMediaInfo().mMeta.mAudioStream.getSampleRateInline();
                        } catch (Exception e) {
                            bitrate = "32";
                        }
                        // values passed on; they keep their defaults when parsing fails
                        String audioBitrate = "32";
                        // Strips the unit, so "128 kb/s" becomes "128". Without "kb/s",
                        // lastIndexOf gives -1, substring throws, and the catch leaves "32".
                        if (!bitrate.equals("N/A")) {
                            try {
                                if (!TextUtils.isEmpty(bitrate)) {
                                    audioBitrate = bitrate.substring(0, bitrate.lastIndexOf("kb/s")).trim();
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // N/A is passed on unchanged.
                            audioBitrate = bitrate;
                        }
                        String audioSampleRate = "44100";
                        try {
                            // Trims the sample rate the same way, so "44100 Hz" becomes "44100".
                            // N/A passes through, and a value without "Hz" keeps the default.
                            audioSampleRate = !sampleRate.equals("N/A") ? sampleRate.substring(0, sampleRate.lastIndexOf("Hz")).trim() : sampleRate;
                        } catch (Exception e) {
                        }
                        taskRecord = new TaskRecord(duration, audioSampleRate, audioBitrate);
                    } else if ("COMPRESS_VIDEO".equals(currentOperation)) {
                    }
                    // Any other operation leaves taskRecord null, so nothing is published.
                    if (taskRecord != null) {
                        ijkModelLiveData.setValue(taskRecord);
                    }
                }
                // Starts playback directly on the player and sets the flag to match, so the toggle
                // button shows pause.
                mp.start();
                isPlaying = true;
                pause.setImageResource(R.mipmap.icon_pause);
                // Schedules the first hide of the control bar.
                handler.sendEmptyMessage(CONTROLLER_VISIBLE);
                // Duration in milliseconds from the view, cast to int as the max of both seek
                // bars.
                totally = videoView.getDuration();
                if(onGetVideoDurationListener!=null){
                    onGetVideoDurationListener.onDurationObtained(totally);
                }
                seekBar.setMax((int) totally);
                if (!TextUtils.isEmpty(currentOperation) && currentOperation.equals("VIDEO_MUSIC")) {
                    if (recordSeekBar != null) {
                        recordSeekBar.setMax((int) totally);
                    }
                }
                // Labels show whole seconds: 125,900 ms is passed as 125.
                durationTextView.setText(DateUtils.formatDuration((int) (totally / 1000)));
                if (durationTime != null) {
                    durationTime.setText(DateUtils.formatDuration((int) (totally / 1000)));
                }
            }

            @Override
            public void onSeekComplete(IMediaPlayer mp) {

            }

            /**
             * 播放结束后回调
             */
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Clears the flag so the next tap on the button calls start().
                isPlaying = false;
                pause.setImageResource(R.mipmap.icon_play);
                if(onVideoCompleteListener!=null){
                    onVideoCompleteListener.complete();
                }
            }

            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {

            }

            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Both this and onInfo return false without acting on the event.
                return false;
            }

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                // With isVideo off, no resizing happens.
                if (!isVideo)
                    return;
                // Only the first size report per loaded video is applied. loadVideo resets
                // hasChangeSize.
                if (!hasChangeSize) {
                    // The surface view's layout params must be FrameLayout params for this cast.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getSurfaceView().getLayoutParams();
                    // Height takes priority. With actualHeight 600 and a 1280x720 video, the width
                    // becomes 600 / 720 * 1280 = 1066. With rotation 90 the width is 600 and the
                    // height is 600 / 1280 * 720 = 337, then the view is rotated.
                    if (actualHeight != 0) {
                        if (rotation != null) {
                            if (Integer.parseInt(rotation) == 90 || Integer.parseInt(rotation) == 270) {
                                layoutParams.width = actualHeight;
                                layoutParams.height = (int) (((double) actualHeight / (double) width) * height);
                                videoView.setRotation(Integer.parseInt(rotation));
                            } else {
                                layoutParams.width = (int) ((actualHeight / (double) height) * (double) width);
                            }
                        } else {
                            layoutParams.width = (int) ((actualHeight / (double) height) * (double) width);
                        }
                    } else if (actualWidth != 0) {
                        if (rotation != null) {
                            if (Integer.parseInt(rotation) == 90 || Integer.parseInt(rotation) == 270) {
                                layoutParams.width = (int) ((actualWidth / (double) height) * width);
                                layoutParams.height = actualWidth;
                                videoView.setRotation(Integer.parseInt(rotation));
                            } else {
                                layoutParams.height = (int) ((actualWidth / (double) width) * (double) height);
                            }
                        } else {
                            layoutParams.height = (int) ((actualWidth / (double) width) * (double) height);
                        }
                    }
                    videoView.getSurfaceView().setLayoutParams(layoutParams);
                    hasChangeSize = true;
                }
            }
        });
    }

    /**
     * Observers receive the TaskRecord built in onPrepared.
     */
    public MutableLiveData<TaskRecord> getIjkModelLiveData() {
        return ijkModelLiveData;
    }

    /**
     * Zero until the first prepare.
     */
    public long getTotalTime() {
        return totally;
    }

    /**
     * Playback flag kept by this class; start() relies on it to skip a second start.
     */
    private boolean isPlaying = false;

    public boolean isPlaying() {
        // Reports the controller's own flag, set by start(), pause(), onPrepared and onCompletion.
        // It is false while no player is set.
        return videoView == null ? false : isPlaying;
    }

    /**
     * Passing false disables surface resizing in onVideoSizeChanged.
     */
    public MyVideoViewController isVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    /**
     * Clears hasChangeSize so the next size report resizes the surface for this video, then hands
     * the url from setUrl to the player.
     */
    public void loadVideo() {
        hasChangeSize = false;
        videoView.setVideoPath(url);
        if (!TextUtils.isEmpty(rotation)) {
        }
    }

    /**
     * Removes queued messages and runnables, then nulls the handler so a running refresh cannot
     * reschedule. It also drops the activity reference and releases the player.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        handler=null;
        activity=null;
        releaseVideo();
    }

    /**
     * Does nothing until setPlayer has been called; otherwise it switches the button icon to play.
     */
    public void pause() {
        if (videoView != null) {
            isPlaying = false;
            videoView.pause();
            pause.setImageResource(R.mipmap.icon_play);
        }
    }

    /**
     * Requires setPlayer to have been called.
     */
    public void releaseVideo() {
        videoView.releasePlayer();
    }

    /**
     * Always ends by calling start(), so seeking also resumes a paused video; start() does nothing
     * if it is already playing. In VIDEO_MUSIC mode, a seek to 0 first mutes the player once it
     * has been prepared.
     */
    public void seekTo(int position) {
        if (!TextUtils.isEmpty(currentOperation)) {
            if (position == 0 && currentOperation.equals("VIDEO_MUSIC")) {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0f, 0f);
                }
            }
        }
        if (videoView != null) {
            videoView.seekTo(position);
        }
        start();
    }

    public MyVideoViewController setBackImageView(ImageView imageView) {
        this.back = imageView;
        return this;
    }

    /**
     * Looks up the button, back view, seek bar and labels inside the layout by id, replacing any
     * set earlier through the single setters. Call those setters afterwards to override.
     */
    public MyVideoViewController setControllerView(RelativeLayout controllerRl) {
        this.controllerView = controllerRl;
        this.pause = controllerRl.findViewById(R.id.icPlay);
        this.back = controllerRl.findViewById(R.id.back);
        this.seekBar = controllerRl.findViewById(R.id.seekbar);
        this.durationTextView = controllerRl.findViewById(R.id.duration);
        this.positionTextView = controllerRl.findViewById(R.id.position);
        return this;
    }

    public MyVideoViewController setCurrentOperation(String currentOperation) {
        this.currentOperation = currentOperation;
        return this;
    }

    /**
     * Optional second label that receives the duration in onPrepared.
     */
    public MyVideoViewController setDurationOne(TextView duration) {
        this.durationTime = duration;
        return this;
    }

    public MyVideoViewController setDurationTextView(TextView durationTextView) {
        this.durationTextView = durationTextView;
        return this;
    }

    /**
     * Pixel height to fit the video to; it takes priority over setWidth.
     */
    public MyVideoViewController setHeight(int height) {
        this.actualHeight = height;
        return this;
    }

    /**
     * Enables the record bar updates in VIDEO_MUSIC mode.
     */
    public MyVideoViewController setIsRecord(boolean isRecord) {
        this.isRecord = isRecord;
        return this;
    }

    /**
     * When true, onPrepared skips building a TaskRecord.
     */
    public MyVideoViewController setJustPlay(boolean justPlay) {
        this.justPlay = justPlay;
        return this;
    }

    public void setOnGetVideoDurationListener(OnGetVideoDurationListener onGetVideoDurationListener) {
        this.onGetVideoDurationListener = onGetVideoDurationListener;
    }

    public void setOnVideoCompleteListener(OnVideoCompleteListener onVideoCompleteListener) {
        this.onVideoCompleteListener = onVideoCompleteListener;
    }

    public MyVideoViewController setPauseImageView(ImageView imageView) {
        this.pause = imageView;
        return this;
    }

    public MyVideoViewController setPlayer(VideoPlayerIJK videoPlayerIJK) {
        this.videoView = videoPlayerIJK;
        return this;
    }

    public MyVideoViewController setPositionTextView(TextView positionTextView) {
        this.positionTextView = positionTextView;
        return this;
    }

    /**
     * Progress bar and label that follow playback in VIDEO_MUSIC mode with isRecord set.
     */
    public MyVideoViewController setRecordLayout(ProgressBar progressBar, TextView textView) {
        this.recordSeekBar = progressBar;
        this.recordTime = textView;
        return this;
    }

    public MyVideoViewController setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        return this;
    }

    public MyVideoViewController setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Pixel width to fit the video to, used only when no height is set.
     */
    public MyVideoViewController setWidth(int width) {
        this.actualWidth = width;
        return this;
    }

    /**
     * Ignored while the flag says playing or no player is set.
     */
    public void start() {
        if (videoView != null && !isPlaying) {
            isPlaying = true;
            videoView.start();
            pause.setImageResource(R.mipmap.icon_pause);
        }
    }

    /**
     * Invoked from onCompletion after the flag and icon are reset.
     */
    public interface OnVideoCompleteListener {
        void complete();
    }

    /**
     * Receives the duration in milliseconds once per prepare, before the seek bar max is set.
     */
    public interface OnGetVideoDurationListener{
        void onDurationObtained(long totalTime);
    }
}
