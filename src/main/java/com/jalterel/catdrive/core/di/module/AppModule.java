/*
 * Dagger module that exposes the Application passed to its constructor as the Context binding, so
 * injected code receives the application context and not an activity.
 */
package com.jalterel.catdrive.core.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

/**
 * Supplies the application as the app-wide Context.
 */
@dagger.Module
public class AppModule {

    private Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    public Context provideContext() {
        return mApplication;
    }
}
