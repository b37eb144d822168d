/*
 * Single string field, null when the reply had no data.
 */
package com.jalterel.catdrive.bean;

/**
 * Reply of ip_info: data is the cat's LAN ip.
 */
public class IPBean {

    private String data;

    public String getData() {
        return data;
    }
}
