/*
 * Single-method callback that delivers one int value to its implementer.
 */
package app.callback2;

public interface IntCallback {
    void onValue(int value);
}
