/*
 * Callbacks for one drive's upgrade, each given the CatDetailBean concerned.
 */
package com.jalterel.catdrive.network.okserver.listener;

import com.jalterel.catdrive.bean.CatDetailBean;

/**
 * desc   : 批量升级回调，均在主线程调用
 */
public abstract class CatUpdateListener {

    /**
     * 任务加入线程池
     */
    public abstract void onAdd(CatDetailBean catDetailBean);

    /**
     * ROM 下载进度，0 到 99
     */
    public abstract void onDownloadROMProgress(CatDetailBean catDetailBean, int progress);

    /**
     * ROM 安装中，每次读取版本后回调
     */
    public abstract void onInstallROM(CatDetailBean catDetailBean);

    /**
     * Only a message is passed, with no exception, unlike DownloadListener.
     */
    public abstract void onError(CatDetailBean catDetailBean, String errMsg);
}
