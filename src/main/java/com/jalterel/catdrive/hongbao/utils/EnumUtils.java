/*
 * One enum only: the two-valued outcome that HttpUtils passes with every HttpCallBack result.
 */
package com.jalterel.catdrive.hongbao.utils;

/**
 * Shared enums of the red-packet (hongbao) screens.
 */
public class EnumUtils {

    /**
     * Outcome handed to HttpCallBack.backState: ReqSuccess when the server accepted the request,
     * ReqFail for a refused request or a network failure (the object is then the message).
     */
    public enum EnumHttp {
        ReqSuccess,
        ReqFail
    }
}
