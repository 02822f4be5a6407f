/*
 * Callback that reports an item click by adapter position; CommonAdapter uses it for plain
 * layouts.
 */
package com.jalvelor.formatfactory.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
