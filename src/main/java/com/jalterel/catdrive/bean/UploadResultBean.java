/*
 * Pairs a success flag with the BeanFile a transfer produced; both are plain mutable fields, and
 * toString prints them for logging.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.projo.BeanFile;

public class UploadResultBean {
    private boolean result;
    private BeanFile data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public BeanFile getData() {
        return data;
    }

    public void setData(BeanFile data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadResultBean{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }
}
