/*
 * Callback that receives ImageFile lists on first load and on later updates.
 */
package app.callback;

import com.jalvelor.formatfactory.model.ImageFile;

import java.util.List;

public interface ImageFileIndexListener {
    void onLoaded(List<ImageFile> list);
    void onUpdated(List<ImageFile> files);
}
