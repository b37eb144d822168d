/*
 * Lets a module add its own application lifecycle handlers and activity lifecycle callbacks to the
 * lists the caller passes in.
 */
package com.jalterel.catdrive.core.app.delegate;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface IModuleConfig {

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
