/*
 * Dagger module supplying the network stack: an OkHttpClient with header and body-level logging
 * interceptors, the base URL parsed from Api.centerUrl, and a Retrofit joining both with RxJava2
 * call adapting and Gson conversion. No method is scoped, so each Retrofit request also builds a
 * new client.
 */
package com.jalterel.catdrive.core.di.module;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.HeaderInterceptor;
import com.jalterel.catdrive.core.http.Logger;
import com.jalterel.catdrive.core.http.LoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new Logger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        // connectTimeout is set twice and the later call wins, which gives 20 s connect and 20 s
        // read timeouts. HeaderInterceptor is added first, so logging sees the request after
        // headers are applied.
        return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    protected HttpUrl provideApiService() {
        // Reads the mutable static on each call; a malformed value makes HttpUrl.parse return
        // null.
        return HttpUrl.parse(Api.centerUrl);
    }

    @Provides
    protected Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl) {
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
}
