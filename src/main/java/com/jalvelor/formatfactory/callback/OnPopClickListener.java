/*
 * Callback for a click that passes back a string value.
 */
package com.jalvelor.formatfactory.callback;

public interface OnPopClickListener {
    void onItemClick(String data);
}
