/*
 * Callers read isResult first, then data on success or error on failure; the class has only
 * getters, so its fields are set reflectively when the reply is parsed.
 */
package com.jalterel.catdrive.core.bean;

import com.jalterel.catdrive.core.http.vo.ErrorBean;

/**
 * 接口返回：{"result":true,"data":…} 或 {"result":false,"error":{"code","msg"}}，data 解析成 T。
 */
public class ConvertBean<T> {
    private boolean result;
    private T data;
    private ErrorBean error;

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public ErrorBean getError() {
        return error;
    }
}
