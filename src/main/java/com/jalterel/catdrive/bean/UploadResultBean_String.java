/*
 * result and data are read as sent; data is null when the reply omits it.
 */
package com.jalterel.catdrive.bean;

/**
 * Upload reply whose data is a plain string.
 */
public class UploadResultBean_String {

    private boolean result;
    private String data;

    public boolean isResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
