/*
 * Maps the reply of a login or of user validation: a result flag plus one record with the session,
 * drive identity, two URLs and the user profile. There are only getters, so values arrive through
 * reflection-based parsing. Most fields are strings, including bind, so a caller must compare it
 * as text and not as a boolean, while admin and cat_model are ints.
 */
package com.jalterel.catdrive.model.entity;

/**
 * Reply of the login and of user_validate.
 */
public class LoginInfo {

    private boolean result;
    /**
     * Stays null when the reply carried no data member, so getData can return null even though
     * result was read.
     */
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * "false" when the user has no drive bound.
         */
        private String bind;
        /**
         * Kept exactly as received; nothing here checks it or tracks an expiry.
         */
        private String session;
        private String username;
        private String sn;
        private String mac;
        private String link_url;
        private String api_url;
        private String isset;
        /**
         * An int, not a boolean, so what each value means is left to the caller.
         */
        private int admin;
        private String avatar;
        private String nickname;
        private String phone;
        private String color;
        private String language;
        /**
         * Also an int in CatIsBindInfo, so the two replies can be compared without conversion.
         */
        private int cat_model;

        public String getBind() {
            return bind;
        }

        public String getSession() {
            return session;
        }

        public String getUsername() {
            return username;
        }

        public String getSn() {
            return sn;
        }

        public String getMac() {
            return mac;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getApi_url() {
            return api_url;
        }

        public String getIsset() {
            return isset;
        }

        public int getAdmin() {
            return admin;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getColor() {
            return color;
        }

        public String getLanguage() {
            return language;
        }

        public int getCat_model() {
            return cat_model;
        }
    }
}
