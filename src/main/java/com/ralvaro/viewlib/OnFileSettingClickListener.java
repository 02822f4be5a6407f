package com.ralvaro.viewlib;

/**
 * What FormatView and FileSettingView report to the configure screen.
 */
public interface OnFileSettingClickListener {
    /** The target format was changed in the format sheet. */
    void onFormatChanged();

    void onCodecClick();

    void onUserHelperClick();

    void onFormatClick();

    void onFeedbackClick();

    /** A parameter (name, resolution, bit rate, ...) was changed. */
    void onParamChanged();
}
