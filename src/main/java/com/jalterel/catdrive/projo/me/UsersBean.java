/*
 * Gson target: the member list sits under data and is only read, never set.
 */
package com.jalterel.catdrive.projo.me;

import com.jalterel.catdrive.bean.UserInfoBean;

import java.util.List;

/**
 * Reply of listdb: the members of the drive.
 */
public class UsersBean {

    private List<UserInfoBean> data;

    public List<UserInfoBean> getData() {
        return data;
    }
}
