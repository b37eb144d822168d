/*
 * Gson target for cat_info; every value sits in the nested DataBean. DataBean alone is
 * Serializable, so it can be passed on without this wrapper.
 */
package com.jalterel.catdrive.projo.me.userinfo;

import com.jalterel.catdrive.bean.CatDiskBean;
import com.jalterel.catdrive.bean.UserInfoBean;

import java.io.Serializable;

/**
 * Reply of cat_info.
 */
public class UserInformation {

    /**
     * Null when the reply carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The drive, the current user, the number of members and the space the other members use.
     */
    public static class DataBean implements Serializable {
        private CatDiskBean catDisc;
        private UserInfoBean userInfo;
        /**
         * The member count; 0 when the reply lacks it.
         */
        private int memberNum;
        /**
         * Space used by members other than the current user; a long, so large totals fit.
         */
        private long otherSpace;

        public CatDiskBean getCatDisc() {
            return catDisc;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public long getOtherSpace() {
            return otherSpace;
        }
    }
}
