/*
 * Only getters: parsing fills the fields, and a reply without a data object leaves getData null,
 * so callers must check it before reading status, catName or url.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of connection_state: whether the cat is online, its name and logo url.
 */
public class CatStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean status;
        private String catName;
        private String url;

        public boolean isStatus() {
            return status;
        }

        public String getCatName() {
            return catName;
        }

        public String getUrl() {
            return url;
        }
    }
}
