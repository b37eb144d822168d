/*
 * Read-only view of the change_hd_info reply: hid plus two lists, one for the cat's members and
 * one for the disk's. Each entry holds a username and a nickname. The two entry classes have the
 * same shape but are separate types, so a list of one cannot hold entries of the other.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

/**
 * Reply of change_hd_info: the members known to the cat and those found on the disk.
 */
public class CatHDMemberBean {

    private String hid;
    private List<CatUserBean> catUser;
    private List<HdUserBean> hdUser;

    public String getHid() {
        return hid;
    }

    public List<CatUserBean> getCatUser() {
        return catUser;
    }

    public List<HdUserBean> getHdUser() {
        return hdUser;
    }

    public static class CatUserBean {
        private String username;
        private String nickname;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class HdUserBean {
        private String username;
        private String nickname;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
