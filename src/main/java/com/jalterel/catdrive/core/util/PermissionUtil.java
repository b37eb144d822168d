/*
 * Builds an Intent for the system's app-details settings screen of the calling package, used to
 * send the user there after a permission was refused.
 */
package com.jalterel.catdrive.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app, where the user can grant a refused permission.
 */
public class PermissionUtil {

    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets the intent be started from a non-activity Context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI tells the settings screen which app to open.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
