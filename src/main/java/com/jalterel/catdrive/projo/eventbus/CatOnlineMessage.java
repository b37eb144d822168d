/*
 * Reports a device's online state, URL and name. The name getter falls back to a locally saved
 * preference value when no name was set.
 */
package com.jalterel.catdrive.projo.eventbus;

import android.text.TextUtils;

import com.jalterel.catdrive.utils.SPUtils;

public class CatOnlineMessage {
    /**
     * Starts at 2 rather than 0, so a message posted without setOnline still carries 2.
     */
    private int online = 2;
    private String caturl = "";
    private String catName;

    @Override
    public String toString() {
        return "CatOnlineMessage{" +
                "online=" + online +
                ", caturl='" + caturl + '\'' +
                ", catName='" + catName + '\'' +
                '}';
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getCaturl() {
        // Normalizes null to an empty string, so callers can use the result without a null check.
        return caturl == null ? "" : caturl;
    }

    public void setCaturl(String caturl) {
        this.caturl = caturl;
    }

    // 未设置时取本地保存的名称
    public String getCatName() {
        // TextUtils.isEmpty treats both null and "" as unset, so setting an empty name also
        // triggers the lookup of the stored "cat_name" value.
        return TextUtils.isEmpty(catName) ? SPUtils.getString("cat_name") : catName;
    }


    public void setCatName(String catName) {
        this.catName = catName;
    }
}
