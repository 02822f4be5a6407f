package com.ralvaro.viewlib;

import android.widget.TextView;

/**
 * The two buttons of SelectFileTipView.
 */
public interface OnSelectFileListener {
    void onNextClick(TextView view);

    void onBatchClick(TextView view);
}
