/*
 * Holds one built Request plus optional per-call timeouts. execute starts from the shared client,
 * derives a copy when any timeout is set, and hands the call to OkHttpUtils.execute.
 */
package com.jalterel.catdrive.qrcode.okhttp.request;

import com.jalterel.catdrive.qrcode.okhttp.callback.Callback;
import com.jalterel.catdrive.qrcode.okhttp.utils.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A built request with optional timeouts (ms); execute sends it.
 */
public class RequestCall {
    private final Request request;
    /**
     * Zero means unset, so the shared client's own timeout applies.
     */
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            // newBuilder derives a client that shares the shared client's pools. The shared client
            // itself is not changed.
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        Call call = client.newCall(request);
        // The id passed to the callback is always 0.
        OkHttpUtils.getInstance().execute(call, callback, 0);
    }
}
