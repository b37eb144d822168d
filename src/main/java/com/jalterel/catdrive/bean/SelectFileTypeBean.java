/*
 * Fixed after construction: the caller supplies the type code, label, storage path and an int id
 * for the icon, and the dialog reads them only through the getters.
 */
package com.jalterel.catdrive.bean;

/**
 * One source offered by the file picker dialog: its type code, label, storage path and icon.
 */
public class SelectFileTypeBean {
    private int type;
    private String name;
    private String path;
    private int imgId;

    public SelectFileTypeBean(int type, String name, String path, int imgId) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.imgId = imgId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getImgId() {
        return imgId;
    }
}
