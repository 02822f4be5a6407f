/*
 * Callback that signals success and carries no data.
 */
package com.jalvelor.formatfactory.callback;

public interface OnSuccessListener {
    void onSuccess();
}
