/*
 * Thin wrapper around one user. setData lets the stored copy take a new user without building a
 * new UserInfo.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * Reply of query_user, update and reset_user; kept in SPUtils as "userinfo", hence Serializable.
 */
public class UserInfo implements Serializable {

    private boolean result;
    private UserInfoBean data;

    public boolean isResult() {
        return result;
    }

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
