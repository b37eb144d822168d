/*
 * Wraps ARouter navigation: every start overload funnels into _start, which builds a postcard for
 * the route path, attaches the extras and navigates from the given activity with a request code.
 * Outcomes are only logged, so callers get no signal when a route is missing or intercepted.
 * startService resolves a router-registered provider by its interface type.
 */
package com.jalterel.catdrive.router;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterUtils {

    /**
     * Shared by all four start overloads, which pass -1 as the request code when the caller gives
     * none, so one code path handles plain starts and starts that expect a result.
     */
    private static void _start(Activity activity,
                               String actionRouterPath,
                               Bundle extras,
                               int requestCode) {
        ARouter.getInstance()
                .build(actionRouterPath)
                .with(extras)
                .navigation(activity, requestCode, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        Log.d("ARouter", "找到了");
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Log.d("ARouter", "找不到了");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        Log.d("ARouter", "跳转完了");
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Log.d("ARouter", "被拦截了");
                    }
                });
    }

    public static void start(Activity activity,
                             String actionRouterPath,
                             Bundle extras) {
        _start(activity, actionRouterPath, extras, -1);
    }

    public static void start(Activity activity,
                             String actionRouterPath) {
        _start(activity, actionRouterPath, null, -1);
    }

    public static void start(Activity activity,
                             String actionRouterPath,
                             int requestCode) {
        _start(activity, actionRouterPath, null, requestCode);
    }

    public static void start(Activity activity,
                             String actionRouterPath,
                             Bundle extras,
                             int requestCode) {
        _start(activity, actionRouterPath, extras, requestCode);
    }

    /**
     * Looks up the provider registered for the given interface, e.g.
     * startService(CatDriveMoreService.class), and returns whatever ARouter resolves for it.
     */
    public static <T> T startService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

}
