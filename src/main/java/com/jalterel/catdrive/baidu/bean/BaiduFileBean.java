/*
 * Maps one listing entry from JSON keys named like its fields, with getters only. selected is the
 * one field the app changes, through setSelected, and it is never sent anywhere. isdir and thumbs
 * decide the row icon in BaiduIconLoadUtil. fs_id, path and size are the values BaiduParamUtil
 * sends to copy the file onto the drive.
 */
package com.jalterel.catdrive.baidu.bean;

import java.util.Map;

/**
 * One entry of a Baidu directory listing; selected is the row's local check state.
 */
public class BaiduFileBean {
    private long fs_id;
    private String path;
    private String server_filename;
    private long size;
    /**
     * Seconds.
     */
    private long server_mtime;
    /**
     * 1 for a folder.
     */
    private int isdir;
    /**
     * Thumbnail URLs of a picture, when the listing gives them.
     */
    private Map<String, String> thumbs;
    private boolean selected;

    public long getFs_id() {
        return fs_id;
    }

    public String getPath() {
        return path;
    }

    public String getServer_filename() {
        return server_filename;
    }

    public long getSize() {
        return size;
    }

    public long getServer_mtime() {
        return server_mtime;
    }

    public int getIsdir() {
        return isdir;
    }

    public Map<String, String> getThumbs() {
        return thumbs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
