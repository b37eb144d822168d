/*
 * Generic response envelope: a result flag, a RespError for failures and a data payload of type T.
 */
package com.jalterel.catdrive.bean.net.base;

public class BaseResp<T> {
    public boolean result;
    public RespError error;
    public T data;

    @Override
    public String toString() {
        return "BaseResp{" +
                "result=" + result +
                ", error=" + error +
                ", data=" + data +
                '}';
    }
}
