/*
 * Builds a listdir request with the saved session, posts it through NetUtil and turns the JSON
 * reply into a FileResult. Only the data page and the requested path reach Onsuccess. Any network
 * or server error becomes a bare OnFailed, with the error toast turned off.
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

/**
 * Lists the backup folder through listdir, newest first and with subfolders, and hands the page
 * to the Returns on the main thread.
 */
public class BackUpGetImpl implements BackUpGet.Presenter {
    private final Context mContext;
    private final BackUpGet.Returns mReturns;

    public BackUpGetImpl(Context context, BackUpGet.Returns returns) {
        this.mContext = context;
        this.mReturns = returns;
    }

    @Override
    public void getList(long sid, int num, final String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("ftype", "all");
        params.put("recurse", 1);
        params.put("num", num);
        params.put("sid", sid);
        params.put("deviceId", CommonUtil.getDeviceId());
        // These params travel nested inside the wrapper below, next to session and method.
        params.put("path", path);
        params.put("order", "cttime_desc");
        Map<String, Object> warpperparams = new HashMap<>();
        warpperparams.put("session", FileManager.session);
        warpperparams.put("method", "listdir");
        warpperparams.put("params", params);
        // The context's simple class name is passed as the request's tag argument.
        NetUtil.getInstance().post(FileManager.fileUrl, mContext.getClass().getSimpleName(), new Gson().toJson(warpperparams), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                // Returning false keeps the base callback from showing a toast and leaves the
                // reaction to OnFailed.
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                FileResult fileResult = new Gson().fromJson(result, FileResult.class);
                // Gson leaves data null when the reply lacks it, and that null is passed on as is.
                mReturns.Onsuccess(path, fileResult.getData());
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                // The base handling runs first, then the caller is told.
                super.onNetRequestError(msg, errorBean);
                mReturns.OnFailed();
            }
        });
    }
}
