package com.jalvelor.formatfactory.model;

import android.graphics.Bitmap;

/**
 * One video row of the media store, filled by FileListUtils.indexVideoData. The list screen reads
 * the id as count, the path as extra and the suffix as mimeType.
 */
public class VideoFile {
    private int id;
    private String path;
    /** Bytes. */
    private long size;
    private String name;
    /** Milliseconds. */
    private long duration;
    private String suffix;
    private String resolution;
    /** DATE_TAKEN, milliseconds. */
    private long createTime;
    /** Nothing fills it; the row shows its placeholder. */
    private Bitmap thumbnail;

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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getMimeType() {
        return suffix;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
