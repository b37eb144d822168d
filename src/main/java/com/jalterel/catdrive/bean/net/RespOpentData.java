/*
 * Response data for an open request: state kept as the raw string, urlPath, and an int cats.
 */
package com.jalterel.catdrive.bean.net;

import com.jalterel.catdrive.enums.MiningOpenType;

public class RespOpentData {
    public String state;// 开启状态
    public String urlPath;
    public int cats;

    /**
     * Converts the raw string through MiningOpenType.fromType on every call; toString still prints
     * the raw string.
     */
    public MiningOpenType getState() {
        return MiningOpenType.fromType(state);
    }

    @Override
    public String toString() {
        return "RespOpentData{" +
                "state=" + state +
                ", urlPath='" + urlPath + '\'' +
                ", cats=" + cats +
                '}';
    }
}
