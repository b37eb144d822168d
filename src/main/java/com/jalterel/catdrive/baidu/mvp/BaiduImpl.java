/*
 * Base for the presenters. It holds the activity, callback, Gson and loading dialog. On
 * construction it reads the saved token and device id, derives rand from them and the time in
 * seconds, and writes the shared query suffix to BaiduUtils.mCommParameter.
 */
package com.jalterel.catdrive.baidu.mvp;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.util.BaiduUtils;
import com.jalterel.catdrive.baidu.util.PanUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.ui.widget.LoadingDialog;

public abstract class BaiduImpl<T extends DataCallBack> implements BaiduPresenter {
    protected static final int mListLimit = 1000;

    private static final String mCommPara = "&access_token=%s&clienttype=android&channel=maopan&rand=%s&device_id=%s&time=%d";

    protected String mAccessToken, mDeviceId, mRand;

    protected Activity mActivity;
    protected LoadingDialog mLoadingDialog;
    protected T mCallBack;
    protected Gson mGson;

    @Override
    public void detach() {
        mActivity = null;
        mCallBack = null;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public BaiduImpl(Activity activity, T fileListCallBack) {
        mActivity = activity;
        mCallBack = fileListCallBack;
        mGson = new Gson();

        mLoadingDialog = new LoadingDialog(mActivity);
        mLoadingDialog.showTitle(R.string.loading);

        mAccessToken = SPUtils.getString("baidu_accesstoken");
        mDeviceId = SPUtils.getString("baidu_bind_devicesid");
        // Seconds, not milliseconds: 12,345 ms becomes 12. The same value feeds both rand and the
        // suffix.
        long time = System.currentTimeMillis() / 1000;
        mRand = PanUtil.rand(mDeviceId, mAccessToken, time);

        // Static and overwritten by every new presenter; its leading & means it has to be appended
        // after an existing query.
        BaiduUtils.mCommParameter = String.format(mCommPara,
                mAccessToken, mRand, mDeviceId, time);
    }
}
