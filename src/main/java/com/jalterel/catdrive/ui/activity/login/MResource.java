/*
 * Looks up a resource id by type and name in the app's own package through
 * Resources.getIdentifier, passing className as the type.
 */
package com.jalterel.catdrive.ui.activity.login;

import android.content.Context;

/**
 * Finds a resource id from its type ("mipmap", "id", …) and name, for names only known at run
 * time such as a country's flag. 0 when there is no such resource.
 */
public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
