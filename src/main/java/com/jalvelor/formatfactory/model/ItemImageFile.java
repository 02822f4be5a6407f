/*
 * Holds one image file row in observable fields and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle path, name, kind and size in
 * the same order. Only those four fields travel, so an item rebuilt from a parcel has id, date,
 * duration and selected left unset.
 */
package com.jalvelor.formatfactory.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public class ItemImageFile implements Parcelable {
    public ObservableField<Integer> id = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * Not set by either constructor.
     */
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> kind = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>();
    /**
     * Size as a long; getSize unboxes it.
     */
    public ObservableField<Long> size = new ObservableField<>();

    public ItemImageFile(int id, String name, String date
            , String kind, long size, boolean selected, String path) {
        this.id.set(id);
        this.name.set(name);
        this.size.set(size);
        this.date.set(date);
        this.kind.set(kind);
        this.selected.set(selected);
        this.path.set(path);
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
     * Reads strings and the long in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every later field.
     */
    protected ItemImageFile(Parcel in) {
        path.set(in.readString());
        name.set(in.readString());
        kind.set(in.readString());
        size.set(in.readLong());
    }

    /**
     * Required by Parcelable so the platform can rebuild single items and arrays from a parcel.
     */
    public static final Creator<ItemImageFile> CREATOR = new Creator<ItemImageFile>() {
        @Override
        public ItemImageFile createFromParcel(Parcel in) {
            return new ItemImageFile(in);
        }

        @Override
        public ItemImageFile[] newArray(int size) {
            return new ItemImageFile[size];
        }
    };

    public String getKind() {
        return kind.get();
    }

    public String getName() {
        return name.get();
    }

    public long getSize() {
        return size.get();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is path, name, kind, size, which the Parcel constructor reads back in that
        // order.
        dest.writeString(path.get());
        dest.writeString(name.get());
        dest.writeString(kind.get());
        dest.writeLong(size.get());
    }
}
