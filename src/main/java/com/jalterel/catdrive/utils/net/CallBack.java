/*
 * Base for callbacks that get the raw JSON reply as a string. NetUtil calls onBefore on the
 * calling thread before anything is sent, then onResolve or onError on the main thread, and both
 * paths end in onNetRequestSuccess or onNetRequestError. Subclasses decide whether errors toast
 * and can replace the toast text for chosen error codes.
 */
package com.jalterel.catdrive.utils.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 猫盘接口回调：{"result":true,"data":…} 交给 onNetRequestSuccess（整段返回字符串），
 * {"result":false,"error":{"code","msg"}} 交给 onNetRequestError；网络失败、解析失败以及
 * onNetRequestSuccess 抛出的异常都经 onError 变成本地错误码再交给 onNetRequestError。
 * 所有方法都在主线程回调。
 */
public abstract class CallBack {

    /**
     * 出错时是否弹出错误提示
     */
    protected abstract boolean enableShowToastOnError();

    /**
     * 请求成功
     *
     * @param result   返回的完整字符串
     * @param call
     * @param response
     */
    public abstract void onNetRequestSuccess(String result, Call call, Response response) throws Exception;

    /**
     * 请求发出之前
     */
    public void onBefore() {

    }

    /**
     * 请求错误；默认只在 enableShowToastOnError() 为 true 时弹出提示
     *
     * @param msg       返回的字符串，或异常信息
     * @param errorBean 错误码和错误信息
     */
    protected void onNetRequestError(String msg, ErrorBean errorBean) {
        LogUtils.LogE("onNetRequestError:" + msg + "," + errorBean);
        if (enableShowToastOnError()) {
            // A message from the subclass wins; a null or empty one falls back to the error bean's
            // own message.
            String toast = getSpecialErrMsgByErrCode(errorBean.getCode());
            if (TextUtils.isEmpty(toast)) {
                toast = errorBean.getMsg();
            }
            Toast.makeText(MyApplication.getInstance(), toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 子类可为个别错误码给出专门的提示，返回 null 时用 ErrorBean 的提示
     */
    protected String getSpecialErrMsgByErrCode(String code) {
        return null;
    }

    /**
     * 本地异常：地址无效记为 URL 错误，IOException 记为无网络，其它记为本地错误
     */
    protected void onError(Exception e) {
        LogUtils.LogE("CallBack onError", e);
        // MalformedURLException is itself an IOException, so it is tested first or it would be
        // reported as no network.
        ErrorBean errorBean = new ErrorBean(e instanceof MalformedURLException ? ErrorBean.ERROR_URL
                : e instanceof IOException ? ErrorBean.ERROR_NONET : ErrorBean.ERROR_LOCAL);
        onNetRequestError(String.valueOf(e), errorBean);
    }

    /**
     * 解析返回的字符串，按 result 分发
     */
    void onResolve(String s, Call call, Response response) {
        try {
            // A JSONException here, e.g. from a reply that is HTML, is not an IOException and so
            // is reported as ERROR_LOCAL.
            JSONObject jsonObject = new JSONObject(s);
            // A reply without a result field counts as an error, since optBoolean then gives
            // false.
            if (jsonObject.optBoolean("result")) {
                onNetRequestSuccess(s, call, response);
            } else {
                onNetRequestError(s, NetUtil.getErrorBean(jsonObject));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }
}
