/*
 * Base activity that wraps its context through LanguageUtil, makes the status bar transparent
 * before the framework's onCreate runs, and offers a helper that pads a top view below the bar.
 * Subclasses opt out by overriding userStatusBarTransparent and pick the bar colour through
 * barColor.
 */
package com.jalterel.catdrive.core.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.util.LanguageUtil;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    public String TAG = this.getClass().getSimpleName();
    /**
     * Colour resource painted behind the status bar on API 21 and above; subclasses may change it
     * before onCreate.
     */
    protected int barColor = R.color.transparent;
    protected FragmentActivity mActivity;
    protected boolean neePrompt = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first because setStatusBarTransparent resolves barColor against mActivity.
        mActivity = this;
        if (userStatusBarTransparent()) {
            setStatusBarTransparent(false);
        }
        TAG = getLocalClassName();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    protected boolean userStatusBarTransparent() {
        return true;
    }



    /**
     * 设置状态栏透明
     */
    protected boolean setStatusBarTransparent(boolean isNaviTransparent) {
        int vi;
        boolean isInMulScreen;
        // Returns false without touching the window in multi-window mode (checked only from API
        // 24) or below KitKat, and true once flags are applied.
        if (Build.VERSION.SDK_INT >= 24) {
            isInMulScreen = isInMultiWindowMode();
        } else {
            isInMulScreen = false;
        }
        if (!isInMulScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19 and 20 only get the translucent flag; from Lollipop the layout extends
                // under the bar, which is painted with barColor.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    vi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    // Dark status bar icons need API 23; onCreate passes false, so it does not set
                    // them.
                    if (isNaviTransparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        vi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    ViewGroup vg = (ViewGroup) getWindow().getDecorView();
                    vg.setSystemUiVisibility(vi);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    //设置沉浸式状态栏的颜色
                    getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, barColor));
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    protected void initTopMenu(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the content down by the status bar height so it sits below the bar; the other
            // paddings become 0.
            view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }


}
