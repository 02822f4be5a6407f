package com.jalvelor.formatfactory.model;

/**
 * One audio row of the media store, filled by FileListUtils.indexAudioData. The list screen reads
 * the id as count, the path as extra, the suffix as mimeType, the size as timestamp, the duration
 * as start and the date as end.
 */
public class AudioFile {
    private int id;
    private String path;
    /** Bytes. */
    private long size;
    private String name;
    /** Milliseconds. */
    private long duration;
    private String suffix;
    /** DATE_ADDED, milliseconds. */
    private long date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExtra() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTimestamp() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStart() {
        return duration;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getMimeType() {
        return suffix;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getEnd() {
        return date;
    }
}
