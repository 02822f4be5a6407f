/*
 * Singleton audio player that extends MediaPlayer but does its work through a separate inner
 * MediaPlayer. playUri and playPath release and recreate that inner player for each new source.
 * Both prepare it synchronously and set the prepared flag, with this object registered as its
 * completion, prepared and error listener. On completion the inner player is stopped and prepared
 * is cleared, so the next start() prepares again before it seeks to zero and plays. stopAndRelease
 * or release frees the inner player when playback is done.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * 音频播放
 */
public class AudioPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * 播放器
     */
    private MediaPlayer player;
    /**
     * 进度监听
     */
    private ProgressListener progressListener;
    /**
     * 单例
     */
    private static AudioPlayer instance;
    /**
     * 是否就绪
     */
    private boolean prepared = false;

    /**
     * 播放完成监听
     */
    private CompletionListener completionListener;

    /**
     * Holds the Uri from the most recent playUri call only. playPath leaves it unchanged, so after
     * playPath it still names an earlier Uri or stays null.
     */
    private Uri dataUri = null;

    private AudioPlayer() {

    }

    public static AudioPlayer getInstance() {
        // Locking on the class makes the null check and the creation one step, so two threads
        // calling at first use still share one instance.
        synchronized (AudioPlayer.class) {
            if (instance == null) {
                instance = new AudioPlayer();
            }
        }
        return instance;
    }

    /**
     * 播放
     */
    public void play() {
        if (player != null)
            player.start();
    }

    public Uri getDataUri() {
        return dataUri;
    }

    /**
     * 播放指定资源
     *
     * @param uri 音频数据 Uri
     */
    public void playUri(Context context, Uri uri) {
        dataUri = uri;
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setDataSource(context, uri);
            // prepare() blocks until the source is ready. prepared turns true only if it returns;
            // on an exception it becomes false.
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            prepared = false;
            e.printStackTrace();
        }
    }

    /**
     * 播放指定路径的音频
     */
    public void playPath(String path) {
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setDataSource(path);
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            prepared = false;
            e.printStackTrace();
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 切换到指定路径的音频
     */
    public void switchSource(String path) {
        try {
            // When not prepared, the new source is loaded and prepared but not started. When
            // already prepared, it is reset, prepared and started at once, and prepared stays
            // true. Every exception is swallowed without a log.
            if (!prepared) {
                player.reset();
                player.setDataSource(path);
                player.prepare();
                prepared = true;
            } else if (player != null) {
                player.reset();
                player.setDataSource(path);
                player.prepare();
                player.start();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getDuration() {
        // The inner duration is in milliseconds, and integer division truncates it to whole
        // seconds: 125,400 ms returns 125. The inner player must already exist.
        return player.getDuration() / 1000;
    }

    @Override
    public void pause() {
        if (player != null)
            player.pause();
    }

    /**
     * 释放播放器资源，用完后需调用
     */
    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 停止并释放播放器，重置就绪状态
     */
    public void stopAndRelease() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
                prepared = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        if (player != null) {
            try {
                // A player stopped by onCompletion or stopAndRelease's path has prepared set to
                // false and must be prepared again before it can start.
                if (!prepared) {
                    player.prepare();
                    prepared = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // seekTo(0) makes start() always play from the beginning, while play() resumes from
            // the current position.
            player.seekTo(0);
            player.start();
        }
    }


    @Override
    public void stop() {
        try {
            // stop() does nothing until prepared is true. It also leaves the flag as it is, unlike
            // stopAndRelease.
            if (!isPrepared()) {
                return;
            }
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }


    @Override
    public boolean isPlaying() {
        if (player != null)
            if (player.isPlaying()) {
                return true;
            }
        return false;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Stopping here and clearing prepared pairs with start(), which sees the flag and prepares
        // again before replaying.
        player.stop();
        prepared = false;
        if (completionListener != null) {
            completionListener.complete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.start();
    }


    public interface CompletionListener {
        void complete();
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }
}
