/*
 * Hooks a module into application startup: injectAppLifecycle adds this object to the shared
 * AppLifecycles list, so whatever runs that list can forward application callbacks here. Apart
 * from that add, only onCreate does work beyond logging, by passing the application to
 * SensorsUtils.init. injectActivityLifecycle adds no activity callbacks.
 */
package com.jalterel.catdrive.sensors;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalterel.catdrive.core.app.delegate.AppLifecycles;
import com.jalterel.catdrive.core.app.delegate.IModuleConfig;

import java.util.List;

public class SensorsApplication implements IModuleConfig, AppLifecycles {

    private static final String TAG = "AppLifecycles";

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> appLifecycleList) {
        appLifecycleList.add(this);
        Log.i(TAG, "injectAppLifecycle");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        Log.i(TAG, "injectActivityLifecycle");
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        Log.i(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Log.i(TAG, "onCreate");
        SensorsUtils.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        Log.i(TAG, "onTerminate");
    }
}
