/*
 * Reply of the user's share list. shareUrl is common to all entries, and each UserShareBean
 * describes one share with its counts, times and state. state is the only field with a setter, so
 * it is the only value that can change after parsing, for example to -1.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of share_list: the share link base and the user's shares.
 */
public class MyShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareUrl;
        private List<UserShareBean> userShare;

        public String getShareUrl() {
            return shareUrl;
        }

        public List<UserShareBean> getUserShare() {
            return userShare;
        }

        /**
         * State -1 marks an invalid share. Passed on in an Intent, hence Serializable.
         */
        public static class UserShareBean implements Serializable {
            private String shareId;
            private String title;
            private String firstFileName;
            /**
             * shareNum and browseNum are ints as sent, and 0 when absent.
             */
            private int shareNum;
            private int browseNum;
            private long shareTime;
            private long endDate;
            private int state;

            public String getShareId() {
                return shareId;
            }

            public String getTitle() {
                return title;
            }

            public String getFirstFileName() {
                return firstFileName;
            }

            public int getShareNum() {
                return shareNum;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public long getShareTime() {
                return shareTime;
            }

            public long getEndDate() {
                return endDate;
            }

            public int getState() {
                return state;
            }

            /**
             * Changes only this local copy; setting -1 makes the share count as invalid for
             * anything that reads getState afterwards.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
