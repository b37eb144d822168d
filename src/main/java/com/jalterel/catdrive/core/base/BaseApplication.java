/*
 * Gathers per-module startup hooks and forwards the application's lifecycle to them. In
 * attachBaseContext it turns each manifest meta-data entry whose value is the marker string into
 * an IModuleConfig instance. Each module then adds its AppLifecycles and
 * ActivityLifecycleCallbacks to two shared lists, and every AppLifecycles.attachBaseContext is
 * called. onCreate and onTerminate walk the same lists, so a module only takes part if it added
 * its hooks during attachBaseContext. The class also keeps the running instance in a static and
 * builds the Dagger AppComponent the first time it is asked for.
 */
package com.jalterel.catdrive.core.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalterel.catdrive.core.app.delegate.AppLifecycles;
import com.jalterel.catdrive.core.app.delegate.IModuleConfig;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.di.component.DaggerAppComponent;
import com.jalterel.catdrive.core.di.module.AppModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Application基类：从清单的meta-data读取各模块（值为"IModuleConfig"的条目，键为类名），
 * 并把attachBaseContext、onCreate、onTerminate转发给各模块的AppLifecycles
 */
public class BaseApplication extends Application {

    private static final String MODULE_VALUE = "IModuleConfig";

    /**
     * Assigned in onCreate, so getInstance returns null if called earlier, for instance from an
     * AppLifecycles.attachBaseContext hook.
     */
    private static BaseApplication instance;
    /**
     * Set by the subclass in onCreate.
     */
    public static Context context;
    public int screenWidth;
    public int screenHeight;

    private AppComponent mAppComponent;
    /**
     * Filled only by the modules during attachBaseContext; both lists keep the order in which
     * modules added to them, and that is the order the hooks are called in.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Modules must add their callbacks here, because nothing adds to the lists after this
        // loop.
        for (IModuleConfig module : parseModules(base)) {
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
        // Registered here, once the Application has been created, rather than in
        // attachBaseContext.
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
        // Unregisters the same callback objects that onCreate registered.
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Built on first use.
     */
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return mAppComponent;
    }

    /**
     * A listed class that cannot be loaded or is not an IModuleConfig stops the start with an
     * exception.
     */
    private List<IModuleConfig> parseModules(Context context) {
        List<IModuleConfig> modules = new ArrayList<>();
        try {
            // GET_META_DATA is needed; without it metaData is not filled in and no module would be
            // found.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Only the value is compared, and the key is taken as a fully qualified class
                    // name: an entry with key a.b.FooModule and value IModuleConfig loads the
                    // class a.b.FooModule.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        // The class needs a no-argument constructor; a reflection failure or a
                        // failed cast ends in the catch below.
                        modules.add((IModuleConfig) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load the IModuleConfig modules", e);
        }
        return modules;
    }
}
