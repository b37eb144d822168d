/*
 * Loads the transfer-task list for downloads or uploads by chaining three progress queries: in
 * progress, then failed, then succeeded. Each step appends its results to one list that is passed
 * along, and only the last step sorts the list and hands it to the callback. The URLs are built
 * once in the constructor from the shared suffix, so they carry the token and rand that were
 * current when this presenter was created. An error at any step reports failure and stops the
 * chain, and what was gathered so far is not delivered.
 */
package com.jalterel.catdrive.baidu.mvp;

import android.app.Activity;

import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.baidu.bean.BaiduTaskReturnBean;
import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.http.BaiduServerCallBack;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.core.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduTranportImpl extends BaiduImpl<BaiduReturn.getTransportCallBack> {
    /**
     * Log tag taken from the activity's class name; it is also passed as the request tag.
     */
    private String TAG;
    /**
     * Values of the type query parameter.
     */
    private static final int TYPE_UPLOAD = 1,
            TYPE_DOWNLOAD = 2,
            TYPE_REMOTEDOWNLOAD = 3;

    /**
     * Values of the status query parameter.
     */
    private static final int STATUS_ALL = 0,
            STATUS_TASKING = 1,
            STATUS_SUCCESS = 2,
            STATUS_FAILED = 3;

    private String downloadAllTaskUrl,//全部下载任务
            downloadTasIngkUrl,//进行中的下载任务
            downloadTaskSuccessUrl,//下载成功任务
            downloadTaskFailedUrl,//下载失败任务
            uploadAllTaskUrl,//全部上传任务
            uploadTaskIngUrl,//上传进行中的任务
            uploadTaskSuccessUrl,//上传成功任务
            uploadTaskFailedUrl;//上传失败任务

    public BaiduTranportImpl(Activity activity, BaiduReturn.getTransportCallBack getTransportCallBack) {
        super(activity, getTransportCallBack);
        // Needs a non-null activity, which the super constructor has already stored.
        TAG = mActivity.getLocalClassName();
        // Must run after super so that BaiduUtils.mCommParameter is already set for this
        // presenter.
        initTaskUrl();
    }


    /**
     * Builds eight URLs, one per type and status, differing only in those two numbers; each one
     * copies the shared suffix as it is now.
     */
    private void initTaskUrl() {
        downloadAllTaskUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_DOWNLOAD, STATUS_ALL, BaiduUtils.mCommParameter);
        downloadTasIngkUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_DOWNLOAD, STATUS_TASKING, BaiduUtils.mCommParameter);
        downloadTaskSuccessUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_DOWNLOAD, STATUS_SUCCESS, BaiduUtils.mCommParameter);
        downloadTaskFailedUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_DOWNLOAD, STATUS_FAILED, BaiduUtils.mCommParameter);

        uploadAllTaskUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_UPLOAD, STATUS_ALL, BaiduUtils.mCommParameter);
        uploadTaskIngUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_UPLOAD, STATUS_TASKING, BaiduUtils.mCommParameter);
        uploadTaskSuccessUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_UPLOAD, STATUS_SUCCESS, BaiduUtils.mCommParameter);
        uploadTaskFailedUrl = String.format("https://pan.baidu.com/rest/2.0/xpan/nas?method=progress&type=%d&status=%d%s",
                TYPE_UPLOAD, STATUS_FAILED, BaiduUtils.mCommParameter);
    }
    /**
     * A fresh list per call keeps a second load from mixing with the first; results arrive through
     * the callback, not as a return value.
     */
    public void loadTask(boolean isDownload) {
        if (isDownload) {
            loadDownloadTaskList(new ArrayList<>());
        } else {
            loadUploadTaskList(new ArrayList<>());
        }
    }

    /**
     * First step of the download chain; the list it receives is filled in place and passed on.
     */
    private void loadDownloadTaskList(List<BaiduTaskBean> downTaskList) {
        BaiduNetUtil.getInstance().Get_(downloadTasIngkUrl, TAG, new BaiduServerCallBack<BaiduTaskReturnBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduTaskReturnBean bean) {
                List<BaiduTaskBean> list = bean.getList();
                LogUtils.d(TAG, "下载进行任务：" + list.size());
                // Because of the chain order, running tasks are added first, then failed ones,
                // then succeeded ones; the final sort decides the order that is delivered.
                downTaskList.addAll(list);
                loadTaskFailedList(TYPE_DOWNLOAD, downTaskList);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                super.onNetRequestError(bean);
                mCallBack.failed(bean);
            }
        });
    }

    /**
     * The upload counterpart of the download chain, using the upload URLs.
     */
    private void loadUploadTaskList(List<BaiduTaskBean> upTaskList) {
        BaiduNetUtil.getInstance().Get_(uploadTaskIngUrl, TAG, new BaiduServerCallBack<BaiduTaskReturnBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduTaskReturnBean bean) {
                List<BaiduTaskBean> list = bean.getList();
                LogUtils.d(TAG, "上传进行任务：" + list.size());
                upTaskList.addAll(list);
                loadTaskFailedList(TYPE_UPLOAD, upTaskList);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                super.onNetRequestError(bean);
                mCallBack.failed(bean);
            }
        });
    }

    private void loadTaskFailedList(final int type, List<BaiduTaskBean> taskList) {
        // The type picks which pair of URLs the next two steps use, and it is carried through so
        // that the success step matches.
        BaiduNetUtil.getInstance().Get_(type == TYPE_DOWNLOAD ? downloadTaskFailedUrl : uploadTaskFailedUrl, TAG, new BaiduServerCallBack<BaiduTaskReturnBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduTaskReturnBean bean) {
                List<BaiduTaskBean> list = bean.getList();
                LogUtils.d(TAG, (type == TYPE_DOWNLOAD ? "下载" : "上传") + "失败任务：" + list.size());
                taskList.addAll(list);
                // With 2 running, 1 failed and 5 done, the list holds 8 entries after the next
                // step.
                loadTaskSuccessList(type, taskList);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                super.onNetRequestError(bean);
                mCallBack.failed(bean);
            }
        });
    }

    private void loadTaskSuccessList(final int type, List<BaiduTaskBean> taskList) {
        BaiduNetUtil.getInstance().Get_(type == TYPE_DOWNLOAD ? downloadTaskSuccessUrl : uploadTaskSuccessUrl, TAG, new BaiduServerCallBack<BaiduTaskReturnBean>(mActivity) {
            @Override
            public void onNetRequestSuccess(BaiduTaskReturnBean bean) {
                List<BaiduTaskBean> list = bean.getList();
                LogUtils.d(TAG, (type == TYPE_DOWNLOAD ? "下载" : "上传") + "成功任务：" + list.size());
                taskList.addAll(list);
                // Uses BaiduTaskBean's natural ordering, so the mixed statuses are ordered by its
                // compareTo rather than by request.
                Collections.sort(taskList);
                mCallBack.transportReturn(taskList);
            }

            @Override
            public void onNetRequestError(BaiduBaseBean bean) {
                // This chain uses no loading dialog, so an error only reports failure.
                super.onNetRequestError(bean);
                mCallBack.failed(bean);
            }
        });
    }
}
