/*
 * Hooks the DLNA module into the host application's startup through the AppLifecycles and
 * IModuleConfig interfaces. injectAppLifecycle adds this object to the supplied list of lifecycle
 * receivers. The lifecycle methods only log, except onCreate, which copies the screen size into
 * the static fields.
 */
package com.jalterel.catdrive.dlna.cling.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalterel.catdrive.core.app.delegate.AppLifecycles;
import com.jalterel.catdrive.core.app.delegate.IModuleConfig;

import java.util.List;

public class DlnaApplication implements AppLifecycles, IModuleConfig {
    private static final String TAG = "AppLifecycles";
    /**
     * Static screen size that other code can read; until onCreate runs it is 1080 by 1920, and
     * afterwards it is the display metrics for the orientation the app started in.
     */
    public static int widthPixels = 1080;
    public static int heightPixels = 1920;

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(this);
        Log.i(TAG,"injectAppLifecycle");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        Log.i(TAG,"injectActivityLifecycle");
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        Log.i(TAG,"attachBaseContext");
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Log.i(TAG,"onCreate");
        widthPixels = application.getResources().getDisplayMetrics().widthPixels;
        heightPixels = application.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        Log.i(TAG,"onTerminate");
    }
}
