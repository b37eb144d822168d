/*
 * Glide data fetcher that loads an image URL with a blocking OkHttp call. loadData builds the
 * request with the GlideUrl's headers, runs it and returns the body as a length-aware stream.
 * cleanup closes what loadData opened, and cancel stops the call in flight from another thread.
 * The call, body and stream are kept in fields so these later calls can reach them.
 */
package com.jalterel.catdrive.core.util.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a GlideUrl as an InputStream over OkHttp. The cache id defaults to the url's cache key.
 */
public class OkHttpGlideUrlFetcher implements DataFetcher<InputStream> {

    private final OkHttpClient client;
    private final GlideUrl url;
    private InputStream stream;
    private ResponseBody responseBody;
    /**
     * Volatile because cancel runs on a different thread from loadData and must see the call once
     * it has been created.
     */
    private volatile Call call;

    public OkHttpGlideUrlFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        call = client.newCall(requestBuilder.build());
        Response response = call.execute();
        // Stored before the success check so cleanup still closes the body of a failed response.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }
        long contentLength = responseBody.contentLength();
        // Wraps the body stream with its declared length, which is -1 when the server sent none.
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                // A close failure is ignored here; the body is still closed below.
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so two URLs with the same cache key share cached data.
        return url.getCacheKey();
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel use the same call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }
}
