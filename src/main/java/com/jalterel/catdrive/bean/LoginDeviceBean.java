/*
 * Model for the logged-in device list. Parsing fills the device rows, while the viewType
 * constructor makes header placeholders with every other field left null or 0. compareTo orders
 * rows by isLogin, so sorting puts logged-in devices first.
 */
package com.jalterel.catdrive.bean;

import android.support.annotation.NonNull;

/**
 * One device logged in to the account (reply of device_detail). viewType 1 and 2 mark the two
 * header rows the list inserts; device rows keep 0.
 */
public class LoginDeviceBean implements Comparable<LoginDeviceBean> {
    private String deviceId;
    private String device_name;
    private int deviceType;
    private String model;
    private String version;
    private String sn;
    private int isLogin;
    private long loginTime;
    private boolean owner;
    private int viewType;

    public LoginDeviceBean() {
    }

    public LoginDeviceBean(int viewType) {
        this.viewType = viewType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevice_name() {
        return device_name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getSn() {
        return sn;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Logged-in devices (isLogin 1) sort before logged-out ones (0).
     */
    @Override
    public int compareTo(@NonNull LoginDeviceBean another) {
        // The result is another's isLogin minus this one's. With this at 1 and another at 0 the
        // result is -1, so this row sorts first. Equal states give 0, so a stable sort such as
        // Collections.sort keeps their relative order.
        return another.getIsLogin() - getIsLogin();
    }
}
