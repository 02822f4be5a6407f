/*
 * Observable model of one video entry for data-bound lists. It holds an in-memory thumbnail Bitmap
 * and a duration kept as text. It has a full constructor, a six-argument one for path, name,
 * title, artist, mimeType and duration, and a Parcel constructor. isSelected reports the favorite
 * flag. Parcelling carries mimeType, path, artist, duration and size in that order; the thumbnail
 * and the other fields are not written.
 */
package com.ralvaro.commonlib.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public  class ItemVideoFile extends ItemFile {
    public ObservableField<Integer> type = new ObservableField<>();
    /**
     * Kept in memory and never parcelled.
     */
    public ObservableField<Bitmap> thumbnail = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> artist = new ObservableField<>();
    public ObservableField<String> mimeType = new ObservableField<>();
    /**
     * Kept as a String, unlike the Long duration of the audio model, so reading it involves no
     * unboxing.
     */
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<Boolean> favorite = new ObservableField<>();
    public ObservableField<Long> size = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();

    /**
     * size is a boxed Long here, so null is accepted, but getSize then throws when it unboxes the
     * value.
     */
    public ItemVideoFile(int type, Bitmap thumbnail, String path, String name, String title, String artist, boolean favorite,
                         String mimeType, String duration, Long size) {
        this.type.set(type);
        this.thumbnail.set(thumbnail);
        this.path.set(path);
        this.name.set(name);
        this.title.set(title);
        this.artist.set(artist);
        this.favorite.set(favorite);
        this.mimeType.set(mimeType);
        this.duration.set(duration);
        this.size.set(size);
    }

    public String getTitle() {
        return title.get();
    }

    public String getName() {
        return name.get();
    }

    public String getArtist() {
        return artist.get();
    }

    public String getPath() {
        return path.get();
    }

    public String getMimeType() {
        return mimeType.get();
    }

    /**
     * Unboxes favorite, so it must hold a value before this is called.
     */
    public boolean isFavorite() {
        return favorite.get();
    }

    /**
     * The file list picks a row through its favorite flag.
     */
    @Override
    public boolean isSelected() {
        return isFavorite();
    }

    public String getDuration() {
        return duration.get();
    }

    /**
     * Unboxes size; a missing value throws NullPointerException.
     */
    public long getSize() {
        return size.get();
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public void setPath(String path) {
        this.path.set(path);
    }

    public void setMimeType(String value) {
        this.mimeType.set(value);
    }

    public void setFavorite(boolean favorite) {
        this.favorite.set(favorite);
    }

    public void setDuration(String value) {
        this.duration.set(value);
    }

    public void setSize(long value) {
        this.size.set(value);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType.get());
        dest.writeString(path.get());
        dest.writeString(artist.get());
        dest.writeString(duration.get());
        dest.writeLong(size.get());
    }

    /**
     * Leaves type, thumbnail, favorite, size and description unset, so their setters must be
     * called before isFavorite or getSize.
     */
    public ItemVideoFile(String path, String name, String title, String artist, String mimeType, String duration) {

        this.path.set(path);
        this.name.set(name);
        this.title.set(title);
        this.artist.set(artist);
        this.mimeType.set(mimeType);
        this.duration.set(duration);

    }

    /**
     * Reads the five written values back in writeToParcel's order.
     */
    public ItemVideoFile(Parcel in) {
        this.mimeType.set(in.readString());
        this.path.set(in.readString());
        this.artist.set(in.readString());
        this.duration.set(in.readString());
        this.size.set(in.readLong());
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ItemVideoFile> CREATOR = new Parcelable.Creator<ItemVideoFile>() {
        @Override
        public ItemVideoFile createFromParcel(Parcel in) {
            return new ItemVideoFile(in);
        }

        @Override
        public ItemVideoFile[] newArray(int size) {

            return new ItemVideoFile[size];
        }
    };
}
