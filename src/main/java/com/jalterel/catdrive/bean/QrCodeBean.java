/*
 * Holds the parsed result of a scanned code: an integer codeType and a DataBean whose public
 * string fields describe the device, a token and a session.
 */
package com.jalterel.catdrive.bean;

import java.io.Serializable;

/**
 * 扫码返回的数据解析
 */
public class QrCodeBean implements Serializable{

    public int codeType;
    public DataBean data;

    @Override
    public String toString() {
        return "QrCodeBean{" +
                "codeType=" + codeType +
                ", data=" + data +
                '}';
    }

    /**
     * Must also implement Serializable because QrCodeBean holds it as a field, and serializing the
     * outer object writes this nested one too.
     */
    public static class DataBean implements Serializable{

        public String deviceId;
        public String device_name;
        public String model;
        public String version;
        public String token;
        /**
         * cat
         */
        public String deviceType;
        public String session;

        @Override
        public String toString() {
            return "DataBean{" +
                    "deviceId='" + deviceId + '\'' +
                    ", device_name='" + device_name + '\'' +
                    ", model='" + model + '\'' +
                    ", version='" + version + '\'' +
                    ", token='" + token + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", session='" + session + '\'' +
                    '}';
        }
    }
}
