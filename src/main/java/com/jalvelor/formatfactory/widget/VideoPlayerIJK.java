/*
 * Hosts a TextureView and an IJK media player inside this layout. The first setVideoPath only
 * builds the TextureView. When the view's surface becomes available, its listener calls
 * onSurfaceReady, and that runs openVideo. openVideo swaps in a fresh player, points it at
 * videoPath, gives it the surface and starts an async prepare. Later setVideoPath calls reopen at
 * once. releasePlayer clears videoPath, so the next setVideoPath builds a new view again. The
 * public playback controls act on mediaPlayer only while it exists and do nothing otherwise.
 */
package com.jalvelor.formatfactory.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.MediaPlayerListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerIJK extends FrameLayout {

    /**
     * Null until the first openVideo and again after releasePlayer; each public control checks it
     * before use.
     */
    private IMediaPlayer mediaPlayer = null;
    private TextureView textureView;
    /**
     * The empty string marks "no view built for the current session"; setVideoPath compares
     * against it to choose between building a view and reopening.
     */
    private String videoPath = "";
    /**
     * Copied onto each new player in createPlayer, so it must be set before setVideoPath for a
     * player to get all seven callbacks.
     */
    private MediaPlayerListener listener;
    private Context context;


    public VideoPlayerIJK(@NonNull Context context) {
        super(context);
        setupContext(context);
    }

    public VideoPlayerIJK(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupContext(context);
    }

    public VideoPlayerIJK(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupContext(context);
    }

    /**
     * The previous player is stopped, detached and released before the new one is made, so this
     * view drives one native player at a time.
     */
    private void createPlayer(){
        if (mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
        }

        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        // native_setLogLevel is a static call, so the debug level is not tied to this instance.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);//根据设置自动旋转

        mediaPlayer = ijkMediaPlayer;
        // With no listener the player runs without callbacks; a later setListener wires up only
        // the prepared callback on the live player.
        if(listener != null){
            mediaPlayer.setOnPreparedListener(listener);
            mediaPlayer.setOnInfoListener(listener);
            mediaPlayer.setOnSeekCompleteListener(listener);
            mediaPlayer.setOnBufferingUpdateListener(listener);

            mediaPlayer.setOnErrorListener(listener);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setOnVideoSizeChangedListener(listener);

        }
    }

    private void createTextureView(){
        // A view left hidden by releasePlayer() goes, so views do not pile up across reuses.
        removeView(textureView);
        textureView = new TextureView(context);
        // Playback starts from onSurfaceTextureAvailable, so openVideo runs only once the new view
        // is attached and has a SurfaceTexture.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                onSurfaceReady(VideoPlayerIJK.this);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself once
                // this callback returns.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,Gravity.CENTER);
        textureView.setLayoutParams(params);
        addView(textureView);

    }

    /**
     * The surfaceChanged callback, not surfaceCreated, opens the video, so each size or format
     * change builds a new player.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {

        private SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            onSurfaceReady(VideoPlayerIJK.this);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    /**
     * Both surface callbacks route through here, and each call replaces the current player.
     */
    public static void onSurfaceReady(VideoPlayerIJK textureVideoView) {
        textureVideoView.openVideo();
    }

    private void setupContext(Context context){
        this.context = context;
        this.setFocusable(true);
    }

    /**
     * Needs textureView to hold an available SurfaceTexture, because its surface is wrapped below.
     * createPlayer runs first so that the data source and surface go to the new player.
     */
    private void openVideo() {
        createPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        // 播放
        mediaPlayer.prepareAsync();
    }

    public void pause(){
        if(mediaPlayer != null)
            mediaPlayer.pause();
    }


    /**
     * Clearing videoPath to "" sends the next setVideoPath down the first-call branch, which
     * replaces the TextureView. Until then the old one is set to GONE.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            videoPath = "";
            if(textureView != null)
                textureView.setVisibility(GONE);
        }
    }


    public long getCurrentPosition(){
        if(mediaPlayer != null)
            return mediaPlayer.getCurrentPosition();
        else
            return 0;
    }

    public long getDuration(){

        if(mediaPlayer != null)
            return mediaPlayer.getDuration();
        else
            return 0;

    }

    public TextureView getSurfaceView(){
        return textureView;
    }

    /**
     * Unlike releasePlayer, this keeps the player object and videoPath, so the next setVideoPath
     * takes the reopen branch.
     */
    public void reset(){

        if(mediaPlayer != null)
            mediaPlayer.reset();

    }

    public void seekTo(long position){

        if(mediaPlayer != null)
            mediaPlayer.seekTo(position);

    }

    public void start(){

        if(mediaPlayer != null)
            mediaPlayer.start();

    }

    public void stop(){

        if(mediaPlayer != null)
            mediaPlayer.stop();

    }

    /**
     * On a live player only the prepared listener changes; the other six callbacks keep going to
     * the old listener until createPlayer runs again.
     */
    public void setListener(MediaPlayerListener mediaPlayerListener){
        this.listener = mediaPlayerListener;
        if(mediaPlayer != null)
            mediaPlayer.setOnPreparedListener(mediaPlayerListener);

    }


    @Override
    public void setRotation(float angle){
        // Rotates only the video view, not this layout. textureView exists only after the first
        // setVideoPath or setSurfaceView; before that this does nothing.
        if (textureView != null) {
            textureView.setRotation(angle);
        }
    }

    /**
     * Only swaps the reference: the view is not added to this layout and gets no surface listener
     * here, so it is used only when openVideo runs later.
     */
    public void setSurfaceView(TextureView textureView){
        this.textureView = textureView;
    }

    /**
     * Example: setVideoPath("a.mp4") builds a view and the surface callback opens it; a later
     * setVideoPath("b.mp4") calls openVideo straight away. A path of "" leaves videoPath empty, so
     * the next call takes the first branch again.
     */
    public void setVideoPath(String path) {
        if (TextUtils.equals("", videoPath)) {
            videoPath = "" + path;
            videoPath = path;
            createTextureView();

        } else {
            videoPath = path;
            openVideo();
        }
    }

}
