/*
 * Holds one file's values in plain fields filled by the constructor or the setters. Every getter
 * reads a field straight back and computes nothing, except getArtist and isSelected, which return
 * fixed values. Several getters share one field, so a setter changes every name that reads that
 * field.
 */
package com.ralvaro.commonlib.model.file;

/**
 * One file row of the works list and of the thumbnail pass. The work views read the same values
 * under two sets of names: path/filePath, name/fileName/title, type/fileMime/fileExtension/
 * mimeType (the format text, e.g. "mp4"), thumbPath/thumbnailPath, isNotExists/isDeleted.
 * duration is in seconds, size in bytes.
 */
public class FileDataBean {

    private long sessionId;
    private String path;
    private String name;
    /**
     * No setter exists for size, duration, type or date, so these keep the values the constructor
     * was given.
     */
    private long size;
    private long duration;
    private String type;
    private String date;
    private String thumbPath;
    private String typeName;
    /** IMAGE, VIDEO or AUDIO. */
    private String fileType;
    /**
     * Stays false until setNotExists runs.
     */
    private boolean notExists;

    /**
     * typeName, fileType and notExists are not set here, so they stay null, null and false until
     * their setters are called.
     */
    public FileDataBean(long sessionId, String path, String name, long size, long duration, String type,
                        String date, String thumbPath) {
        this.sessionId = sessionId;
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.type = type;
        this.date = date;
        this.thumbPath = thumbPath;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getPath() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    /**
     * Writes the field that getPath also reads, so both names change together.
     */
    public void setFilePath(String filePath) {
        this.path = filePath;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return name;
    }

    /**
     * Also changes what getName and getTitle return, since all three read the same field.
     */
    public void setFileName(String fileName) {
        this.name = fileName;
    }

    public String getTitle() {
        return name;
    }

    /**
     * No artist is stored; the same constant comes back for every file.
     */
    public String getArtist() {
        return "";
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public String getType() {
        return type;
    }

    public String getFileMime() {
        return type;
    }

    public String getFileExtension() {
        return type;
    }

    public String getMimeType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    /**
     * Also changes getThumbnailPath, which reads the same field.
     */
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbnailPath() {
        return thumbPath;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isNotExists() {
        return notExists;
    }

    /**
     * Also decides isDeleted, which reads the same flag.
     */
    public void setNotExists(boolean notExists) {
        this.notExists = notExists;
    }

    public boolean isDeleted() {
        return notExists;
    }

    /** Works rows are not selectable. */
    public boolean isSelected() {
        return false;
    }
}
