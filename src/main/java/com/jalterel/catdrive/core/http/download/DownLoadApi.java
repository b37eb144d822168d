/*
 * Retrofit interface for downloads: @Url takes the whole address instead of a path on the base
 * URL, and @Streaming hands back the body unread so a large file is not held in memory.
 */
package com.jalterel.catdrive.core.http.download;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * Retrofit endpoint for a file download from a full URL; the body is streamed, not buffered.
 */
public interface DownLoadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downLoad1(@Url String url);
}
