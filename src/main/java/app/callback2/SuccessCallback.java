/*
 * Single-method callback signalling completion without passing any value back.
 */
package app.callback2;

public interface SuccessCallback {
    void onSuccess();
}
