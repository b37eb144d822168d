/*
 * Three network states, each holding a fixed description returned by getDesc.
 */
package com.jalterel.catdrive.enums;

public enum  NetStatus {
    local("内网"),wifi("外网WiFi"),mobile("外网4G");
    private String desc;

    public String getDesc() {
        return desc;
    }

    NetStatus( String desc) {

        this.desc = desc;
    }
}
