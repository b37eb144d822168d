/*
 * DataBean has no fields, so its only use is testing data against null; result is kept as sent.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of a thumbnail upload; only a non-null data counts as success.
 */
public class UploadResultBean_NailUpload {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
