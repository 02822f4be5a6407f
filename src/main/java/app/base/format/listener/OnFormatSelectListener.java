package app.base.format.listener;

/**
 * Receives the position of the format picked in the format grid.
 */
public interface OnFormatSelectListener {
    void onFormatSelected(int position);
}
