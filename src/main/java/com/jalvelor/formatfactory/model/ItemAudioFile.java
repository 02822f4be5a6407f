/*
 * Holds one audio file row for a selectable list: id, name, duration, date, kind, path and a
 * selected flag in observable fields, so toggling selection refreshes bound views.
 */
package com.jalvelor.formatfactory.model;

import androidx.databinding.ObservableField;

public class ItemAudioFile {

    public ObservableField<Integer> id = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> kind = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    /**
     * Always set by the constructor, so getSelected can unbox it.
     */
    public ObservableField<Boolean> selected = new ObservableField<>();

    public ItemAudioFile(int id, String name, String duration, String date
            , String kind, boolean selected, String path) {
        this.id.set(id);
        this.name.set(name);
        this.duration.set(duration);
        this.date.set(date);
        this.kind.set(kind);
        this.selected.set(selected);
        this.path.set(path);
    }

    /**
     * Plain accessors over the observable fields let list code filter and collect selected paths
     * without touching ObservableField directly.
     */
    public boolean getSelected() {
        return selected.get();
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public String getPath() {
        return path.get();
    }
}
