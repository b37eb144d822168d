/*
 * Maps the reply of an update check: two flags, one saying an update is available and one saying
 * it is required, plus a record for the newest release. Only getters exist, so values are filled
 * by reflection-based parsing.
 */
package com.jalterel.catdrive.model.entity;

/**
 * Reply of check_update for the drive.
 */
public class UpdateMessage {

    /**
     * Stays null when the reply has no data member, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean catneedup;
        /**
         * Read separately from catneedup; both are plain booleans and are false when the reply
         * leaves them out.
         */
        private boolean catmustup;
        private CatVersionBean catVersion;

        public boolean isCatneedup() {
            return catneedup;
        }

        public boolean isCatmustup() {
            return catmustup;
        }

        public CatVersionBean getCatVersion() {
            return catVersion;
        }

        /**
         * The newest drive version: number, size, Chinese and English log, and download link.
         */
        public static class CatVersionBean {
            private String ver;
            /**
             * The size is a string as received, not a number, so any arithmetic on it needs
             * parsing first.
             */
            private String size;
            private String log;
            private String us_log;
            private String dllink;

            public String getVer() {
                return ver;
            }

            public String getSize() {
                return size;
            }

            public String getLog() {
                return log;
            }

            public String getUs_log() {
                return us_log;
            }

            public String getDllink() {
                return dllink;
            }
        }
    }
}
