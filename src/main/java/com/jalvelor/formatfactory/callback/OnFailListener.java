/*
 * Callback that reports a failure and carries a string payload.
 */
package com.jalvelor.formatfactory.callback;

public interface OnFailListener {
    void onFail(String data);
}
