/*
 * Plain holder of two strings with getters and setters; both stay null until set, and nothing is
 * checked or converted.
 */
package com.jalterel.catdrive.view.activity.mining;

/**
 * data of the cat_state reply to the mining page: the drive's sn and its shown state.
 */
public class MiningJSSnStatw {
    private String sn;
    private String state;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
