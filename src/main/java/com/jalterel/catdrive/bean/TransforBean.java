/*
 * Carrier passed between screens. Only the full constructor sets fields; the empty one leaves flag
 * null. getFlag turns null into an empty string, so callers can compare it with equals without a
 * null check.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * Tells the viewers where a file comes from: flag is "phone", "phone_move", "catnet", "share" or
 * "cannotedit"; pid and username name the share and its owner when flag is "share".
 */
public class TransforBean implements Serializable {
    private String pid;
    private String flag;
    private boolean isShare;
    private String username;

    public TransforBean() {
    }

    public TransforBean(String pid, String flag, boolean isShare, String username) {
        this.pid = pid;
        this.flag = flag;
        this.isShare = isShare;
        this.username = username;
    }

    public String getPid() {
        return pid;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public String getUsername() {
        return username;
    }
}
