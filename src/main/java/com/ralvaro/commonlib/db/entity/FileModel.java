package com.ralvaro.commonlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class FileModel implements Serializable{

    /**
     * Insert treats 0 as unset and takes a new key from SQLite. As an int, this key tops out at
     * 2,147,483,647.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @ColumnInfo(name = "audioPath")
    private String audioPath;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * Room stores this as a BLOB. The getter and setter pass the array reference itself, so
     * changing the contents of the returned array changes this object's data without any setter
     * call.
     */
    @ColumnInfo(name = "image")
    private byte[] image;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    /**
     * No range check is made here. It starts at 0, and any int, negative included, is kept exactly
     * as given.
     */
    @ColumnInfo(name = "progress")
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @ColumnInfo(name = "fileName")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Never set by either constructor, so it is null until setFileExtend is called.
     */
    @ColumnInfo(name = "fileExtend")
    private String fileExtend;

    public String getFileExtend() {
        return fileExtend;
    }

    public void setFileExtend(String file_extend) {
        fileExtend = file_extend;
    }

    @ColumnInfo(name = "fileMime")
    private String fileMime;

    public String getFileMime() {
        return fileMime;
    }

    public void setFileMime(String fileMime) {
        this.fileMime = fileMime;
    }

    @ColumnInfo(name = "fileState")
    private String fileState;

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    @ColumnInfo(name = "taskType")
    private String taskType;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @ColumnInfo(name = "fileType")
    private String fileType;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @ColumnInfo(name = "resolution")
    private String resolution;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * A long, so file sizes beyond 2,147,483,647 bytes are held without overflow.
     */
    @ColumnInfo(name = "fileSize")
    private long fileSize;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @ColumnInfo(name = "inputFilePath")
    private String inputFilePath;

    public String getInputFilePath() {
        return inputFilePath;
    }

    public void setInputFilePath(String inputFilePath) {
        this.inputFilePath = inputFilePath;
    }

    @ColumnInfo(name = "outputFilePath")
    private String outputFilePath;

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    /**
     * Stored as an integer, 1 or 0. The nine-argument constructor takes it directly, and the
     * eight-argument one always passes false.
     */
    @ColumnInfo(name = "isBatch")
    private boolean isBatch;

    public boolean isBatch() {
        return isBatch;
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
    }

    @ColumnInfo(name = "sampleRate")
    private String sampleRate;

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    @ColumnInfo(name = "audioBitRate")
    private String audioBitRate;

    public String getAudioBitRate() {
        return audioBitRate;
    }

    public void setAudioBitRate(String audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    @ColumnInfo(name = "duration")
    private long  duration;
    public long   getDuration() {
        return duration;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @ColumnInfo(name = "fadeIn")
    private String fadeIn;
    @ColumnInfo(name = "fadeOut")
    private String fadeOut;
    public String getFadeIn() {
        return fadeIn;
    }
    public void setFadeIn(String fadeIn) {
        this.fadeIn = fadeIn;
    }
    public String getFadeOut() {
        return fadeOut;
    }
    public void setFadeOut(String fadeOut) {
        this.fadeOut = fadeOut;
    }
    @ColumnInfo(name = "crf")
    private String crf;
    public String getCrf() {
        return crf;
    }
    public void setCrf(String crf) {
        this.crf = crf;
    }
    /**
     * This flag and isExtremeSpeed below both default to false, and neither constructor sets them.
     * Rows get true only if a setter is called before insert.
     */
    @ColumnInfo(name = "isTakeOriginSound")
    private boolean isTakeOriginSound;
    public boolean isTakeOriginSound() {
        return isTakeOriginSound;
    }
    public void setTakeOriginSound(boolean takeOriginSound) {
        isTakeOriginSound = takeOriginSound;
    }
    @ColumnInfo(name = "isExtremeSpeed")
    private boolean isExtremeSpeed;
    public boolean isExtremeSpeed() {
        return isExtremeSpeed;
    }
    public void setExtremeSpeed(boolean extremeSpeed) {
        isExtremeSpeed = extremeSpeed;
    }
    /**
     * Nullable text column that no constructor sets, so it reads back null until its setter is
     * called. The same holds for zl below.
     */
    @ColumnInfo(name = "ml")
    private String ml;
    public String getMl() {
        return ml;
    }
    public void setMl(String ml) {
        this.ml = ml;
    }
    @ColumnInfo(name = "zl")
    private String zl;
    public String getZl() {
        return zl;
    }
    public void setZl(String zl) {
        this.zl = zl;
    }


    /**
     * Room builds rows with this constructor, matching each parameter name to a field. A renamed
     * parameter breaks that match. Text columns not listed here, such as resolution, crf and the
     * fade values, remain null after construction.
     */
    public FileModel(String fileName, String fileMime, String fileType, String fileState, String taskType, long fileSize, String outputFilePath, String inputFilePath, boolean isBatch) {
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
     * A single task, not part of a batch.
     */
    @Ignore
    public FileModel(String fileName, String fileMime, String fileType, String fileState, String taskType, long fileSize, String outputFilePath, String inputFilePath) {
        // Delegating keeps all field assignment in the nine-argument constructor, so any column
        // added there is set the same way on both paths.
        this(fileName, fileMime, fileType, fileState, taskType, fileSize, outputFilePath, inputFilePath, false);
    }
}
