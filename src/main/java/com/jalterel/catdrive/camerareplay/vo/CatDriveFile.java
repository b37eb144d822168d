/*
 * Parcelable and Comparable value for drive entries. Parsing or the setters fill name and path;
 * size and duration come only from parsing or a Parcel. writeToParcel and the Parcel constructor
 * move the four fields between components, and compareTo gives a plain name order.
 */
package com.jalterel.catdrive.camerareplay.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * One file or folder of a drive listing (the listdir and mkdir replies), as the camera and contact
 * modules read it. Sorts by name, so names holding dates sort oldest first.
 */
public class CatDriveFile implements Parcelable, Comparable<CatDriveFile> {
    private String name;
    /**
     * Full path on the drive; folders end with "/".
     */
    private String path;
    private long size;
    /**
     * Length of a video in seconds.
     */
    private int duration;

    public CatDriveFile() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, path, size, duration. Changing either
     * side alone shifts every later field.
     */
    protected CatDriveFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        duration = in.readInt();
    }

    public static final Creator<CatDriveFile> CREATOR = new Creator<CatDriveFile>() {
        @Override
        public CatDriveFile createFromParcel(Parcel in) {
            return new CatDriveFile(in);
        }

        @Override
        public CatDriveFile[] newArray(int size) {
            return new CatDriveFile[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int compareTo(@NonNull CatDriveFile o) {
        // Null names count as empty, so they sort before any non-empty name instead of throwing.
        String name1 = name == null ? "" : name;
        String name2 = o.name == null ? "" : o.name;
        // String.compareTo compares UTF-16 code units and is case-sensitive, so uppercase sorts
        // before lowercase; for example, "Z" comes before "a".
        return name1.compareTo(name2);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flag bits are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(duration);
    }

    @Override
    public String toString() {
        return "CatDriveFile{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                '}';
    }
}
