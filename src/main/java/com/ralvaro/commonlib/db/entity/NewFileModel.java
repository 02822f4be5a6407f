/*
 * Defines a Room entity that stores one media-file task per row. Each row holds the file's
 * identity and paths, its task and state labels, encoding settings such as resolution, bitrates,
 * frame rate, sample rate, crf and fades, and its progress, duration, size and batch flag. The
 * constructor fills only the core descriptive fields; every other field keeps its default (empty
 * string, 0 or false) until a setter changes it. Room reads and writes each private field through
 * the getter and setter pairs below, and the class also implements Serializable.
 */
package com.ralvaro.commonlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * With no tableName given, Room names the table after the class, so renaming the class changes the
 * table it maps to.
 */
@Entity
public class NewFileModel extends BaseFileModel implements Serializable {
    /**
     * While id is 0, an insert lets SQLite assign the next rowid. Room's insert returns that key
     * but does not write it back into this object, so a caller that needs it must store it with
     * setId.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    // 文件名称
    @ColumnInfo(name = "fileName")
    @NotNull
    private String fileName = "";
    // 任务会话ID
    @ColumnInfo(name = "taskSessionId")
    private long taskSessionId;
    // 文件MIME类型
    @ColumnInfo(name = "fileMime")
    @NotNull
    private String fileMime = "";
    // 文件状态
    @ColumnInfo(name = "fileState")
    @NotNull
    private String fileState = "";
    // 任务类型
    @ColumnInfo(name = "taskType")
    @NotNull
    private String taskType = "";
    // 文件类型
    @ColumnInfo(name = "fileType")
    @NotNull
    private String fileType = "";
    // 分辨率
    @Nullable
    @ColumnInfo(name = "resolution")
    private String resolution = "";
    // 比特率
    @Nullable
    @ColumnInfo(name = "bitrate")
    private String bitrate = "";
    // 帧率
    @Nullable
    @ColumnInfo(name = "frameRate")
    private String frameRate = "";
    // 进度
    @ColumnInfo(name = "progress")
    private int progress;
    // 输入文件路径
    @ColumnInfo(name = "inputFilePath")
    @NotNull
    private String inputFilePath = "";
    // 输出文件路径
    @ColumnInfo(name = "outputFilePath")
    @NotNull
    private String outputFilePath = "";
    // 声音采样率
    @Nullable
    @ColumnInfo(name = "sampleRate")
    private String sampleRate = "";
    // 声音比特率
    @Nullable
    @ColumnInfo(name = "audioBitRate")
    private String audioBitRate = "";
    // 淡入
    @Nullable
    @ColumnInfo(name = "fadeIn")
    private String fadeIn = "";
    // 淡出
    @Nullable
    @ColumnInfo(name = "fadeOut")
    private String fadeOut = "";
    // 极速模式
    @ColumnInfo(name = "isExtremeSpeed")
    private boolean isExtremeSpeed;
    // 画质crf
    @Nullable
    @ColumnInfo(name = "crf")
    private String crf = "";
    // 时长
    @ColumnInfo(name = "duration")
    private long duration;
    // 文件后缀
    @ColumnInfo(name = "fileExtend")
    @NotNull
    private String fileExtend = "";
    // 任务模式
    @ColumnInfo(name = "taskModel")
    @NotNull
    private String taskModel = "";
    // 文件大小
    @ColumnInfo(name = "fileSize")
    private long fileSize;
    // 是否为批量任务
    @ColumnInfo(name = "isBatch")
    private boolean isBatch;

    /**
     * Room builds rows through this only constructor by matching parameter names to field names.
     * Output path comes before input path, and both are Strings, so swapped arguments still
     * compile. id, taskSessionId, progress, duration and isExtremeSpeed stay 0 or false here, and
     * the nullable strings stay "".
     */
    public NewFileModel(@NotNull String fileName, @NotNull String fileMime, @NotNull String fileType, @NotNull String fileState, @NotNull String taskType, long fileSize, @NotNull String outputFilePath, @NotNull String inputFilePath, boolean isBatch) {
        super();
        this.fileName = fileName;
        this.fileMime = fileMime;
        this.fileType = fileType;
        this.fileState = fileState;
        this.taskType = taskType;
        this.fileSize = fileSize;
        this.outputFilePath = outputFilePath;
        this.inputFilePath = inputFilePath;
        this.isBatch = isBatch;
    }


    /**
     * Each nullable getter returns "" for a fresh object and null only after a setter stored null,
     * so callers must treat both as unset.
     */
    @Nullable
    public final String getAudioBitRate() {
        return this.audioBitRate;
    }

