/*
 * Describes one drive file: its name, directory and path, owner ids, size, dimensions, timestamps,
 * duration, type, checksum and permissions. It also carries local state: a thumbnail path, whether
 * the file came from local sync, an upload state and a checked flag. Entities are identified by
 * path, and toBeanfile moves the display metadata into a BeanFile for code that works with that
 * type.
 */
package com.jalterel.catdrive.model.entity;

import com.jalterel.catdrive.projo.BeanFile;

import java.io.Serializable;

public class FileEntity implements Serializable {
    public static final long serialVersionUID = -7060210544600464481L;
    public long id;
    public String name;
    public String dir;
    public String path;
    public Long uid;
    public Long gid;
    public long size = 0;

    public int width;
    public int height;
    public long time;
    public long udtime;
    public long cttime;
    public int duration;
    public String type;
    public String md5;
    public String perm;
    public int has_exif;
    public String pid;

    public String localNaiPath;//文件的缩略图地址
    public boolean isLocalUpload; //是否是本地同步文件
    public int sizeheight;

    /**
     * This starts at 0 and is carried into BeanFile by toBeanfile.
     */
    public int uploadState = 0;
    public boolean ischecked = false;

    public FileEntity() {
    }

    public FileEntity(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "FileEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", dir='" + dir + '\'' +
                ", path='" + path + '\'' +
                ", uid=" + uid +
                ", gid=" + gid +
                ", size=" + size +
                ", time=" + time +
                ", udtime=" + udtime +
                ", cttime=" + cttime +
                ", duration=" + duration +
                ", type='" + type + '\'' +
                ", md5='" + md5 + '\'' +
                ", perm='" + perm + '\'' +
                ", has_exif=" + has_exif +
                ", pid='" + pid + '\'' +
                ", uploadState=" + uploadState +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileEntity) {
            FileEntity file = (FileEntity) obj;
            // Equality uses path alone, so two records with different ids but the same path are
            // equal. The receiver's path must be non-null.
            return path.equals(file.path);
        }
        return super.equals(obj);
    }

    /**
     * The copy carries dir, path, name, the three timestamps, dimensions, size, type, has_exif,
     * upload state and duration. It does not carry id, uid, gid, md5, perm, pid or the local
     * thumbnail and sync fields, so those read as the BeanFile's own defaults.
     */
    public BeanFile toBeanfile() {
        BeanFile beanFile = new BeanFile();
        beanFile.setDir(this.dir);
        beanFile.setPath(this.path);
        beanFile.setName(this.name);
        beanFile.setCttime(this.cttime);
        beanFile.setUdtime(this.udtime);
        beanFile.setTime(this.time);
        beanFile.setWidth(this.width);
        beanFile.setHeight(this.height);
        beanFile.setSize(this.size);
        beanFile.setType(this.type);
        beanFile.setHas_exif(this.has_exif);
        beanFile.setUploadState(this.uploadState);
        beanFile.setDuration(this.duration);
        return beanFile;
    }
}
