/*
 * Callback that reports which position was selected.
 */
package com.jalvelor.formatfactory.callback;

public interface OnOperationItemClickListener {
    void itemSelected(int position);
}
