/*
 * Stand-in for the IJK player's tv.danmaku.ijk.media.player.IMediaPlayer, not the vendor's code:
 * the player members and listener types the app uses. IjkMediaPlayer is the one implementation.
 */
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Declares only part of the library's player interface. The real interface also has members such
 * as isPlaying, getVideoWidth and getVideoHeight, so code built against this interface can call
 * only the methods and listener types shown here.
 */
public interface IMediaPlayer {

    void setDataSource(String path) throws IOException;

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    /** Milliseconds. */
    long getCurrentPosition();

    /** Milliseconds; 0 until prepared. */
    long getDuration();

    /** Milliseconds. */
    void seekTo(long msec);

    void setVolume(float leftVolume, float rightVolume);

    /** The prepared file's metadata; null until prepared. */
    MediaInfo getMediaInfo();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
