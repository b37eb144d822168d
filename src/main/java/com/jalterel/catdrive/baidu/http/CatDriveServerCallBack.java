/*
 * Callback for the drive's own server. T is the wrapper type that Gson parses and must be a
 * ConvertBean, and V is its payload, which goes to onNetRequestSuccess. A failed result goes to
 * onNetRequestError with its ErrorBean. Parse failures, a non-ConvertBean and a null payload go
 * through onError instead. onBefore and onAfter do nothing here.
 */
package com.jalterel.catdrive.baidu.http;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.request.BaseRequest;
import com.google.gson.Gson;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CatDriveServerCallBack<T, V> extends BaiduBaseCallBack {
    public CatDriveServerCallBack(Activity activity) {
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
            Object data = gson.fromJson(s, genericityType);

            if (data instanceof ConvertBean) {
                if (((ConvertBean) data).isResult()) {
                    // A null payload counts as an error, not as success.
                    V t = (V) ((ConvertBean) data).getData();
                    if (t != null) {
                        onNetRequestSuccess(t);
                    } else {
                        onError(new IllegalArgumentException("data is null"));
                    }
                } else {

                    onNetRequestError(((ConvertBean) data).getError());
                }
            } else {
                onError(new IllegalAccessException(s + " is not ConvertBean"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }


    /**
     * 请求成功
     *
     * @param data
     */
    public abstract void onNetRequestSuccess(V data);

    /**
     * 请求错误
     *
     * @param data
     */
    public void onNetRequestError(ErrorBean data) {
        // Every case falls through to default, so all codes take the same path: show the mapped
        // message if errorCodes has one, then log.
        switch (data.getCode()) {
            //封杀权限通用失败
            case "-71000":
            case "-71005":
            case "-71006":
            case "-71002":
                //账号访问失败
            case "-40002":
            case "-44001":
                //绑定设备  获取不到设备信息
            case "-10005":
            case "-40003":
            default:
                Integer resId = errorCodes.get(data.getCode());
                if (resId != null) {
                    Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
                }
                LogUtils.LogE("百度BaiduServerCallBack error" + data.toString());
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        // The code "-1000000" has no entry in errorCodes, so transport and parse failures are
        // logged without a toast.
        onNetRequestError(new ErrorBean("-1000000"));
    }

    @Override
    public void onBefore(BaseRequest request) {
    }

    @Override
    public void onAfter(String s, Exception e) {

    }
}
