/*
 * Single callback through which HttpUtils returns each request's outcome and payload to its
 * caller.
 */
package com.jalterel.catdrive.hongbao.utils;

/**
 * Result of a HttpUtils request, always delivered on the main thread. On ReqSuccess object is the
 * reply's result; on ReqFail it is the message to show, never null.
 */
public interface HttpCallBack {
    void backState(Object object, EnumUtils.EnumHttp enumHttp);
}
