/*
 * Hooks the contact module into the host application's lifecycle: injectAppLifecycle adds this
 * same object to the caller's list of application listeners, and onCreate later prepares the
 * contact file directory through ContactFileManager, while every other callback only writes a log
 * line.
 */
package com.jalterel.catdrive.vcard.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalterel.catdrive.core.app.delegate.AppLifecycles;
import com.jalterel.catdrive.core.app.delegate.IModuleConfig;
import com.jalterel.catdrive.vcard.util.ContactFileManager;

import java.util.List;

public class ContactApplication implements AppLifecycles, IModuleConfig {

    private final static String TAG = "AppLifecycles";

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifeCycles) {
        // Registers this instance as an application lifecycle listener in the list the caller
        // supplies; injectActivityLifecycle adds nothing to its list, so this module contributes
        // no activity callbacks.
        lifeCycles.add(this);
        Log.i(TAG, "injectAppLifecycle");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifeCycles) {
        Log.i(TAG, "injectActivityLifecycle");
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        Log.i(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Log.i(TAG, "onCreate");
        ContactFileManager.initContactFileDirectory();
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        Log.i(TAG, "onTerminate");
    }
}
