/*
 * Adds the account name to the fields of BaiduBaseBean. Being Serializable lets the whole object
 * be written out in one piece.
 */
package com.jalterel.catdrive.baidu.bean;

import java.io.Serializable;

/**
 * The Baidu account; kept in the settings as the cached "baidu_userinfo".
 */
public class BaiduUserInfoBean extends BaiduBaseBean implements Serializable {
    private String baidu_name;

    public String getBaidu_name() {
        return baidu_name;
    }
}
