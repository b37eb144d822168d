/*
 * Getter-only reply; cover and avatar are kept as sent, and data is null when the reply omits it.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of query_cover: the share circle cover and avatar.
 */
public class CoverBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String avatar;

        public String getCover() {
            return cover;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
