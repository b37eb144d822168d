/*
 * Plain holder for the book the reader opens; PageLoader treats _id as a file path and also as
 * part of the keys under which the reading position is saved.
 */
package com.jalterel.catdrive.textreader.bean;

/**
 * The book the reader opens: _id is its path (the drive path until the local copy is known, then
 * the local file), title its file name.
 */
public class CollBookBean {
    private String _id;
    private String title;
    private boolean isLocal;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
