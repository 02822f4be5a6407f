package app.analytics;

import androidx.databinding.ObservableField;

/**
 * One row of the task and error lists (TaskAdapter): name is the file name, taskTypeName the
 * task's kind as shown, fileMime the target format, fileType the file type (IMAGE, VIDEO, AUDIO)
 * and inputFilePath the input path its thumbnail comes from, statusLabel the state as shown
 * (进行中, 待进行, 失败), extremeSpeed whether it runs as an extreme-speed task.
 */
public class TaskItem {

    public ObservableField<String> name = new ObservableField<String>();
    public ObservableField<String> taskTypeName = new ObservableField<String>();
    public ObservableField<String> fileMime = new ObservableField<String>();
    public ObservableField<String> fileType = new ObservableField<String>();
    public ObservableField<String> inputFilePath = new ObservableField<String>();
    public ObservableField<String> statusLabel = new ObservableField<String>();
    public ObservableField<Integer> progress = new ObservableField<Integer>();
    public ObservableField<Boolean> extremeSpeed = new ObservableField<Boolean>();

    public TaskItem(String name, String taskTypeName, String fileMime, String fileType, String inputFilePath,
                    String statusLabel, int progress, boolean extremeSpeed) {
        this.name.set(name);
        this.taskTypeName.set(taskTypeName);
        this.fileMime.set(fileMime);
        this.fileType.set(fileType);
        this.inputFilePath.set(inputFilePath);
        this.statusLabel.set(statusLabel);
        this.progress.set(progress);
        this.extremeSpeed.set(extremeSpeed);
    }
}
