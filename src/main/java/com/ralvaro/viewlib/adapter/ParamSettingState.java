package com.ralvaro.viewlib.adapter;

/**
 * Whether the settings rows can be edited: NO_BATCH for one file, BATCH_UNABLE when several files
 * are converted together, which keeps every file's own parameters.
 */
public enum ParamSettingState {
    NO_BATCH,
    BATCH_UNABLE
}
