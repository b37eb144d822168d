/*
 * Callback for Baidu endpoints. It parses the body into the subclass's bean type T and sends beans
 * with errno "0" to onNetRequestSuccess. Everything else, including parse and transport failures,
 * goes to onNetRequestError, which shows a message and redirects for selected codes.
 */
package com.jalterel.catdrive.baidu.http;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalterel.catdrive.baidu.bean.BaiduBaseBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.router.ARouterUtils;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaiduServerCallBack<T> extends BaiduBaseCallBack {


    public BaiduServerCallBack(Activity activity) {
        super(activity);
    }

    /**
     * 解析网络请求数据返回结果
     *
     * @param s
     * @param call
     * @param response
     */
    @Override
    public void onResolve(String s, Call call, Response response) {
        Gson gson = new Gson();
        try {
            // T must extend BaiduBaseBean. Any other parsed type, or Object when genericityType
            // could not be found, is reported through onError.
            Object data = gson.fromJson(s, genericityType);

            if (data instanceof BaiduBaseBean) {
                if (((BaiduBaseBean) data).isResult()) {
                    onNetRequestSuccess((T) data);
                } else {
                    onNetRequestError((BaiduBaseBean) data);
                }
            } else {
                onError(new IllegalAccessException(s + " is not BaiduBaseBean"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        // Wraps the exception with errno "-100000". No case below matches that code, so failures
        // without a response are only logged.
        onNetRequestError(new BaiduBaseBean(e));
    }

    /**
     * 请求成功
     *
     * @param data
     */
    public abstract void onNetRequestSuccess(T data);

    /**
     * 请求错误
     *
     * @param data
     */
    public void onNetRequestError(BaiduBaseBean data) {
        boolean isToast = false;
        LogUtils.LogE("百度error" + data.toString());
        switch (data.getErrno()) {
            // Sends the user to the login screen with isAuthenticationfailure set, closes the
            // current Activity and still shows the -6 message.
            case "-6":
                //身份验证失败
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAuthenticationfailure", true);
                ARouterUtils.start(this.mActivity, "/baidu/BaiduLoginActivity", bundle);
                this.mActivity.finish();
                isToast = true;
                break;
            case "42601":
            case "42602":
            case "42603":
            case "42604":
            case "42605":
            case "42606":
            case "42620":
            case "42650":
            case "42651":
            case "42652":
                // Offline download errors only show their mapped message.
                isToast = true;
                break;
        }
        if (isToast) {
            CenterToast.showCenterToast(this.mActivity, getMsg(data.getErrno()));
        }
    }
}
