/*
 * Fetches one page of shares by posting a "publish" request with cmd "list", page and num to
 * FileManager.fileUrl, then parses the reply's "data" field into SShareEntity for the view.
 * getShareCover asks CatOperateUtils for the cover and forwards either the CoverBean or the error
 * message. Both paths report to the same View, and failures from either one end in showOnFailure.
 */
package com.jalterel.catdrive.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalterel.catdrive.bean.CoverBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.model.entity.SShareEntity;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePresenterImpl implements ShareContract.Presenter {
    private Context context;
    private ShareContract.View mView;
    /**
     * Tag from the constructor, used only by the cover query; getShares posts with
     * CommonUtil.getTAG() instead.
     */
    private String TAG;

    public SharePresenterImpl(Context context, ShareContract.View mView, String tag) {
        this.context = context;
        this.mView = mView;
        TAG = tag;
    }

    @Override
    public void getShares(final int page, final int num) {
        Log.d("method=publish", "111" + page);
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "list");
        params.put("num", num);
        params.put("page", page);
        params.put("deviceId", CommonUtil.getDeviceId());
        Map<String, Object> warpperparams = new HashMap<>();
        warpperparams.put("session", FileManager.session);
        warpperparams.put("method", "publish");
        warpperparams.put("params", params);
        NetUtil.getInstance().post(FileManager.fileUrl, CommonUtil.getTAG(), new Gson().toJson(warpperparams), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {
                // The reply is parsed in two steps: org.json pulls out "data" as a string, and
                // fastjson then maps that string to SShareEntity.
                JSONObject jsonObject = new JSONObject(result);
                SShareEntity sShareEntity = JSON.parseObject(jsonObject.getString("data"), SShareEntity.class);
                mView.showList(sShareEntity);
            }

            @Override
            public void onNetRequestError(String e, ErrorBean errorBean) {
                super.onNetRequestError(e, errorBean);
                // The view gets the message from ErrorBean rather than the raw error string e.
                mView.showOnFailure(errorBean.getMsg());
            }
        });
    }

    public void getShareCover() {
        // The cover query is keyed by the constructor tag, and both of its outcomes go straight to
        // the view.
        CatOperateUtils.queryCover(TAG, new CatOperatInterface.getCatCoverCallback() {
            @Override
            public void onError(ErrorBean e) {
                mView.showOnFailure(e.getMsg());
            }

            @Override
            public void onReturnSuccess(CoverBean coverBean) {
                mView.showCover(coverBean);
            }
        });
    }
}
