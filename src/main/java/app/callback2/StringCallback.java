/*
 * Single-method callback that hands back one String result to its implementer.
 */
package app.callback2;

public interface StringCallback {
    void onResult(String result);
}