    @Nullable
    public final String getBitrate() {
        return this.bitrate;
    }

    @Nullable
    public final String getCrf() {
        return this.crf;
    }

    /**
     * Stays 0 until setDuration is called, because the constructor does not take a duration.
     */
    public final long getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getFadeIn() {
        return this.fadeIn;
    }

    @Nullable
    public final String getFadeOut() {
        return this.fadeOut;
    }

    @NotNull
    public final String getFileExtend() {
        return this.fileExtend;
    }

    @NotNull
    public final String getFileMime() {
        return this.fileMime;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    @NotNull
    public final String getFileState() {
        return this.fileState;
    }

    @NotNull
    public final String getFileType() {
        return this.fileType;
    }

    @Nullable
    public final String getFrameRate() {
        return this.frameRate;
    }

    /**
     * Returns 0 for an object that has not been inserted and has not had setId called.
     */
    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getInputFilePath() {
        return this.inputFilePath;
    }

    @NotNull
    public final String getOutputFilePath() {
        return this.outputFilePath;
    }

    /**
     * Starts at 0 and changes only through setProgress.
     */
    public final int getProgress() {
        return this.progress;
    }

    @Nullable
    public final String getResolution() {
        return this.resolution;
    }

    @Nullable
    public final String getSampleRate() {
        return this.sampleRate;
    }

    @NotNull
    public final String getTaskModel() {
        return this.taskModel;
    }

    /**
     * Stays 0 unless setTaskSessionId is called, because the constructor does not take a session
     * ID.
     */
    public final long getTaskSessionId() {
        return this.taskSessionId;
    }

    @NotNull
    public final String getTaskType() {
        return this.taskType;
    }

    /**
     * Room stores this boolean column as an integer 0 or 1. It reaches the field isBatch through
     * this getter and setBatch, so renaming either can break the column mapping.
     */
    public final boolean isBatch() {
        return this.isBatch;
    }

    /**
     * Like isBatch, this flag starts false and is stored as 0 or 1.
     */
    public final boolean isExtremeSpeed() {
        return this.isExtremeSpeed;
    }

    /**
     * The nullable setters store null as given, replacing the "" default, and a later read returns
     * null.
     */
    public final void setAudioBitRate(@Nullable String audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public final void setBatch(boolean isBatch) {
        this.isBatch = isBatch;
    }

    public final void setBitrate(@Nullable String bitrate) {
        this.bitrate = bitrate;
    }

    public final void setCrf(@Nullable String crf) {
        this.crf = crf;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setExtremeSpeed(boolean isExtremeSpeed) {
        this.isExtremeSpeed = isExtremeSpeed;
    }

    public final void setFadeIn(@Nullable String fadeIn) {
        this.fadeIn = fadeIn;
    }

    public final void setFadeOut(@Nullable String fadeOut) {
        this.fadeOut = fadeOut;
    }

    /**
     * The constructor does not set the file extension, so it stays "" until this setter is called.
     */
    public final void setFileExtend(@NotNull String fileExtend) {
        this.fileExtend = fileExtend;
    }

    public final void setFileMime(@NotNull String fileMime) {
        this.fileMime = fileMime;
    }

    public final void setFileName(@NotNull String fileName) {
        this.fileName = fileName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Accepts any string with no check against a fixed set of states.
     */
    public final void setFileState(@NotNull String fileState) {
        this.fileState = fileState;
    }

    public final void setFileType(@NotNull String fileType) {
        this.fileType = fileType;
    }

    public final void setFrameRate(@Nullable String frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * A nonzero id makes an insert use that exact key instead of a generated one. Room's update
     * and delete calls also match rows on this key.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setInputFilePath(@NotNull String inputFilePath) {
        this.inputFilePath = inputFilePath;
    }

    public final void setOutputFilePath(@NotNull String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    /**
     * Stores any int unchanged; no range such as 0 to 100 is enforced here.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setResolution(@Nullable String resolution) {
        this.resolution = resolution;
    }

    public final void setSampleRate(@Nullable String sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * The constructor does not take a task model, so this stays "" until set.
     */
    public final void setTaskModel(@NotNull String taskModel) {
        this.taskModel = taskModel;
    }

    public final void setTaskSessionId(long taskSessionId) {
        this.taskSessionId = taskSessionId;
    }

    /**
     * Overwrites the task type given to the constructor, with no validation.
     */
    public final void setTaskType(@NotNull String taskType) {
        this.taskType = taskType;
    }
}
