/*
 * Response envelope: a result flag, an ErrorBean for failures and typed data; toString includes
 * all three.
 */
package com.jalterel.catdrive.core.http.vo;

public class BaseResp<T> {
    public boolean result;
    public ErrorBean error;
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
