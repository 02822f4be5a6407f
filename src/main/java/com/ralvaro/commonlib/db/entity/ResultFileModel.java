package com.ralvaro.commonlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity
public class ResultFileModel extends BaseFileModel implements Serializable {
    /**
     * When a row is inserted with id 0, Room assigns a new row id. An object built in code keeps 0
     * here until setId is called or the row is read back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Each string starts as "", so a new record holds no null text even if its setter is never
     * called.
     */
    @ColumnInfo(name = "fileName")
    private @NotNull
    String fileName = "";
    @ColumnInfo(name = "fileMime")
    private @NotNull
    String fileMime = "";
    @ColumnInfo(name = "fileState")
    private @NotNull
    String fileState = "";
    @ColumnInfo(name = "taskType")
    private @NotNull
    String taskType = "";
    @ColumnInfo(name = "fileType")
    private @NotNull
    String fileType = "";
    /**
     * Resolution, bitrate and frame rate are kept as free text; nothing in this class parses or
     * range-checks them.
     */
    @ColumnInfo(name = "resolution")
    private @NotNull
    String resolution = "";
    @ColumnInfo(name = "bitrate")
    private @NotNull
    String bitrate = "";
    @ColumnInfo(name = "frameRate")
    private @NotNull
    String frameRate = "";
    @ColumnInfo(name = "inputFilePath")
    private @NotNull
    String inputFilePath = "";
    @ColumnInfo(name = "outputFilePath")
    private @NotNull
    String outputFilePath = "";
    @ColumnInfo(name = "sampleRate")
    private @NotNull
    String sampleRate = "";
    @ColumnInfo(name = "audioBitRate")
    private @NotNull
    String audioBitRate = "";
    @ColumnInfo(name = "fadeIn")
    private @NotNull
    String fadeIn = "";
    @ColumnInfo(name = "fadeOut")
    private @NotNull
    String fadeOut = "";
    @ColumnInfo(name = "crf")
    private @NotNull
    String crf = "";
    @ColumnInfo(name = "fileExtend")
    private @NotNull
    String fileExtend = "";
    @ColumnInfo(name = "taskModel")
    private @NotNull
    String taskModel = "";
    /**
     * This is the only numeric field set by the constructor.
     */
    @ColumnInfo(name = "fileSize")
    private long fileSize;

    /**
     * The constructor does not set this, so it stays 0 until setDuration is called.
     */
    @ColumnInfo(name = "duration")
    private long duration;

    @ColumnInfo(name = "isExtremeSpeed")
    private boolean isExtremeSpeed;

    @ColumnInfo(name = "isBatch")
    private boolean isBatch;

    /**
     * All accessors are final, so a subclass cannot change how Room reads or writes these columns.
     */
    public final boolean isExtremeSpeed() {
        return isExtremeSpeed;
    }

    public final void setExtremeSpeed(boolean extremeSpeed) {
        isExtremeSpeed = extremeSpeed;
    }

    public final boolean isBatch() {
        return isBatch;
    }

    public final void setBatch(boolean batch) {
        isBatch = batch;
    }

    public final long getTaskSessionId() {
        return taskSessionId;
    }

    public final void setTaskSessionId(long taskSessionId) {
        this.taskSessionId = taskSessionId;
    }

    /**
     * This field is declared after its accessors, but Room maps it like every other field. It
     * stays 0 unless setTaskSessionId is called.
     */
    @ColumnInfo(name = "taskSessionId")
    private long taskSessionId;

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }
    /**
     * Starts at 0. The setter stores any int as given, with no clamping to a range.
     */
    @ColumnInfo(name = "progress")
    private  int progress;

    /**
     * Several parameters are adjacent strings of the same type, and outputFilePath comes before
     * inputFilePath. Swapped arguments still compile, so callers must keep this exact order.
     */
    public ResultFileModel(@NotNull String fileName,
                           @NotNull String fileMime,
                           @NotNull String fileType,
                           @NotNull String fileState,
                           @NotNull String taskType,
                           long fileSize,
                           @NotNull String outputFilePath,
                           @NotNull String inputFilePath,
                           boolean isBatch) {
        // These assignments replace the "" defaults. Fields not listed here keep their defaults.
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

    public final long getId() {
        return id;
    }

    /**
     * Setting a nonzero id before an insert makes Room use that value instead of generating one.
     */
    public final void setId(long id) {
        this.id = id;
    }

    @NotNull
    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(@NotNull String fileName) {
        this.fileName = fileName;
    }

    @NotNull
    public final String getFileMime() {
        return fileMime;
    }

    public final void setFileMime(@NotNull String fileMime) {
        this.fileMime = fileMime;
    }

    @NotNull
    public final String getFileState() {
        return fileState;
    }

    public final void setFileState(@NotNull String fileState) {
        this.fileState = fileState;
    }

    @NotNull
    public final String getTaskType() {
        return taskType;
    }

    public final void setTaskType(@NotNull String taskType) {
        this.taskType = taskType;
    }

    @NotNull
    public final String getFileType() {
        return fileType;
    }

    public final void setFileType(@NotNull String fileType) {
        this.fileType = fileType;
    }

    @NotNull
    public final String getResolution() {
        return resolution;
    }

    public final void setResolution(@NotNull String resolution) {
        this.resolution = resolution;
    }

    @NotNull
    public final String getBitrate() {
        return bitrate;
    }

    public final void setBitrate(@NotNull String bitrate) {
        this.bitrate = bitrate;
    }

    @NotNull
    public final String getFrameRate() {
        return frameRate;
    }

    public final void setFrameRate(@NotNull String frameRate) {
        this.frameRate = frameRate;
    }

    @NotNull
    public final String getInputFilePath() {
        return inputFilePath;
    }

    public final void setInputFilePath(@NotNull String inputFilePath) {
        this.inputFilePath = inputFilePath;
    }

    @NotNull
    public final String getOutputFilePath() {
        return outputFilePath;
    }

    public final void setOutputFilePath(@NotNull String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    @NotNull
    public final String getSampleRate() {
        return sampleRate;
    }

    public final void setSampleRate(@NotNull String sampleRate) {
        this.sampleRate = sampleRate;
    }

    @NotNull
    public final String getAudioBitRate() {
        return audioBitRate;
    }

    public final void setAudioBitRate(@NotNull String audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    @NotNull
    public final String getFadeIn() {
        return fadeIn;
    }

    public final void setFadeIn(@NotNull String fadeIn) {
        this.fadeIn = fadeIn;
    }

    @NotNull
    public final String getFadeOut() {
        return fadeOut;
    }

    public final void setFadeOut(@NotNull String fadeOut) {
        this.fadeOut = fadeOut;
    }

    @NotNull
    public final String getCrf() {
        return crf;
    }

    public final void setCrf(@NotNull String crf) {
        this.crf = crf;
    }

    @NotNull
    public final String getFileExtend() {
        return fileExtend;
    }

    /**
     * Like the other text setters, this only replaces the stored value and does not check its
     * format.
     */
    public final void setFileExtend(@NotNull String fileExtend) {
        this.fileExtend = fileExtend;
    }

    @NotNull
    public final String getTaskModel() {
        return taskModel;
    }

    public final void setTaskModel(@NotNull String taskModel) {
        this.taskModel = taskModel;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final long getDuration() {
        return duration;
    }

    /**
     * The unit of this value is not fixed by this class; callers must agree on one.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
    }
}
