/*
 * Each construction adds one new tint view to the activity's decor view, and nothing here removes
 * it, so creating a second manager for the same activity adds a second strip. After that, the two
 * setters only change that view's visibility and background.
 */
package com.jalterel.catdrive.utils.read;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalterel.catdrive.core.util.ScreenUtils;

/**
 * Colours the area behind a translucent status bar: a view of the status bar's height laid over
 * the top of the window, shown once tinting is enabled.
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        // The decor view is the window's root, so the strip is laid over the activity's own
        // content instead of being part of its layout.
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        // FrameLayout params with gravity TOP pin the strip to the top edge, and its height is
        // whatever ScreenUtils.getStatusHeight returns for this activity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusHeight(activity));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        // Hidden until setStatusBarTintEnabled(true), so a background set earlier does not show
        // until then.
        mStatusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
