package com.ralvaro.viewlib.widget;

import androidx.annotation.NonNull;

/**
 * Receives what a SelectParamView reports: the value confirmed in its picker, or a request to close
 * the sheet that holds it.
 */
public interface SelectParamListener {
    void onValueSelected(@NonNull String value);

    void dismiss();
}
