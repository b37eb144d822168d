/*
 * Describes one backup source through the nailPath, pathName and num strings, plus the list of
 * BeanFile items that belong to it.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.List;

public class BackUpSourceBean {
    private String nailPath;
    private String pathName;
    private String num;
    private List<BeanFile> sourcelist;

    public BackUpSourceBean() {
    }

    public BackUpSourceBean(String nailPath, String pathName, String num) {
        this.nailPath = nailPath;
        this.pathName = pathName;
        this.num = num;
    }

    public List<BeanFile> getSourcelist() {
        // Creates the list lazily, so callers can add items without a null check. The stored list
        // itself is returned, so additions persist. After setSourcelist(null), the next call
        // creates a fresh empty list.
        if (sourcelist == null) {
            sourcelist = new ArrayList<>();
        }
        return sourcelist;
    }

    public void setSourcelist(List<BeanFile> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public String getNailPath() {
        return nailPath;
    }

    public void setNailPath(String nailPath) {
        this.nailPath = nailPath;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
