/*
 * Process-wide HTTP helper for the drive and Baidu endpoints. Get_ and Post_ go through OkGo and
 * forward its StringCallback events to a BaiduBaseCallBack, logging a method name taken from the
 * URL or the JSON body. PostBaidu_ uses a private OkHttpClient with 60-second timeouts and posts
 * its results onto the main thread through a Handler. Every request is tagged with a caller key,
 * so cancelRequest can stop it in both clients.
 */
package com.jalterel.catdrive.baidu.http;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.core.util.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaiduNetUtil {

    /**
     * Used only by PostBaidu_; cancelRequest also scans its dispatcher.
     */
    private OkHttpClient okHttpClient;

    private static BaiduNetUtil mBaiduNetUtil;

    public static final String ContentType_X = "application/x-www-form-urlencoded"; //请求类型

    /**
     * Bound to the main looper so results from OkHttp's worker threads reach callers on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Creates the single instance lazily under a class lock, checking again inside the lock so two
     * threads cannot each build one.
     */
    public static BaiduNetUtil getInstance() {
        if (mBaiduNetUtil == null) {
            synchronized (BaiduNetUtil.class) {
                if (mBaiduNetUtil == null) {
                    mBaiduNetUtil = new BaiduNetUtil();
                }
            }
        }
        return mBaiduNetUtil;
    }

    private BaiduNetUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)  //链接超时
                .writeTimeout(60, TimeUnit.SECONDS) //写入超时
                .readTimeout(60, TimeUnit.SECONDS)  //读取数据超时
                .build();
    }

    /**
     * 取消所有请求 以及队列
     *
     * @param key_Tag
     */
    public void cancelRequest(String key_Tag) {
        // OkGo requests and the private client's calls are tracked separately, so both are
        // cancelled. For the private client, queued and running calls are matched by their request
        // tag.
        OkGo.getInstance().cancelTag(key_Tag);
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (key_Tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (key_Tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    public void Get_(String url, String Key_Tag, BaiduBaseCallBack callBack) {
        String method;
        try {
            // Takes the text between the last "method=" and the first "&" for logging only, so
            // ...?method=list&dir=/ gives "list". If the first "&" comes before "method=",
            // substring throws and the fallback name is used.
            method = url.substring(url.lastIndexOf("method=") + 7, url.indexOf("&"));
        } catch (Exception e) {
            e.printStackTrace();
            method = "numm method";
        }
        final String finalMethod = method;
        ((GetRequest) OkGo.get(url)
                .tag(Key_Tag)).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                callBack.onResolve(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e);
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                LogUtils.printJsonD("百度,请求GET:method:" + finalMethod, "url:" + url);
                callBack.onBefore(request);
            }

            @Override
            public void onAfter(String s, Exception e) {
                LogUtils.printJsonD("百度,请求GET,结束请求:method:" + finalMethod, s);
                super.onAfter(s, e);
                callBack.onAfter(s, e);
            }
        });
    }


    /**
     * 请求配置信息
     *
     * @param url
     * @param Key_Tag
     * @param json
     * @param callBack
     */
    public void Post_(String url, final String Key_Tag, String json, BaiduBaseCallBack callBack) {
        String method;
        try {
            // Reads the "method" key from the JSON body for logging only; malformed JSON falls
            // back to "null method".
            method = (String) ((Map) new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType())).get("method");
        } catch (JsonParseException e) {
            e.printStackTrace();
            method = "null method";
        }
        final String finalMethod = method;
        ((PostRequest) OkGo.post(url)
                .tag(Key_Tag)
                .upJson(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onResolve(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e);

                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        callBack.onBefore(request);
                        LogUtils.printJsonD("猫盘,相关Post请求method:" + finalMethod, "url:" + url);
                        LogUtils.printJsonD("猫盘,相关Post请求method:" + finalMethod, "json:" + json);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // Unlike Get_, the callback's onAfter runs before the log line and before
                        // OkGo's own onAfter.
                        callBack.onAfter(s, e);
                        LogUtils.printJsonD("猫盘,相关Post请求结束method:" + finalMethod, s);
                        super.onAfter(s, e);
                    }
                });
    }


    /**
     * 请求配置信息
     *
     * @param url
     * @param Key_Tag
     * @param upStr
     * @param callBack
     */
    public void PostBaidu_(String url, String Key_Tag, String upStr, BaiduBaseCallBack callBack) {
        LogUtils.printJsonD("百度,相关Post请求:", "url:" + url);
        LogUtils.printJsonD("百度,相关Post请求:", "upStr:" + upStr);
        // upStr is sent as is, so the caller must already have form-encoded it.
        RequestBody requestBody = FormBody.create(MediaType.parse(ContentType_X), upStr);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(Key_Tag)
                .build();
        // Unlike Get_ and Post_, this path never calls onBefore or onAfter on the callback.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                System.out.println("upString 连接失败");
                // Both outcomes are posted to the main thread before the callback sees them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e);
                    }
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread because it can be read only once, and
                // the posted Runnable uses only the string.
                final String s = response.body().string();
                System.out.println("upString " + s);
                LogUtils.printJsonD("百度,相关Post请求结束:", "s:" + s);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs for any HTTP status, including error statuses, because only
                        // transport failures reach onFailure.
                        callBack.onResolve(s, call, response);

                    }
                });
            }
        });

    }

}
