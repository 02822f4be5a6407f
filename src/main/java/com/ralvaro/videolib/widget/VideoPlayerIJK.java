/*
 * A video widget that plays a path with an IjkMediaPlayer onto a TextureView it holds. The first
 * setVideoPath call only stores the path and adds a TextureView. When that view's SurfaceTexture
 * becomes available, onSurfaceReady calls openVideo. openVideo builds a new player, gives it the
 * path and a Surface over the texture, and starts async preparation. Later setVideoPath calls
 * reuse the view and reopen at once. mediaPlayer is null until the first openVideo and again after
 * release(), and the control methods do nothing while it is null.
 */
package com.ralvaro.videolib.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvaro.videolib.listener.VideoPlayerListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerIJK extends FrameLayout {
    private Context context;
    private TextureView surfaceView;
    private VideoPlayerListener listener;
    /**
     * An empty string marks that no TextureView is in use, and setVideoPath branches on it;
     * release() puts it back to empty.
     */
    private String videoPath;
    private IMediaPlayer mediaPlayer = null;

    /**
     * surfaceChanged opens the video through onSurfaceReady, and the other two callbacks do
     * nothing; the private constructor leaves creation to the outer class.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            onSurfaceReady(VideoPlayerIJK.this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    public VideoPlayerIJK(Context context) {
        super(context);
        videoPath = "";
        init(context);
    }

    public VideoPlayerIJK(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoPath = "";
        init(context);
    }

    public VideoPlayerIJK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoPath = "";
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setFocusable(true);
    }

    /**
     * Both surface callbacks route through here, so a ready surface always means a fresh player
     * for the current videoPath.
     */
    public static void onSurfaceReady(VideoPlayerIJK videoPlayer) {
        videoPlayer.openVideo();
    }

    /**
     * surfaceView must be set and its SurfaceTexture available, or the Surface built below has no
     * texture to wrap; each call discards any earlier player through createPlayer.
     */
    private void openVideo() {
        createPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextureView textureView = surfaceView;
        mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        // This returns before preparation finishes, and the prepared listener, if one is set, is
        // told when it does.
        mediaPlayer.prepareAsync();
    }

    /**
     * 构建一个surface视图
     */
    private void createTextureView() {
        // A view left hidden by release() goes, so views do not pile up across reuses.
        removeView(surfaceView);
        surfaceView = new TextureView(context);

        surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // The first available texture triggers playback setup, so openVideo waits until
                // there is something to draw on.
                onSurfaceReady(VideoPlayerIJK.this);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself when
                // it is destroyed.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        // -1 by -1 is MATCH_PARENT in both directions, so the video fills the frame, centred.
        LayoutParams params = new LayoutParams(-1, -1, Gravity.CENTER);
        surfaceView.setLayoutParams(params);
        addView(surfaceView);
    }

    /**
     * After release() the path is empty again, so the next call adds a fresh TextureView in place
     * of the hidden one. Passing "" also sends the next call down the first branch.
     */
    public void setVideoPath(String path) {
        // TextUtils.equals also treats a null videoPath safely. For example, setVideoPath("a.mp4")
        // on a new widget adds the view and waits for its texture. A following
        // setVideoPath("b.mp4") goes straight to openVideo with the texture already there.
        if (TextUtils.equals("", videoPath)) {
            videoPath = path;
            createTextureView();
        } else {
            videoPath = path;
            openVideo();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Nothing is cleared when no player exists, so a release before any playback leaves the path
     * and view as they were.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            videoPath="";
            if (surfaceView!=null){
                surfaceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns 0 with no player, which callers cannot tell apart from the start of the media.
     */
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public TextureView getSurfaceView() {
        return surfaceView;
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public void seekTo(long msc) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msc);
        }
    }

    /**
     * Only the prepared callback is attached to an existing player; the other six attach when
     * createPlayer next runs.
     */
    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
        if (mediaPlayer!=null){
            mediaPlayer.setOnPreparedListener(listener);
        }
    }

    /**
     * The new view is not added to the layout and gets no texture listener, so only a later
     * setVideoPath on a non-empty path will draw on it.
     */
    public void setSurfaceView(TextureView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * 构建IMediaPlayer
     */
    private void createPlayer() {
        // The old player is stopped, detached from its display and released before it is replaced,
        // so two players never decode at once.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
        }
        IjkMediaPlayer tempPlayer = new IjkMediaPlayer();
        // This sets the native log level for the whole library, not only for this player.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);

        tempPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L);

        mediaPlayer = tempPlayer;
        // One object takes all seven callbacks, so VideoPlayerListener must implement every
        // listener interface these setters accept.
        if (listener != null) {
            mediaPlayer.setOnPreparedListener(listener);
            mediaPlayer.setOnInfoListener(listener);
            mediaPlayer.setOnSeekCompleteListener(listener);
            mediaPlayer.setOnBufferingUpdateListener(listener);
            mediaPlayer.setOnErrorListener(listener);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    @Override
    public void setRotation(float rotation) {
        // surfaceView stays null until setVideoPath or setSurfaceView sets it; until then this
        // does nothing.
        if (surfaceView != null) {
            surfaceView.setRotation(rotation);
        }
    }
}
