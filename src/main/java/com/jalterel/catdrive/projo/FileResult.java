/*
 * Gson target for the whole listdir reply; BackUpGetImpl passes only data on.
 */
package com.jalterel.catdrive.projo;

/**
 * Whole listdir reply: result flag and the data page.
 */
public class FileResult {

    /**
     * Stays false when the reply lacks it.
     */
    private boolean result;
    private FileBean data;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public FileBean getData() {
        return data;
    }

    public void setData(FileBean data) {
        this.data = data;
    }
}
