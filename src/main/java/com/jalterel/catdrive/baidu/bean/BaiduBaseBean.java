/*
 * Common envelope for Baidu responses that Gson parses: errno, request_id and errmsg come from the
 * JSON, while e carries a local exception when no response could be parsed. Callers test success
 * through isResult, and subclasses add the payload fields.
 */
package com.jalterel.catdrive.baidu.bean;

import android.text.TextUtils;

public class BaiduBaseBean {
    public String errno;
    public String request_id;
    public String errmsg;
    public Exception e;

    public Exception getE() {
        return e;
    }

    public void setE(Exception e) {
        this.e = e;
    }

    public BaiduBaseBean() {
    }

    /**
     * Builds a failure bean whose sentinel errno "-100000" keeps isResult false, so any handler
     * given this bean takes the error path.
     */
    public BaiduBaseBean(Exception e) {
        errno = "-100000";
        errmsg = "";
        request_id = "-100000";
        this.e = e;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public String getRequest_id() {
        return request_id == null ? "" : request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * True only when errno is exactly "0"; TextUtils.equals makes a null errno give false instead
     * of throwing.
     */
    public boolean isResult() {
        return TextUtils.equals(errno, "0");
    }


    @Override
    public String toString() {
        return "BaiduBaseBean{" +
                "errno=" + errno +
                ", request_id='" + request_id + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", e=" + (e == null ? "e is null" : e.getLocalizedMessage()) +
                '}';
    }
}
