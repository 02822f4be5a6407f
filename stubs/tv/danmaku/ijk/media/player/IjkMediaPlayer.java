/*
 * Stand-in for the IJK player's tv.danmaku.ijk.media.player.IjkMediaPlayer, not the vendor's
 * code: a player device without the device. It loads no native library and decodes nothing.
 * prepareAsync probes the file with ffprobe on a worker thread, then on the main looper reports
 * onPrepared and onVideoSizeChanged with the file's real metadata, or onError when the file can't
 * be probed. While started, the position advances with the clock (SystemClock.uptimeMillis) and
 * onCompletion comes when it reaches the duration. All listeners are called on the main looper;
 * call the player from the main thread.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo;

import java.io.IOException;

import standin.ffmpeg.FfmpegRunner;

public class IjkMediaPlayer implements IMediaPlayer {

    /** Log level; the stand-in writes no native log. */
    public static final int IJK_LOG_DEBUG = 3;
    /** Option category; the stand-in has no options that change anything. */
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** onError's "what" when the file can't be probed. */
    private static final int ERROR_WHAT_UNPLAYABLE = 1;
    private static final int ERROR_EXTRA_NONE = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String path;
    /** Bumped by reset/release so a probe still running for an old source is dropped. */
    private volatile int generation;
    private boolean prepared;
    private boolean playing;
    private MediaInfo mediaInfo;
    private long durationMs;
    /** Position when last paused, seeked or started. */
    private long basePositionMs;
    /** SystemClock.uptimeMillis() when playing last (re)started from basePositionMs. */
    private long playingSinceMs;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            playing = false;
            basePositionMs = durationMs;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public IjkMediaPlayer() {
    }

    /** Loads nothing: the stand-in has no native library. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /** Does nothing: there is no native profiler. */
    public static void native_profileBegin(String libName) {
    }

    /** Does nothing: there is no native log. */
    public static void native_setLogLevel(int level) {
    }

    /** Accepted and ignored: nothing is decoded or rendered. */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        this.path = path;
    }

    /** Ignored: nothing is rendered. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /** Ignored: nothing is rendered. */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void prepareAsync() {
        final String source = path;
        final int token = generation;
        Thread probe = new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaCodecInfo info = source == null ? null : FfmpegRunner.probe(source);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token == generation) {
                            onProbed(info);
                        }
                    }
                });
            }
        }, "ijk-standin-prepare");
        probe.setDaemon(true);
        probe.start();
    }

    private void onProbed(MediaCodecInfo info) {
        if (info == null) {
            if (onErrorListener != null) {
                onErrorListener.onError(this, ERROR_WHAT_UNPLAYABLE, ERROR_EXTRA_NONE);
            }
            return;
        }
        IjkMediaMeta meta = new IjkMediaMeta(info);
        mediaInfo = new MediaInfo(meta);
        durationMs = meta.mDurationUS / 1000;
        basePositionMs = 0;
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
        MediaCodecInfo.VideoStream video = info.getVideoStream();
        if (video != null && video.getWidth() > 0 && video.getHeight() > 0
                && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, video.getWidth(), video.getHeight(), 1, 1);
        }
    }

    /** Plays on from the current position; from the start again after completion. */
    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePositionMs >= durationMs) {
            basePositionMs = 0;
        }
        playing = true;
        playingSinceMs = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        basePositionMs = getCurrentPosition();
        playing = false;
        mainHandler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        basePositionMs = 0;
    }

    @Override
    public void reset() {
        generation++;
        mainHandler.removeCallbacks(completion);
        path = null;
        prepared = false;
        playing = false;
        mediaInfo = null;
        durationMs = 0;
        basePositionMs = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return basePositionMs;
        }
        long position = basePositionMs + (SystemClock.uptimeMillis() - playingSinceMs);
        return Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        basePositionMs = Math.max(0, Math.min(msec, durationMs));
        if (playing) {
            playingSinceMs = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    /** Ignored: nothing is heard. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        mainHandler.postDelayed(completion, durationMs - basePositionMs);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Accepted and never called: nothing is buffered. */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Accepted and never called: the stand-in has no info events. */
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }
}
