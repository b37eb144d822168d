/*
 * Has getters only, so both fields are filled from JSON keys with the same names. toString prints
 * the token and the device id in full.
 */
package com.jalterel.catdrive.baidu.bean;

/**
 * The drive's Baidu binding: the token it holds and the device id that signs requests.
 */
public class BaiduBindInfoBean {
    private String access_token;
    private String device_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getDevice_id() {
        return device_id;
    }

    @Override
    public String toString() {
        return "BaiduBindInfoBean{" +
                "access_token='" + access_token + '\'' +
                ", device_id='" + device_id + '\'' +
                '}';
    }
}
