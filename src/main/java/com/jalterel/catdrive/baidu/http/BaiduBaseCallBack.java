/*
 * Base for request callbacks: it holds the calling Activity, finds the bean type to parse from the
 * subclass's generic argument, and maps server error codes to string resources. The OkGo paths in
 * BaiduNetUtil call onBefore, then onResolve with the raw body or onError, then onAfter.
 * Subclasses parse the body in onResolve, and the other hooks do nothing here.
 */
package com.jalterel.catdrive.baidu.http;

import android.app.Activity;

import com.lzy.okgo.request.BaseRequest;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.core.base.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaiduBaseCallBack {
    protected Activity mActivity;
    /**
     * Shared by all instances. Keys are errno or code strings as they appear in responses, and
     * values are string resource ids read through getMsg or directly.
     */
    protected static final HashMap<String, Integer> errorCodes = new HashMap<String, Integer>() {
        {
            // 猫盘接口错误 七开头
            put("-71000", R.string.err_71000);
            put("-71005", R.string.err_71005);
            put("-71006", R.string.err_71006);
            put("-71002", R.string.err_71002);

            // 账号
            put("-40002", R.string.err_40002);
            put("-44001", R.string.err_44001);

            // 设备错误
            put("-10005", R.string.err_10005);
            put("-40003", R.string.err_40003);


            //通用错误
            put("1", R.string.err_1);
            put("2", R.string.err_2);
            put("-6", R.string.err_6);
            put("-7", R.string.err_7);
            put("-9", R.string.err_9);
            put("100", R.string.err_100);
            put("42000", R.string.err_42000);
            put("42001", R.string.err_42001);
            put("42999", R.string.err_42999);

            //离线下载 错误对照表
            put("42614", R.string.err_42614);
            put("42601", R.string.err_42601);
            put("42602", R.string.err_42602);
            put("42603", R.string.err_42603);
            put("42604", R.string.err_42604);
            put("42605", R.string.err_42605);
            put("42606", R.string.err_42606);
            put("42620", R.string.err_42620);
            put("42650", R.string.err_42650);
            put("42651", R.string.err_42651);
            put("42652", R.string.err_42652);

        }
    };

    protected Type genericityType; //当前上下文 bean类型

    public BaiduBaseCallBack(Activity mActivity) {
        this.mActivity = mActivity;
        // Only the direct superclass is inspected. For new
        // BaiduServerCallBack<BaiduFileData>(activity){...} the type is BaiduFileData, and for
        // CatDriveServerCallBack<T, V> it is T at index 0. A subclass whose direct superclass is
        // not parameterized gets Object.class, so Gson yields a non-bean and onResolve reports an
        // error.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            genericityType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        } else {
            genericityType = Object.class;
        }
    }


    public void onBefore(BaseRequest request) {

    }

    public void onAfter(String s, Exception e) {

    }


    /**
     * 百度请求成功回调
     *
     * @param s        返回字符串数据
     * @param call
     * @param response
     */
    public abstract void onResolve(String s, Call call, Response response);

    public void onError(Exception e) {

    }

    /**
     * Returns the localized message for a code, or an empty string for a code missing from
     * errorCodes; BaseApplication.context must already be set.
     */
    protected String getMsg(String key) {
        String msg = "";
        if (errorCodes.containsKey(key)) {
            Integer integer = errorCodes.get(key);
            msg = BaseApplication.context.getResources().getString(integer);
        }
        return msg;
    }
}
