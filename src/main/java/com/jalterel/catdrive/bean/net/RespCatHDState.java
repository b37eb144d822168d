/*
 * Response holder for a state report with a count, an errno, and dev1 and mode strings, read and
 * written through getters and setters.
 */
package com.jalterel.catdrive.bean.net;

public class RespCatHDState {

    private int count;
    private String dev1;
    private int errno;
    private String mode;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns "" instead of null so callers can compare or display the value without a null check;
     * getMode follows the same rule.
     */
    public String getDev1() {
        if (dev1 == null) {
            return "";
        }
        return dev1;
    }

    public void setDev1(String dev1) {
        this.dev1 = dev1;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getMode() {
        if (mode == null) {
            return "";
        }
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
