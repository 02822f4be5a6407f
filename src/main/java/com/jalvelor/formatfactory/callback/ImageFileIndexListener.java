package com.jalvelor.formatfactory.callback;

import com.jalvelor.formatfactory.model.ImageFile;

import java.util.List;

/**
 * Delivers indexed image files on success, or a list on timeout.
 */
public interface ImageFileIndexListener {
    void success(List<ImageFile> list);
    void timeout(List<ImageFile> files);
}
