package com.jalvelor.formatfactory.callback;

import com.jalvelor.formatfactory.model.AudioFile;

import java.util.List;

/**
 * Delivers indexed audio files on success, or a list on timeout.
 */
public interface AudioFileIndexListener {
    void success(List<AudioFile> list);
    void timeout(List<AudioFile> files);
}
