package com.jalterel.catdrive.utils.net;

/**
 * 请求结束回调
 */
public interface FinishListener {

    /**
     * @param result 是否成功
     */
    void finish(boolean result);
}
