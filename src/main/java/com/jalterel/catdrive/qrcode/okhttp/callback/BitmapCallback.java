/*
 * Turns a response body into a Bitmap for subclasses that only supply onError and onResponse.
 */
package com.jalterel.catdrive.qrcode.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/**
 * Decodes the body as an image; null when it is not one.
 */
public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        // The stream is closed afterwards by OkHttpUtils.execute.
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
