/*
 * Converts dp to pixels and looks up the heights of the system bars, all through
 * Resources.getSystem(). Results therefore follow the whole display's metrics, not any window's.
 */
package com.jalterel.catdrive.textreader.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes that need no Context: the values come from the system resources.
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        // The cast truncates: 1dp at density 1.5 is 1.5 and becomes 1; 16dp at 2.625 is 42.0 and
        // becomes 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    /**
     * A system dimension in pixels, 0 when the system has none of that name.
     */
    private static int getSystemDimension(String name) {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the system has no dimension of that name, which the next
        // line maps to a height of 0.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
