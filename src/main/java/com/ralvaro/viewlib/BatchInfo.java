package com.ralvaro.viewlib;

/**
 * One file of the batch strip and whether it is the selected one.
 */
public class BatchInfo {
    private final String path;
    private boolean selected;

    public BatchInfo(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
