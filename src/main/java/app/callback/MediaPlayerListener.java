package app.callback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Every player callback VideoPlayerIJK hands on to its listener.
 */
public interface MediaPlayerListener extends IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnVideoSizeChangedListener {
}
