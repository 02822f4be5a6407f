/*
 * Observable model of one audio entry for data-bound lists. Each property is an ObservableField,
 * so views bound to it update when a setter changes it. The getters unbox the stored values, and
 * isSelected reports the favorite flag. Parcelling carries only title, format, album, duration,
 * path and lastModified, written and read back in that same order.
 */
package com.ralvaro.commonlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public  class ItemAudioFile extends ItemFile {
    public ObservableField<Integer> type = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Long> duration = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public ObservableField<String> artist = new ObservableField<>();
    public ObservableField<String> album = new ObservableField<>();
    public ObservableField<String> format = new ObservableField<>();
    public ObservableField<Boolean> favorite = new ObservableField<>();
    public ObservableField<Long> lastModified = new ObservableField<>();


    /**
     * Fills every field, so all the unboxing getters work on an object built here.
     */
    public ItemAudioFile(int type, String title, long duration, String path, String artist, String album, boolean favorite,
                         String format, long lastModified) {
        this.type.set(type);
        this.title.set(title);
        this.duration.set(duration);
        this.path.set(path);
        this.artist.set(artist);
        this.album.set(album);
        this.favorite.set(favorite);
        this.format.set(format);
        this.lastModified.set(lastModified);
    }

    public String getPath() {
        return path.get();
    }

    public String getAlbum() {
        return album.get();
    }

    public String getTitle() {
        return title.get();
    }

    public String getFormat() {
        return format.get();
    }

    /**
     * Unboxes the stored Boolean, so favorite must hold a value; a null value throws
     * NullPointerException.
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

    /**
     * Like isFavorite, this unboxes a Long and needs the field set.
     */
    public long getDuration() {
        return duration.get();
    }

    public long getLastModified() {
        return lastModified.get();
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setFavorite(boolean favorite) {
        this.favorite.set(favorite);

    }

    public void setLastModified(long value) {
        this.lastModified.set(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor below, because a
     * Parcel is read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title.get());
        dest.writeString(format.get());
        dest.writeString(album.get());
        dest.writeLong(duration.get());
        dest.writeString(path.get());
        dest.writeLong(lastModified.get());
    }

    /**
     * Reads the six values in the order writeToParcel wrote them; type, artist and favorite are
     * not carried and stay unset.
     */
    public ItemAudioFile(Parcel in) {
        this.title.set(in.readString());
        this.format.set(in.readString());
        this.album.set(in.readString());
        this.duration.set(in.readLong());
        this.path.set(in.readString());
        this.lastModified.set(in.readLong());
    }

    /**
     * The platform uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ItemAudioFile> CREATOR = new Parcelable.Creator<ItemAudioFile>() {
        @Override
        public ItemAudioFile createFromParcel(Parcel in) {
            return new ItemAudioFile(in);
        }

        @Override
        public ItemAudioFile[] newArray(int size) {
            return new ItemAudioFile[size];
        }
    };
}
