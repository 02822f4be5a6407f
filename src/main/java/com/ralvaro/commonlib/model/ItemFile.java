package com.ralvaro.commonlib.model;

import android.os.Parcelable;

import androidx.databinding.ObservableField;

/**
 * Base of the list row models. The bindings read date and duration as observable fields; the
 * adapter draws a row as picked when isSelected() is true.
 */
public abstract class ItemFile implements Parcelable {
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    /** The file's extension. */
    private String kind;
    /** File time in ms, the sort key of the works lists. */
    private long modifiedTime;

    public abstract boolean isSelected();

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
