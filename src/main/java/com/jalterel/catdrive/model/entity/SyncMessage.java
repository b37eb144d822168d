/*
 * Carries one change as four strings: method, cmd, and the request and response bodies. It has
 * setters only and no getters or toString, so the values can leave this object only through
 * reflection-based serialization.
 */
package com.jalterel.catdrive.model.entity;

/**
 * Posted by SyncUtils for every change that is to be synced: method, cmd and the request and
 * response data.
 */
public class SyncMessage {
    private String method;
    private String cmd;
    private String reqData;
    private String resData;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setReqData(String reqData) {
        this.reqData = reqData;
    }

    public void setResData(String resData) {
        this.resData = resData;
    }
}
