/*
 * Initializes the ad SDK and hands out its manager. The app name given to the SDK is read from the
 * application's label.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK: init once from the application, then get() hands out its manager, which
 * creates the ad loaders.
 */
public class TTAdManagerHolder {

    /**
     * Set after the first init, so later init calls do nothing; it is never reset.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_AD_APP_ID")
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build());
            sInit = true;
        }
    }
}
