/*
 * Adds a second click callback for a row's inner view, as CommonAdapter wires up.
 */
package com.jalvelor.formatfactory.callback;

public interface OnItemTvClickListener extends OnItemClickListener {
    void onTextViewClick(int position);
}
