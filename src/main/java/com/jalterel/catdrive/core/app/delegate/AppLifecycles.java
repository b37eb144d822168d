package com.jalterel.catdrive.core.app.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Hooks a module supplies to run alongside the Application's own attachBaseContext, onCreate and
 * onTerminate.
 */
public interface AppLifecycles {

    /**
     * 预初始化
     * @param context
     */
    void attachBaseContext(@NonNull Context context);
    /**
     * 在Application 创建时调用，初始化第三方SDK等
     * @param application
     */
    void onCreate(@NonNull Application application);
    /**
     * 在 Application 结束时调用
     * @param application
     */
    void onTerminate(@NonNull Application application);
}
