package com.jalvelor.formatfactory.callback;

import com.jalvelor.formatfactory.model.VideoFile;

import java.util.List;

/**
 * Delivers indexed video files on success, or a list on timeout.
 */
public interface VideoFileIndexListener {
    void success(List<VideoFile> list);
    void timeout(List<VideoFile> files);
}
