/*
 * Records a finished transfer: the remote path, the local path, the target directory and a few
 * timestamps. Equality depends on the local path alone. toBeanfile turns the record into a
 * BeanFile by reading the size, creation time, dimensions and media type from the local file.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;

import java.io.File;

public class SuccessBean {
    private String netPath;
    private String localPath;
    private String dir;
    private long time;
    private long udtime;
    private long cttime;
    private long id;

    public SuccessBean() {
    }

    public SuccessBean(String netPath, String localPath, String dir) {
        // Makes dir end with a slash, so "photos" becomes "photos/"; a null dir throws here.
        if (!dir.endsWith("/")) {
            dir = dir + "/";
        }
        this.netPath = netPath;
        this.localPath = localPath;
        this.dir = dir;
    }

    /**
     * Unlike the three-argument constructor, this one stores dir as given, without adding a slash.
     */
    public SuccessBean(String netPath, String localPath, String dir, long id) {
        this.netPath = netPath;
        this.localPath = localPath;
        this.dir = dir;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUdtime() {
        return udtime;
    }

    public void setUdtime(long udtime) {
        this.udtime = udtime;
    }

    public long getCttime() {
        return cttime;
    }

    public void setCttime(long cttime) {
        this.cttime = cttime;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public SuccessBean(String localPath) {
        this.localPath = localPath;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SuccessBean) {
            // Two beans are equal when their local paths match, whatever their net paths or ids;
            // this bean's localPath must not be null.
            return this.getLocalPath().equals(((SuccessBean) obj).getLocalPath());
        } else {
            return super.equals(obj);
        }

    }

    @Override
    public String toString() {
        return "SuccessBean{" +
                "netPath='" + netPath + '\'' +
                ", localPath='" + localPath + '\'' +
                ", dir='" + dir + '\'' +
                ", time=" + time +
                ", udtime=" + udtime +
                ", cttime=" + cttime +
                ", id=" + id +
                '}';
    }

    public BeanFile toBeanfile() {
        BeanFile bean = new BeanFile();
        // The name is the text after the last slash of netPath, so "/a/b/c.jpg" gives "c.jpg";
        // with no slash, lastIndexOf returns -1 and the whole path is kept.
        String name = netPath.substring(netPath.lastIndexOf("/") + 1);
        File file = new File(localPath);
        bean.setName(name);
        bean.setPath(netPath);
        bean.setTime(time);
        bean.setCttime(cttime);
        bean.setUdtime(udtime);
        // File.length returns 0 when the local file doesn't exist.
        bean.setSize(file.length());
        // State 0 is the value BaseActivity treats as a finished upload.
        bean.setUploadState(0);
        bean.setDir(dir);
        // The cttime copied above is overwritten with the creation time FileUtil reads from the
        // file.
        LocalInfoBean localinfo = FileUtil.getCttTimeAndWidHei(file);
        bean.setCttime(localinfo.getCtTime());
        bean.setWidth(localinfo.getWidth());
        bean.setHeight(localinfo.getHeight());
        bean.setHas_exif(localinfo.getHas_exif());
        String type = "";
        // The type comes from the local file name, checking picture, then audio, then video; a
        // name that matches none leaves the empty string.
        if (UtilsFileClass.isHasPicClass(file.getName())) {
            type = "pic";
        } else if (UtilsFileClass.isHasMusicClass(file.getName())) {
            type = "audio";
        } else if (UtilsFileClass.isHasVideoClass(file.getName())) {
            type = "video";
        }
        bean.setType(type);
        bean.setDirectory(file.isDirectory());
        return bean;
    }


}
