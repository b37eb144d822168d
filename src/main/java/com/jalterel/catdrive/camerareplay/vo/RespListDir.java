/*
 * Directory-listing response holding the returned files, a sid value and a next flag. toString
 * puts all three into one string.
 */
package com.jalterel.catdrive.camerareplay.vo;

import java.util.List;

public class RespListDir {

    public int sid;
    public boolean next;
    public List<CatDriveFile> files;

    @Override
    public String toString() {
        return "RespListDir{" +
                "sid=" + sid +
                ", next=" + next +
                ", files=" + files +
                '}';
    }
}
