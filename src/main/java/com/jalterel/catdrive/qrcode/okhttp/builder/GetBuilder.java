/*
 * Builds a GET RequestCall by appending params to the url's query with Uri.Builder, then adding
 * headers and the tag.
 */
package com.jalterel.catdrive.qrcode.okhttp.builder;

import android.net.Uri;

import com.jalterel.catdrive.qrcode.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Request;

/**
 * GET request; params are appended to the url as a query.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            // Uri.Builder encodes keys and values and keeps any query already in the url.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            fullUrl = builder.build().toString();
        }
        Request.Builder builder = new Request.Builder().url(fullUrl).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(builder.get().build());
    }
}
