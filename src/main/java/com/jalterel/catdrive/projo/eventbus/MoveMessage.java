/*
 * Bundles the outcome of one move on the drive.
 */
package com.jalterel.catdrive.projo.eventbus;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

/**
 * Posted after files were moved on the drive: the moved files, the folder they came from and the
 * folder they went to.
 */
public class MoveMessage {
    /**
     * The files the sender reports as moved; null if never set.
     */
    private List<BeanFile> successList;
    /**
     * The source folder of the move.
     */
    private String currentPath;
    private String toPath;

    public List<BeanFile> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<BeanFile> successList) {
        this.successList = successList;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    /**
     * The destination folder of the move.
     */
    public String getToPath() {
        return toPath;
    }

    public void setToPath(String toPath) {
        this.toPath = toPath;
    }
}
