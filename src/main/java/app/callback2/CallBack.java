package app.callback2;

/**
 * Called when the user confirms a dialog.
 */
public interface CallBack {
    void onEnable();
}
