/*
 * Keeps one shared registry of devices queued for a batch ROM update, and owns the thread pool
 * their update tasks run on. addTask skips a device that is already listed or that canAdd2Task
 * refuses. Otherwise it marks the device as waiting, saves it and starts a CatUpdateTask. The task
 * calls removeTask when it ends, so the same device can be queued again afterwards.
 */
package com.jalterel.catdrive.network.okserver.catupdate;

import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.network.okserver.download.DownloadManager;
import com.jalterel.catdrive.network.okserver.listener.CatUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc   : 批量升级管理
 */
public class CatUpdateManager {

    private static CatUpdateManager mInstance;
    /**
     * Devices whose task has not yet ended; membership and the duplicate check in addTask go by
     * CatDetailBean's equals.
     */
    private List<CatDetailBean> mCatDetailBeanList;
    private CatUpdateThreadPool threadPool;


    public static CatUpdateManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new CatUpdateManager();
                }
            }
        }
        return mInstance;
    }


    private CatUpdateManager() {
        //等待下载的列表
        mCatDetailBeanList = Collections.synchronizedList(new ArrayList<CatDetailBean>());
        //线程池，
        threadPool = new CatUpdateThreadPool();
    }

    public CatUpdateThreadPool getThreadPool() {
        return threadPool;
    }


    public void addTask(CatDetailBean catDetailBean, CatUpdateListener catUpdateListener) {
        LogUtils.LogE("addTask" + "批量升级："+catDetailBean);
        //当前任务已经存在
        if (mCatDetailBeanList.contains(catDetailBean)) return;
        if (!catDetailBean.canAdd2Task()) return;
        mCatDetailBeanList.add(catDetailBean);
        catDetailBean.setUpdatestate(CatUpdateType.UPDATE_WAITING);
        catDetailBean.save();
        // Constructing the task is enough, because its constructor submits it to this manager's
        // pool, so no reference has to be kept.
        CatUpdateTask catUpdateTask = new CatUpdateTask(catDetailBean, catUpdateListener);
    }

    /**
     * Called by a task when it has ended, so the device may be added again.
     */
    public void removeTask(CatDetailBean catDetailBean) {
        mCatDetailBeanList.remove(catDetailBean);
    }

}
