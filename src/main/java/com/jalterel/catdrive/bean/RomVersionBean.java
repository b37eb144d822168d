/*
 * version and verno both arrive as strings, so any numeric comparison of verno needs a parse
 * first. data is null when absent.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of getversion: the cat's firmware version and its number.
 */
public class RomVersionBean {

    private boolean result;
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String verno;

        public String getVersion() {
            return version;
        }

        public String getVerno() {
            return verno;
        }
    }
}
