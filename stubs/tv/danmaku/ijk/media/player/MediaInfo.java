/*
 * Stand-in for the IJK player's tv.danmaku.ijk.media.player.MediaInfo, not the vendor's code:
 * what IMediaPlayer.getMediaInfo() returns once prepared; the app reads only mMeta.
 */
package tv.danmaku.ijk.media.player;

public class MediaInfo {

    public IjkMediaMeta mMeta;

    MediaInfo(IjkMediaMeta meta) {
        this.mMeta = meta;
    }
}
