package com.jalterel.catdrive.core.di.component;

import android.content.Context;

import com.jalterel.catdrive.core.di.module.ApiModule;
import com.jalterel.catdrive.core.di.module.AppModule;

import d.n;

import dagger.Component;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Component exposing the application context, the OkHttp client, the base URL and the n instance
 * built from them.
 */
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Context getContext();

    n getRetrofit();

    HttpUrl getHttpUrl();

    OkHttpClient getOkHttpClient();
}
