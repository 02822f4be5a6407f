/*
 * Callback that receives VideoFile lists on first load and on later updates.
 */
package app.callback;

import com.jalvelor.formatfactory.model.VideoFile;

import java.util.List;

public interface VideoFileIndexListener {
    void onLoaded(List<VideoFile> list);
    void onUpdated(List<VideoFile> files);
}
