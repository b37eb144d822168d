/*
 * Hooks the camera replay module into the app's lifecycle delegation. It registers itself as an
 * AppLifecycles, logs each callback under one tag, and calls
 * CameraFileManager.initContactFileDirectory when the application is created.
 */
package com.jalterel.catdrive.camerareplay.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalterel.catdrive.camerareplay.util.CameraFileManager;
import com.jalterel.catdrive.core.app.delegate.AppLifecycles;
import com.jalterel.catdrive.core.app.delegate.IModuleConfig;

import java.util.List;

public class CameraReplayApplication implements AppLifecycles, IModuleConfig {

    private static final String TAG = "AppLifecycles";

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adding itself to the list is what lets the code that iterates that list forward
        // attachBaseContext, onCreate and onTerminate here.
        lifecycles.add(this);
        Log.i(TAG, "injectAppLifecycle");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Registers no activity callbacks; the list is left unchanged.
        Log.i(TAG, "injectActivityLifecycle");
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        Log.i(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Log.i(TAG, "onCreate");
        // Runs on every onCreate call, after the log line.
        CameraFileManager.initContactFileDirectory();
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        Log.i(TAG, "onTerminate");
    }
}
