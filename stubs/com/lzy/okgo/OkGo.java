// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), which no registry serves. Written from the app's calls only:
// init(Application), get(String), post(String), getInstance().cancelTag(Object). The HTTP work goes over
// OkHttp 3; callbacks are delivered on the Android main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static volatile OkGo instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    public static void init(Application app) {
        getInstance().context = app;
    }

    public Application getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Main-thread handler on which request callbacks are delivered. */
    public Handler getDelivery() {
        return delivery;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Cancels every queued or running call whose request was tagged with {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
