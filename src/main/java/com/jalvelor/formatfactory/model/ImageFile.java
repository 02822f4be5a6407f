package com.jalvelor.formatfactory.model;

/**
 * One image row of the media store, filled by FileListUtils.indexImageData. The list screen reads
 * the id as count, the path as extra, the size as timestamp and the date as end.
 */
public class ImageFile {
    private int id;
    private String path;
    private String name;
    /** Bytes. */
    private long size;
    /** DATE_MODIFIED, milliseconds. */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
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
