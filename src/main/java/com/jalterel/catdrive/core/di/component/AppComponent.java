package com.jalterel.catdrive.core.di.component;

import android.content.Context;

import com.jalterel.catdrive.core.di.module.ApiModule;
import com.jalterel.catdrive.core.di.module.AppModule;

import retrofit2.Retrofit;

import dagger.Component;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Component exposing the application context, the OkHttp client, the base URL and the Retrofit instance
 * built from them.
 */
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    Context getContext();

    Retrofit getRetrofit();

    HttpUrl getHttpUrl();

    OkHttpClient getOkHttpClient();
}
