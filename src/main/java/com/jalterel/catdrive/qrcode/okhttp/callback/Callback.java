/*
 * Contract used by OkHttpUtils.execute. Subclasses choose how the body is parsed, and id is passed
 * through unchanged to every method.
 */
package com.jalterel.catdrive.qrcode.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request: parseNetworkResponse runs on OkHttp's thread, onError and onResponse on
 * the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
