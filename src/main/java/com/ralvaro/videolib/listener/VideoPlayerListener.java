package com.ralvaro.videolib.listener;

import app.callback.MediaPlayerListener;

/**
 * The player callbacks VideoActivity hands to VideoPlayerIJK: the same set as
 * app.callback.MediaPlayerListener, which the built player takes.
 */
public interface VideoPlayerListener extends MediaPlayerListener {
}
