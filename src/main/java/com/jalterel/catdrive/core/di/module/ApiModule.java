package com.jalterel.catdrive.core.di.module;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.HeaderInterceptor;
import com.jalterel.catdrive.core.http.Logger;
import com.jalterel.catdrive.core.http.LoggingInterceptor;

import d.a.a.h;
import d.b.a.a_2;
import d.n;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {

    /**
     * Headers are added before logging, so the logged request shows the added headers.
     */
    @Provides
    public OkHttpClient provideOkHttpClient() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new Logger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

        // The later millisecond call overrides the first, leaving a twenty second connect timeout.
        return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Parses the center URL at call time, so a changed Api.centerUrl applies to clients built
     * afterwards.
     */
    @Provides
    protected HttpUrl provideApiService() {
        return HttpUrl.parse(Api.centerUrl);
    }

    @Provides
    protected n provideRetrofit(OkHttpClient client, HttpUrl httpUrl) {
        return new n.a_2()
                .a(httpUrl)
                .a(h.a())
                .a(a_2.a())
                .a(client)
                .a();
    }
}
