/*
 * Stand-in for the IJK player's tv.danmaku.ijk.media.player.IjkLibLoader, not the vendor's code:
 * the app only passes null where this type is taken (IjkMediaPlayer.loadLibrariesOnce), and the
 * stand-in loads no native library, so it has no members.
 */
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
