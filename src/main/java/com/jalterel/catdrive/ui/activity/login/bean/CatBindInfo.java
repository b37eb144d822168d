/*
 * Holds a parsed reply whose nested data object carries the sn; neither field is set anywhere in
 * this code, only read.
 */
package com.jalterel.catdrive.ui.activity.login.bean;

/**
 * Reply of bindinfo; only the drive's sn is read.
 */
public class CatBindInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }
}
