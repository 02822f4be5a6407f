/*
 * Observable model of one image entry for data-bound lists, with selection held in its own
 * selected field. The getters unbox size and selected, so those fields must be set. Parcelling
 * carries mimeType, name, thumbnailPath and size in that order; type, dimensions, path and
 * selected are not written.
 */
package com.ralvaro.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public  class ItemImageFile extends ItemFile {
    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> dimensions = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public ObservableField<String> thumbnailPath = new ObservableField<>();
    public ObservableField<String> mimeType = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>();
    public ObservableField<Long> size = new ObservableField<>();

    /**
     * Sets every field except dimensions, which stays empty until it is set directly.
     */
    public ItemImageFile(int type, String name, String path, String thumbnailPath, long size, boolean selected, String mimeType) {
        this.type.set(type);
        this.name.set(name);
        this.size.set(size);
        this.path.set(path);
        this.thumbnailPath.set(thumbnailPath);
        this.selected.set(selected);
        this.mimeType.set(mimeType);
    }

    public String getThumbnailPath() {
        return thumbnailPath.get();
    }

    public String getName() {
        return name.get();
    }

    public String getMimeType() {
        return mimeType.get();
    }

    /**
     * Unboxes the stored Boolean, so selected must hold a value.
     */
    @Override
    public boolean isSelected() {
        return selected.get();
    }

    /**
     * The list screens put the extension in thumbnailPath.
     */
    @Override
    public String getKind() {
        return thumbnailPath.get();
    }

    /**
     * Unboxes a Long, so size must be set.
     */
    public long getSize() {
        return size.get();
    }

    public void setName(String name) {
        this.name.set(name);
    }

    /**
     * Writing through the ObservableField notifies any bound view of the change.
     */
    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType.get());
        dest.writeString(name.get());
        dest.writeString(thumbnailPath.get());
        dest.writeLong(size.get());
    }

    /**
     * Reads back the four written values in the same order.
     */
    public ItemImageFile(Parcel in) {
        this.mimeType.set(in.readString());
        this.name.set(in.readString());
        this.thumbnailPath.set(in.readString());
        this.size.set(in.readLong());
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ItemImageFile> CREATOR = new Parcelable.Creator<ItemImageFile>() {
        @Override
        public ItemImageFile createFromParcel(Parcel in) {
            return new ItemImageFile(in);
        }

        @Override
        public ItemImageFile[] newArray(int size) {
            return new ItemImageFile[size];
        }
    };
}
