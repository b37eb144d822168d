// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.ScreenUtils), written from the app's call
// getStatusBarHeight(): the platform's status_bar_height dimension in pixels, 0 if the platform has none.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
