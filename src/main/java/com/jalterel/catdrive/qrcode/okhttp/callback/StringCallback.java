/*
 * Reads the whole body as a String, for subclasses that only handle the text.
 */
package com.jalterel.catdrive.qrcode.okhttp.callback;

import okhttp3.Response;

/**
 * Hands on the body as text.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
