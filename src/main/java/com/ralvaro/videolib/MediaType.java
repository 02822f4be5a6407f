package com.ralvaro.videolib;

/**
 * What the player of VideoActivity shows: a video, an audio file, or a still image.
 */
public enum MediaType {
    VIDEO,
    AUDIO,
    IMAGE
}
