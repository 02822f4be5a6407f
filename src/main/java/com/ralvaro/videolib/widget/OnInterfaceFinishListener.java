package com.ralvaro.videolib.widget;

/**
 * Told when the back button of VideoController is tapped.
 */
public interface OnInterfaceFinishListener {
    void onFinish();
}
