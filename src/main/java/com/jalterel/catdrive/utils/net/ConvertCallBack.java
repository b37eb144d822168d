/*
 * Base for callbacks that have Gson turn the reply into a typed envelope and get back only its
 * data. The constructor reads the envelope type from the subclass's generic superclass, so an
 * instance must be made as a subclass that names the type arguments. NetUtil then calls onResolve
 * or onError on the main thread, and each path ends in either onNetRequestSuccess with non-null
 * data or onNetRequestError.
 */
package com.jalterel.catdrive.utils.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * C 是返回整体解析成的 ConvertBean 类型，T 是其中 data 的类型，都由直接父类的类型参数给出，
 * 如 new ConvertCallBack&lt;ConvertBean&lt;SnListBean&gt;, SnListBean&gt;(){}。
 * result 为 true 且 data 不为空时把 data 交给 onNetRequestSuccess，否则交给 onNetRequestError；
 * 所有方法都在主线程回调。
 */
public abstract class ConvertCallBack<C extends ConvertBean<T>, T> {

    protected Type genericityType; //返回整体的 bean 类型

    public ConvertCallBack() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            // Index 0 is C, the envelope type; e.g. for ConvertCallBack<ConvertBean<SnListBean>,
            // SnListBean> Gson is given ConvertBean<SnListBean>, which also types its data field.
            genericityType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        } else {
            // Reached when the direct superclass is not parameterized, e.g. a subclass of a
            // subclass; data is then parsed without a known T.
            genericityType = ConvertBean.class;
        }
    }

    /**
     * 出错时是否弹出错误提示
     */
    protected abstract boolean enableShowToastOnError();

    /**
     * 请求成功
     *
     * @param data     返回的 data
     * @param call
     * @param response
     */
    public abstract void onNetRequestSuccess(T data, Call call, Response response);

    /**
     * 请求错误；默认只在 enableShowToastOnError() 为 true 时弹出提示
     *
     * @param msg       返回的字符串，或异常信息
     * @param errorBean 错误码和错误信息
     */
    protected void onNetRequestError(String msg, ErrorBean errorBean) {
        LogUtils.LogE("onNetRequestError:" + msg + "," + errorBean);
        if (enableShowToastOnError()) {
            // Unlike CallBack there is no per-code override, and an empty message shows no toast
            // at all.
            String toast = errorBean.getMsg();
            if (!TextUtils.isEmpty(toast)) {
                Toast.makeText(MyApplication.getInstance(), toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 本地异常：地址无效记为 URL 错误，IOException 记为无网络，其它记为本地错误
     */
    protected void onError(Exception e) {
        LogUtils.LogE("ConvertCallBack onError", e);
        // MalformedURLException is tested before IOException because it is a subclass of it.
        ErrorBean errorBean = new ErrorBean(e instanceof MalformedURLException ? ErrorBean.ERROR_URL
                : e instanceof IOException ? ErrorBean.ERROR_NONET : ErrorBean.ERROR_LOCAL);
        onNetRequestError(String.valueOf(e), errorBean);
    }

    /**
     * 按国家/地区代码取当前语言下的名称，未知代码原样返回
     */
    protected String getCountryName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // A locale with only a region gives that region's name in the default locale, e.g. "JP"
        // gives Japan on an English device.
        return new Locale("", code).getDisplayCountry();
    }

    /**
     * 解析返回的字符串，按 result 分发
     */
    void onResolve(String s, Call call, Response response) {
        try {
            // Gson throws on text that is not JSON; that exception is not an IOException, so it
            // ends as ERROR_LOCAL.
            Object data = new Gson().fromJson(s, genericityType);
            if (data instanceof ConvertBean) {
                C bean = (C) data;
                if (bean.isResult()) {
                    // 成功但 data 为空时按错误处理
                    T t = bean.getData();
                    if (t != null) {
                        onNetRequestSuccess(t, call, response);
                    } else {
                        onError(new IllegalArgumentException("data is null"));
                    }
                } else {
                    ErrorBean error = bean.getError();
                    // A false result with no error object still reaches onNetRequestError, with a
                    // local error code.
                    onNetRequestError(s, error != null ? error : new ErrorBean(ErrorBean.ERROR_LOCAL));
                }
            } else {
                // Reached when the reply parsed to something other than a ConvertBean, such as
                // null.
                onError(new IllegalAccessException(s + " is not ConvertBean"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }
}
