package com.ralvaro.viewlib;

/**
 * BatchListView: the file at index was picked.
 */
public interface OnFileChangedListener {
    void onFileChanged(String path, int index);
}
