/*
 * Holds one video file row in observable fields, with a thumbnail bitmap, name, duration, date,
 * kind, path, size text, selected flag and a time value. The two constructors fill different
 * subsets: the first sets id, thumb and selected, while the second sets the size text instead.
 * time is filled only through setTime.
 */
package com.jalvelor.formatfactory.model;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

public class ItemVideoFile {

    public ObservableField<Integer> id = new ObservableField<>();
    public ObservableField<Bitmap> thumb = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> kind = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    /**
     * Size kept as display text, set only by the second constructor.
     */
    public ObservableField<String> size = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>();
    /**
     * Set only through setTime; getTime unboxes it.
     */
    public ObservableField<Long> time = new ObservableField<>();


    public ItemVideoFile(int id, Bitmap thumb, String name, String duration, String date
            , String kind, boolean selected, String path) {
        this.id.set(id);
        this.thumb.set(thumb);
        this.name.set(name);
        this.duration.set(duration);
        this.date.set(date);
        this.kind.set(kind);
        this.selected.set(selected);
        this.path.set(path);
    }

    /**
     * Leaves id, thumb and selected unset, so this form suits rows that need no selection or
     * thumbnail.
     */
    public ItemVideoFile(String name, String duration, String date
            , String kind, String path, String size) {
        this.name.set(name);
        this.duration.set(duration);
        this.date.set(date);
        this.kind.set(kind);
        this.path.set(path);
        this.size.set(size);
    }

    public long getTime() {
        return time.get();
    }

    public void setTime(long time) {
        this.time.set(time);
    }

    public boolean getSelected() {
        return selected.get();
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public String getPath() {
        return path.get();
    }

    /**
     * Lets callers rename a row after construction; bound views see the new name at once.
     */
    public void setName(String name) {
        this.name.set(name);
    }

    public String getKind() {
        return kind.get();
    }

    public String getName() {
        return name.get();
    }
}
