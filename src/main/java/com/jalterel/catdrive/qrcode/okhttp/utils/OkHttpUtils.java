/*
 * Lazily creates one shared instance holding a single OkHttpClient and a main-looper Handler.
 * execute enqueues the call asynchronously. On OkHttp's thread it checks for cancellation and
 * status, then parses the body through the callback. The outcome is posted to the main thread as
 * exactly one onError or onResponse, and the body is always closed.
 */
package com.jalterel.catdrive.qrcode.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import com.jalterel.catdrive.qrcode.okhttp.builder.GetBuilder;
import com.jalterel.catdrive.qrcode.okhttp.builder.PostFormBuilder;
import com.jalterel.catdrive.qrcode.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry to the small request builders over one shared OkHttpClient: get() or post(), then url,
 * build and execute. Callbacks run on the main thread.
 */
public class OkHttpUtils {

    /**
     * Volatile, so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main looper, so callbacks run on the UI thread whichever thread created the
        // instance.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Runs call and hands the parsed body, or the failure, to callback on the main thread. A
     * status outside 200-299 counts as a failure.
     */
    public <T> void execute(final Call call, final Callback<T> callback, final int id) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived is still reported as an error.
                    if (call.isCanceled()) {
                        sendFailResult(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // Any status outside 200-299 skips parsing and is reported with its code.
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    // Parsing stays on OkHttp's thread, so blocking body reads never run on the
                    // main thread.
                    T o = callback.parseNetworkResponse(response, id);
                    sendSuccessResult(o, callback, id);
                } catch (Exception e) {
                    // Exceptions thrown by parseNetworkResponse also end in onError.
                    sendFailResult(call, e, callback, id);
                } finally {
                    // The body is closed once parsing returns, so callbacks must read everything
                    // inside parseNetworkResponse.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void sendFailResult(final Call call, final Exception e, final Callback<T> callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private <T> void sendSuccessResult(final T object, final Callback<T> callback, final int id) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
            }
        });
    }
}
