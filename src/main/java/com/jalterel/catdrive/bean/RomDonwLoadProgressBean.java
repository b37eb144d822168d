/*
 * For example, data 45 means the download is still running, 100 means it is done and -1 means it
 * failed.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of down_progress: data is the download percent, 100 or more when done, below 0 on failure.
 */
public class RomDonwLoadProgressBean {

    private boolean result;
    private int data;

    public boolean isResult() {
        return result;
    }

    public int getData() {
        return data;
    }
}
