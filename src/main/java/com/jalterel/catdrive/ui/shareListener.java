/*
 * Share callback that logs each stage and shows toasts for success and failure. The failure toast
 * depends on whether the target platform's app is installed. The activity passed to the
 * constructor is the context for every toast and for the install check.
 */
package com.jalterel.catdrive.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.CustomToast;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 自定义分享的回调
 */

public class shareListener implements UMShareListener {

    /**
     * Context for the toasts and for the install check; kept for the lifetime of this listener.
     */
    private Activity mActivity;

    public shareListener(Activity activity) {
        mActivity = activity;
    }

    /**
     * @descrption 分享开始的回调
     * @param platform 平台类型
     */

    @Override
    public void onStart(SHARE_MEDIA platform) {
        Log.d("shareListener",platform + "分享开始");
    }

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("shareListener",platform + "分享结束");
        CustomToast.makeText(mActivity, R.string.share_success, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();
    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        LogUtils.LogE(platform + "分享出错", t);
        // The share API is obtained with the application context, while the install check uses the
        // activity. A missing app gets the no_app message and any other failure gets the generic
        // share error.
        boolean isInstall = UMShareAPI.get(MyApplication.getInstance().getApplicationContext()).isInstall(mActivity, platform);
        if(!isInstall){
            CustomToast.makeText(mActivity, R.string.no_app, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeText(mActivity, R.string.share_erro, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享取消的回调
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // A cancelled share is only logged; the user sees no toast.
        LogUtils.LogE(platform + "分享取消");
    }
}
