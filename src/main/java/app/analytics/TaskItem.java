package app.analytics;

import androidx.databinding.ObservableField;

/**
 * One row of the task and error lists (TaskAdapter): name is the file name, sourceType the task's
 * kind as shown, fileName the target format, extra the file type (IMAGE, VIDEO, AUDIO) and
 * sourceName the input path its thumbnail comes from, statusLabel the state as shown (进行中,
 * 待进行, 失败), selected whether it runs as an extreme-speed task.
 */
public class TaskItem {

    public ObservableField<String> name = new ObservableField<String>();
    public ObservableField<String> sourceType = new ObservableField<String>();
    public ObservableField<String> fileName = new ObservableField<String>();
    public ObservableField<String> extra = new ObservableField<String>();
    public ObservableField<String> sourceName = new ObservableField<String>();
    public ObservableField<String> statusLabel = new ObservableField<String>();
    public ObservableField<Integer> progress = new ObservableField<Integer>();
    public ObservableField<Boolean> selected = new ObservableField<Boolean>();

    public TaskItem(String name, String sourceType, String fileName, String extra, String sourceName,
                    String statusLabel, int progress, boolean selected) {
        this.name.set(name);
        this.sourceType.set(sourceType);
        this.fileName.set(fileName);
        this.extra.set(extra);
        this.sourceName.set(sourceName);
        this.statusLabel.set(statusLabel);
        this.progress.set(progress);
        this.selected.set(selected);
    }
}
