package com.ralvaro.videolib;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.activity.BaseActivity;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;
import com.ralvaro.videolib.listener.VideoPlayerListener;
import com.ralvaro.videolib.widget.OnInterfaceFinishListener;
import com.ralvaro.videolib.widget.VideoController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Screen base that plays one file in the layout's container (getContainer): a VideoPlayerIJK
 * with a VideoController over it. Subclasses call setVideoParams, initVideoPlayer and then
 * loadPlayer; playback starts once the player is prepared.
 */
public abstract class VideoActivity extends BaseActivity {

    private VideoPlayerIJK videoPlayer;
    private VideoController controller;
    private String videoPath = "";
    private String currentFormat = "";
    private String format = "";
    private MediaType mediaType = MediaType.VIDEO;
    /**
     * Clockwise degrees from the file's metadata, given to the player's video view when prepared.
     */
    private int rotation;
    private OnVideoErrorListener onVideoErrorListener;

    public abstract int getLayoutId();

    /**
     * Id of the layout's view the player goes into.
     */
    public abstract int getContainer();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Null until initVideoPlayer.
     */
    public VideoController getController() {
        return controller;
    }

    public String getCurrentFormat() {
        return currentFormat;
    }

    public void setCurrentFormat(String currentFormat) {
        this.currentFormat = currentFormat;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Shows the format label on the player.
     */
    public void setFormat(String format) {
        this.format = format;
        if (controller != null && format != null) {
            controller.setFormat(format);
        }
    }

    public void setVideoParams(MediaType type, int rotation) {
        this.mediaType = type;
        this.rotation = rotation;
    }

    public void initVideoPlayer() {
        ViewGroup container = findViewById(getContainer());
        videoPlayer = new VideoPlayerIJK(this);
        controller = new VideoController(this);
        container.addView(videoPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (currentFormat != null) {
            controller.setFormat(currentFormat);
        }
        controller.setOnInterfaceFinishListener(new OnInterfaceFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        videoPlayer.setListener(new VideoPlayerListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoPlayer.setRotation(rotation);
                // A still image has nothing to play or seek.
                controller.setVisibility(mediaType == MediaType.IMAGE ? View.GONE : View.VISIBLE);
                controller.setVideoParams(videoPlayer);
                videoPlayer.start();
            }

            @Override
            public void onCompletion(IMediaPlayer mp) {
                controller.playComplete();
            }

            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (onVideoErrorListener != null) {
                    onVideoErrorListener.onError(videoPath, "what=" + what + ", extra=" + extra);
                }
                return true;
            }

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onSeekComplete(IMediaPlayer mp) {
            }

            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            }

            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            }
        });
    }

    /**
     * Opens the file in the player made by initVideoPlayer.
     */
    public void loadPlayer(String path) {
        videoPath = path;
        if (videoPlayer != null) {
            videoPlayer.setVideoPath(path);
        }
    }

    public void onVideoError(OnVideoErrorListener listener) {
        this.onVideoErrorListener = listener;
    }

    /**
     * Called when a rewarded ad is closed; subclasses that show ads go on from here.
     */
    public void onAdClose() {
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.releaseVideo();
        }
        super.onDestroy();
    }

    public interface OnVideoErrorListener {
        void onError(String filePath, String errorMsg);
    }
}
