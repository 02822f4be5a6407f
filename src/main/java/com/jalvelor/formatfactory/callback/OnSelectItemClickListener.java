/*
 * Callback that reports a selection by its text.
 */
package com.jalvelor.formatfactory.callback;

public interface OnSelectItemClickListener {
    void itemSelected(String text);
}
