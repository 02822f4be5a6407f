package com.ralvaro.commonlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity
public class ErrorFileModel extends BaseFileModel implements Serializable {

    /**
     * Kept as its own column next to fileName. The constructor never sets it, so it stays empty
     * unless setFileExtend is called after construction.
     */
    @ColumnInfo(name = "fileExtend")
    @NotNull
    private String fileExtend = "";
    @NotNull
    public final String getFileExtend() {
        return fileExtend;
    }
    public final void setFileExtend(@NotNull String file_extend) {
        fileExtend = file_extend;
    }

    @ColumnInfo(name = "isExtremeSpeed")
    private boolean isExtremeSpeed;
    public final boolean isExtremeSpeed() {
        return isExtremeSpeed;
    }
    public final void setExtremeSpeed(boolean extremeSpeed) {
        isExtremeSpeed = extremeSpeed;
    }

    /**
     * A plain int with no range check. A new object holds 0 until setProgress is called, and any
     * value passed in, including a negative one, is stored as given.
     */
    @ColumnInfo(name = "progress")
    private int progress;
    public final int getProgress() {
        return progress;
    }
    public final void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Room reads rows back through this constructor by matching each parameter name to a column,
     * so renaming a parameter away from its field name breaks that mapping. Field initialisers run
     * before this body, so the nine columns set here overwrite their empty-string defaults. The
     * rest keep their defaults until a setter runs: id, taskSessionId and progress stay 0, the
     * flag stays false, and the media settings and taskModel stay "".
     */
    public ErrorFileModel(@NotNull String fileName, @NotNull String fileMime, @NotNull String fileType,
                          @NotNull String fileState, @NotNull String taskType, long fileSize,
                          @NotNull String outputFilePath, @NotNull String inputFilePath, boolean isBatch) {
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
     * On insert Room treats an id of 0 as unset and lets SQLite assign the next key. Update and
     * delete match rows by this value, so an object read back must keep its stored id for those
     * calls to hit the right row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    public final long getId() {
        return id;
    }
    public final void setId(long id) {
        this.id = id;
    }
    /**
     * Not a key and not unique, so any number of rows may carry the same value. It stays 0 unless
     * set through its setter.
     */
    @ColumnInfo(name = "taskSessionId")
    private long taskSessionId;
    public final long getTaskSessionId() {
        return taskSessionId;
    }
    public final void setTaskSessionId(long taskSessionId) {
        this.taskSessionId = taskSessionId;
    }

    @ColumnInfo(name = "fileName")
    @NotNull
    private String fileName = "";

    public final @NotNull String getFileName() {
        return fileName;
    }

    public final void setFileName(@NotNull String fileName) {
        this.fileName = fileName;
    }

    @ColumnInfo(name = "fileMime")
    @NotNull
    private String fileMime = "";

    public final @NotNull String getFileMime() {
        return fileMime;
    }

    public final void setFileMime(@NotNull String fileMime) {
        this.fileMime = fileMime;
    }

    @ColumnInfo(name = "fileState")
    @NotNull
    private String fileState = "";

    public final @NotNull String getFileState() {
        return fileState;
    }

    public final void setFileState(@NotNull String fileState) {
        this.fileState = fileState;
    }

    @ColumnInfo(name = "taskType")
    @NotNull
    private String taskType = "";

    public final @NotNull String getTaskType() {
        return taskType;
    }

    public final void setTaskType(@NotNull String taskType) {
        this.taskType = taskType;
    }

    @ColumnInfo(name = "fileType")
    @NotNull
    private String fileType = "";


    public final @NotNull String getFileType() {
        return fileType;
    }

    public final void setFileType(@NotNull String fileType) {
        this.fileType = fileType;
    }
    /**
     * Resolution, bitrate and frame rate are stored as text with no parsing or validation here, so
     * whatever format the caller writes is read back unchanged.
     */
    @ColumnInfo(name = "resolution")
    @NotNull
    private String resolution = "";
    public final @NotNull String getResolution() {
        return resolution;
    }

    public final void setResolution(@NotNull String resolution) {
        this.resolution = resolution;
    }

    @ColumnInfo(name = "bitrate")
    @NotNull
    private String bitrate = "";

    public final @NotNull String getBitrate() {
        return bitrate;
    }

    public final void setBitrate(@NotNull String bitrate) {
        this.bitrate = bitrate;
    }

    @ColumnInfo(name = "frameRate")
    @NotNull
    private String frameRate = "";

    public final @NotNull String getFrameRate() {
        return frameRate;
    }

    public final void setFrameRate(@NotNull String frameRate) {
        this.frameRate = frameRate;
    }

    /**
     * Taken from the constructor. It is a long, so sizes above 2,147,483,647 bytes (about 2 GiB)
     * fit without overflow.
     */
    @ColumnInfo(name = "fileSize")
    private long fileSize;

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }


    @ColumnInfo(name = "inputFilePath")
    @NotNull
    private String inputFilePath = "";

    public final @NotNull String getInputFilePath() {
        return inputFilePath;
    }

    public final void setInputFilePath(@NotNull String inputFilePath) {
        this.inputFilePath = inputFilePath;
    }


    @ColumnInfo(name = "outputFilePath")
    @NotNull
    private String outputFilePath = "";

    public final @NotNull String getOutputFilePath() {
        return outputFilePath;
    }

    public final void setOutputFilePath(@NotNull String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "isBatch")
    private boolean isBatch;

    public final boolean isBatch() {
        return isBatch;
    }

    public final void setBatch(boolean batch) {
        isBatch = batch;
    }
    @ColumnInfo(name = "sampleRate")
    @NotNull
    private String sampleRate = "";
    public final @NotNull String getSampleRate() {
        return sampleRate;
    }

    public final void setSampleRate(@NotNull String sampleRate) {
        this.sampleRate = sampleRate;
    }
    @ColumnInfo(name = "audioBitRate")
    @NotNull
    private String audioBitRate = "";
    public final @NotNull String getAudioBitRate() {
        return audioBitRate;
    }

    public final void setAudioBitRate(@NotNull String audioBitRate) {
        this.audioBitRate = audioBitRate;
    }
    /**
     * A long whose unit is not fixed in this class. It stays 0 until setDuration is called.
     */
    @ColumnInfo(name = "duration")
    private long  duration;
    public final long   getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }
    /**
     * Both fade values are free text that is read and written as a pair of separate columns.
     * Neither is checked against the other or against duration.
     */
    @ColumnInfo(name = "fadeIn")
    @NotNull
    private String fadeIn = "";
    @ColumnInfo(name = "fadeOut")
    @NotNull
    private String fadeOut = "";
    public final @NotNull String getFadeIn() {
        return fadeIn;
    }
    public final void setFadeIn(@NotNull String fadeIn) {
        this.fadeIn = fadeIn;
    }
    public final @NotNull String getFadeOut() {
        return fadeOut;
    }
    public final void setFadeOut(@NotNull String fadeOut) {
        this.fadeOut = fadeOut;
    }
    @ColumnInfo(name = "crf")
    @NotNull
    private String crf = "";

    public final @NotNull String getCrf() {
        return crf;
    }
    public final void setCrf(@NotNull String crf) {
        this.crf = crf;
    }

    /**
     * Not set by the constructor, so it stays an empty string until setTaskModel is called.
     */
    @ColumnInfo(name = "taskModel")
    @NotNull
    private String taskModel = "";

    public final @NotNull String getTaskModel() {
        return taskModel;
    }

    public final void setTaskModel(@NotNull String taskModel) {
        this.taskModel = taskModel;
    }
}
