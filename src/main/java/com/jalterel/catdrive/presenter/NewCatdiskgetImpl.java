/*
 * Implements the listing presenter by nesting the listing parameters under a wrapper holding the
 * session and method "listdir", and posting it as Gson JSON to FileManager.fileUrl through
 * NetUtil. A successful reply is parsed into FileResult, and its data is handed to Returns
 * together with the requested path and type so the caller can match the reply to the request.
 * Errors are passed to OnFailed as text.
 */
package com.jalterel.catdrive.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.FileResult;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class NewCatdiskgetImpl implements NewCatdiskget.Presenter {
    private Context mContext;
    private NewCatdiskget.Returns mReturns;

    public NewCatdiskgetImpl(Context mContext, NewCatdiskget.Returns mReturns) {
        this.mContext = mContext;
        this.mReturns = mReturns;
    }

    @Override
    public void getList(final long sid, final int num, final String path, final String getType, final String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("ftype", getType);
        // Audio and video requests add recurse = 1, and other types omit the key; getType must be
        // non-null because equals is called on it.
        if (getType.equals("audio") || getType.equals("video")) {
            params.put("recurse", 1);
        }
        params.put("num", num);
        params.put("sid", sid);
        params.put("deviceId", CommonUtil.getDeviceId());
        params.put("path", path);
        params.put("order", "name_asc");
        Map<String, Object> warpperparams = new HashMap<>();
        warpperparams.put("session", FileManager.session);
        warpperparams.put("method", "listdir");
        warpperparams.put("params", params);
        NetUtil.getInstance().post(FileManager.fileUrl, tag, new Gson().toJson(warpperparams), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // Error toasts are turned off because failures go to OnFailed instead.
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                FileResult fileResult = new Gson().fromJson(result, FileResult.class);
                // The path and getType captured from the call are echoed back with the parsed
                // data.
                mReturns.Onsuccess(path, getType, fileResult.getData());
            }

            @Override
            public void onNetRequestError(String e, ErrorBean errorBean) {
                super.onNetRequestError(e, errorBean);
                // The superclass handling runs first, then the caller gets the error text prefixed
                // with "failed:".
                mReturns.OnFailed("failed:" + e);
            }
        });
    }
}
