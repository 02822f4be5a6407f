/*
 * Holds one conversion task's display state in observable fields for data binding, so bound views
 * refresh whenever a field is set. The constructor and setFileState both turn an incoming state
 * code (DOING, FINISH, WAIT or FAILED) into a status icon in src and a display label in fileState,
 * so these setters store the label and not the raw code. setIsDelete reads that label back, so a
 * state must be set before it is called, and getDeleted reports the flag it leaves.
 */
package app.model;

import androidx.databinding.ObservableField;

import com.jalvelor.formatfactory.R;

public class ConvertTaskModel {
    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> taskType = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();
    public ObservableField<String> fileMime = new ObservableField<>();
    public ObservableField<String> fileState = new ObservableField<>();
    public ObservableField<String> outputPath = new ObservableField<>();
    /**
     * Status icon resource id, chosen from the state code and replaced by the delete icon when a
     * finished task is deleted.
     */
    public ObservableField<Integer> src = new ObservableField<>();
    /**
     * Secondary icon resource id; only the two audio task types give it a value, and every other
     * type leaves it unset.
     */
    public ObservableField<Integer> src1 = new ObservableField<>();
    public ObservableField<Boolean> isDelete = new ObservableField<>();

    /**
     * The type argument only selects the src1 icon and is not stored, while taskType is stored as
     * given. A state code outside the four known ones leaves both src and fileState unset.
     */
    public ConvertTaskModel(String fileName, String image, String taskType
            , String type, int progress, String fileMime, String fileState, String outputPath) {
        this.fileName.set(fileName);
        this.image.set(image);
        this.taskType.set(taskType);
        this.progress.set(progress);
        this.fileMime.set(fileMime);

        // For example, type EXTRACT_AUDIO sets the music icon, while any other value leaves src1
        // empty.
        if (type.equals("AUDIO_TRANSFORM")
                || type.equals("EXTRACT_AUDIO")) {
            src1.set(R.mipmap.icon_music);
        }

        if (fileState.equals("DOING")) {
            src.set(R.mipmap.icon_jxz);
            this.fileState.set("进行中");
        } else if (fileState.equals("FINISH")) {
            src.set(R.mipmap.icon_ywc);
            this.fileState.set("已完成");
        } else if (fileState.equals("WAIT")) {
            src.set(R.mipmap.icon_djx);
            this.fileState.set("待进行");
        } else if (fileState.equals("FAILED")) {
            src.set(R.mipmap.icon_sb);
            this.fileState.set("失败");
        }
    }

    public void setOutputPath(String newPath) {
        outputPath.set(newPath);
    }

    public String getOutputPath() {
        return outputPath.get();
    }

    /**
     * Uses the same code-to-icon-and-label mapping as the constructor. An unknown code changes
     * nothing, so the task keeps its last known icon and label.
     */
    public void setFileState(String fileState) {
        if (fileState.equals("DOING")) {
            src.set(R.mipmap.icon_jxz);
            this.fileState.set("进行中");
        } else if (fileState.equals("FINISH")) {
            src.set(R.mipmap.icon_ywc);
            this.fileState.set("已完成");
        } else if (fileState.equals("WAIT")) {
            src.set(R.mipmap.icon_djx);
            this.fileState.set("待进行");
        } else if (fileState.equals("FAILED")) {
            src.set(R.mipmap.icon_sb);
            this.fileState.set("失败");
        }
    }

    /**
     * isDelete stays null until setIsDelete runs, so a task that was never marked reports false
     * instead of unboxing null.
     */
    public boolean getDeleted() {
        if (isDelete.get() == null) return false;
        return isDelete.get();
    }

    // Only a finished task can be marked as deleted
    public void setIsDelete(boolean isDelete) {
        // The check compares against the label stored for FINISH, not the code, so a task moved to
        // FINISH through setFileState qualifies. A refused request clears the flag and keeps the
        // current icon and label.
        if (isDelete && fileState.get().equals("已完成")) {
            src.set(R.mipmap.icon_delete);
            this.fileState.set("已删除");
            this.isDelete.set(true);
        } else {
            this.isDelete.set(false);
        }
    }
}
