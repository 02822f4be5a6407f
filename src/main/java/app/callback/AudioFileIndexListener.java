/*
 * Callback that receives AudioFile lists on first load and on later updates.
 */
package app.callback;

import com.jalvelor.formatfactory.model.AudioFile;

import java.util.List;

public interface AudioFileIndexListener {
    void onLoaded(List<AudioFile> list);
    void onUpdated(List<AudioFile> files);
}
