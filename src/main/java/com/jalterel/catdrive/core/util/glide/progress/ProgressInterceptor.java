/*
 * Lets the call proceed unchanged, then rebuilds the response with the same status and headers but
 * a ProgressResponseBody wrapped around the original body.
 */
package com.jalterel.catdrive.core.util.glide.progress;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives every image response a ProgressResponseBody, which reports to the listener registered in
 * LISTENER_MAP under the request's exact URL.
 */
public class ProgressInterceptor implements Interceptor {

    public static final Map<String, ProgressListener> LISTENER_MAP = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The key is the full URL text, query included, so a listener in LISTENER_MAP must be
        // stored under exactly this string to be found.
        String url = request.url().toString();
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }
}
