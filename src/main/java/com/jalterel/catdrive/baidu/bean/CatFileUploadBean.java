/*
 * Has no getters. Gson writes both fields by name, giving the path and size objects of the upload
 * list.
 */
package com.jalterel.catdrive.baidu.bean;

/**
 * One drive file to send to Baidu: its path on the drive and its size.
 */
public class CatFileUploadBean {
    private String path;
    private long size;

    public CatFileUploadBean(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
