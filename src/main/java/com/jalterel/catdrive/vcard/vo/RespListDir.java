/*
 * Result of a list-directory call. It holds an int sid, a boolean next flag and the returned
 * CatDriveFile entries.
 */
package com.jalterel.catdrive.vcard.vo;

import com.jalterel.catdrive.camerareplay.vo.CatDriveFile;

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
