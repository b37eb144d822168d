/*
 * Caches what was read from one music file so lists can show it without reading the file again.
 * The three helper methods use only the stored fields. One tells whether the tags were read, one
 * joins artist and album for display, and one decodes the cover from the stored image path.
 */
package com.jalterel.catdrive.projo.dbbean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Music file details read from the file itself (title, artist, album, cover), cached so a file is
 * read only once. netName is the key the lists look it up by; catsn stays null for files on the
 * phone.
 */
public class MusicBean {
    /**
     * Boxed, so an entry not yet stored can hold null.
     */
    private Long id;

    /**
     * Location of the file the details were read from.
     */
    private String path;

    private String netName;

    private String title;

    private String album;

    private String artist;

    private String mime;

    /**
     * Duration, bitrate and date are kept as strings, as read.
     */
    private String duration;

    private String bitrate;

    private String date;

    private String bitmapStr;//封面缩略图路径

    private String catsn;

    public MusicBean() {

    }

    /**
     * Sets every field at once, in the order the fields are declared.
     */
    public MusicBean(Long id, String path, String netName, String title, String album, String artist, String mime, String duration, String bitrate, String date, String bitmapStr, String catsn) {
        this.id = id;
        this.path = path;
        this.netName = netName;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.mime = mime;
        this.duration = duration;
        this.bitrate = bitrate;
        this.date = date;
        this.bitmapStr = bitmapStr;
        this.catsn = catsn;
    }

    /**
     * True once a cover or an artist or album has been read for the file.
     */
    public boolean isGetedMusicInfo() {
        // Any one of the three is enough: a file with only an album returns true. With all three
        // null or empty, it returns false.
        return !TextUtils.isEmpty(bitmapStr) || !TextUtils.isEmpty(artist) || !TextUtils.isEmpty(album);
    }

    /**
     * "artist album", an unknown part left empty.
     */
    public String getArtistAndAlbum() {
        // Nulls become empty strings but the space stays: artist null and album "Hits" give "
        // Hits", and both null give " ".
        return (artist == null ? "" : artist) + " " + (album == null ? "" : album);
    }

    /**
     * The cover decoded from bitmapStr, or null without one.
     */
    public Bitmap getBitmap() {
        // A null or empty path skips the decode.
        if (TextUtils.isEmpty(bitmapStr)) {
            return null;
        }
        // Decodes the file on every call and keeps nothing; BitmapFactory returns null when the
        // path cannot be decoded.
        return BitmapFactory.decodeFile(bitmapStr);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBitmapStr() {
        return bitmapStr;
    }

    public void setBitmapStr(String bitmapStr) {
        this.bitmapStr = bitmapStr;
    }

    public String getCatsn() {
        return catsn;
    }

    public void setCatsn(String catsn) {
        this.catsn = catsn;
    }
}
