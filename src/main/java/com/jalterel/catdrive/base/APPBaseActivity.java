/*
 * Extends BaseActivity with a stored activity reference and a tag from the class name. It adds
 * helpers for the status bar spacer and for hiding the system bars. onCreate copies barColor into
 * BaseActivity's barColorRes before calling the parent, so a subclass's field values have to be in
 * place before super.onCreate.
 */
package com.jalterel.catdrive.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.ScreenUtils;

/**
 * Base of the app's screens on top of BaseActivity: keeps the activity in mActivity and takes the
 * status bar colour from barColor.
 */
public class APPBaseActivity extends BaseActivity {
    /**
     * The runtime subclass's simple name, for example BaiduLoginActivity, which that screen passes
     * along with its login request.
     */
    public String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    /**
     * Status bar colour resource; subclasses set it before super.onCreate for it to take effect.
     */
    protected int barColor = R.color.common_black;
    /**
     * Screens that show a file full size set it to false before super.onCreate.
     */
    protected boolean neePrompt = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first, so it is non-null from the start of onCreate onward.
        mActivity = this;
        // BaseActivity tints the status bar with barColorRes inside its onCreate.
        barColorRes = barColor;
        super.onCreate(savedInstanceState);
    }

    /**
     * Sizes the spacer under a translucent status bar: the bar's height when show is true, 0
     * otherwise.
     */
    protected void setProveHeight(View proveView, boolean show) {
        ViewGroup.LayoutParams layoutParams = proveView.getLayoutParams();
        // The height is in pixels from ScreenUtils. The view must already have layout params, as
        // inflated children do, or this line fails.
        layoutParams.height = show ? ScreenUtils.getStatusHeight(this) : 0;
        proveView.setLayoutParams(layoutParams);
    }

    /**
     * true shows the status and navigation bars again, false hides both until the user swipes.
     */
    public void hideOrshowSystembar(boolean show) {
        View decorView = getWindow().getDecorView();
        if (show) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the fullscreen, hide-navigation and
            // sticky flags in one step.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
