/*
 * Holds one backup directory entry: its path, a thumbnail path, the file count and total size as
 * strings, its file list, a selection flag and picture and video counts. Entries are identified by
 * directory path alone, and clone gives a shallow copy that shares the same file list.
 */
package com.jalterel.catdrive.model.entity;

import com.jalterel.catdrive.projo.BeanFile;

import java.io.Serializable;
import java.util.List;

public class BakDirInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -7060210544600464481L;
    public String dirPath;
    public String nailPath;//缩略图路径
    public String fnum;//文件数量
    public List<BeanFile> flist;
    public String allnum;// 文件所有大小
    public boolean isseleted = false;

    public int picnum;
    public int videonum;

    public BakDirInfo() {
        super();
    }

    public BakDirInfo(String dirPath) {
        super();
        this.dirPath = dirPath;
    }

    @Override
    public String toString() {
        return "BakDirInfo{" +
                "dirPath='" + dirPath + '\'' +
                ", nailPath='" + nailPath + '\'' +
                ", fnum='" + fnum + '\'' +
                ", flist=" + flist.size() +
                ", allnum='" + allnum + '\'' +
                ", isseleted=" + isseleted +
                '}';
    }


    @Override
    public BakDirInfo clone() {
        try {
            // Object.clone copies every field, including picnum and videonum, and the copy keeps
            // the same flist reference, so changes to the list show in both entries.
            BakDirInfo copyBefore = (BakDirInfo) super.clone();
            return copyBefore;
        } catch (CloneNotSupportedException e) {
            BakDirInfo c = new BakDirInfo();
            c.dirPath = this.dirPath;
            c.nailPath = this.nailPath;
            c.fnum = this.fnum;
            c.flist = this.flist;
            c.allnum = this.allnum;
            c.isseleted = this.isseleted;
            return c;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BakDirInfo) {
            BakDirInfo file = (BakDirInfo) obj;
            // Only dirPath is compared, so two entries for the same directory count as equal even
            // when their lists or counts differ. The receiver's dirPath must be set. Any object
            // that is not a BakDirInfo falls back to identity comparison.
            return dirPath.equals(file.dirPath);
        }
        return super.equals(obj);
    }
}
