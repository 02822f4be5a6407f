package com.ralvaro.viewlib;

import android.view.View;

/**
 * The buttons of WorkSuccessView (home, works, share, copy path), told apart by the view's id.
 */
public interface OnWorkSuccessClickListener {
    void onClick(View view);
}
