/*
 * Sends a close request for a cat by posting, through NetUtil, the catId and the JSON form of
 * CatOperateUtils.getSendCloseCatMap() to FileManager.centerhtml.
 */
package com.jalterel.catdrive.utils;

import com.alibaba.fastjson.JSON;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：网络请求工具类
 */
public class RequestUtils {

    public static void sendCloseCat(String catId) {
        NetUtil.getInstance().post(FileManager.centerhtml, catId, JSON.toJSONString(CatOperateUtils.getSendCloseCatMap()), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            // The success handler is empty and enableShowToastOnError returns false, so this
            // method does nothing with the result either way.
            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws Exception {
            }
        });

    }
}
