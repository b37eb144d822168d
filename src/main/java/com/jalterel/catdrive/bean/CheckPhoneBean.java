/*
 * Read-only wrapper; getData returns null when the reply carried no data, and isBind defaults to
 * false.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of check_user: whether the phone number is already bound.
 */
public class CheckPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isBind;

        public boolean isIsBind() {
            return isBind;
        }
    }
}
