/*
 * Gson target for one listdir page.
 */
package com.jalterel.catdrive.projo;

import java.util.List;

/**
 * Reply data of listdir: one page of files and whether another page follows.
 */
public class FileBean {

    private List<BeanFile> files;
    /**
     * True when more entries follow, so another getList call can fetch them.
     */
    private boolean next;

    public List<BeanFile> getFiles() {
        return files;
    }

    public void setFiles(List<BeanFile> files) {
        this.files = files;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}
