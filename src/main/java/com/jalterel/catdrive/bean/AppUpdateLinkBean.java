/*
 * Holds the version_detail reply as a nested data object. All three values are strings, size
 * included, and nothing here checks or converts them.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of version_detail: where the new app package is downloaded from.
 */
public class AppUpdateLinkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String down_link;
        private String md5;
        private String size;

        public String getDown_link() {
            return down_link;
        }

        public String getMd5() {
            return md5;
        }

        public String getSize() {
            return size;
        }
    }
}
