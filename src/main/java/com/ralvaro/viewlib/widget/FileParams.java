package com.ralvaro.viewlib.widget;

/**
 * The parameter a SelectParamView edits; each constant picks the picker it shows.
 */
public enum FileParams {
    fileName,
    resolution,
    videoBitrate,
    frameRate,
    audioBitrate,
    workFilter,
    sampleRate,
    fadeIn,
    fadeOut,
    format
}
