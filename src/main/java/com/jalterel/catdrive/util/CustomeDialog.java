/*
 * Dialog base whose setWidandHeight sizes the window to a share of the screen width, with the
 * height wrapping the content.
 */
package com.jalterel.catdrive.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Base of the app's dialogs; subclasses call setWidandHeight after setContentView to size the
 * window.
 */
public class CustomeDialog extends Dialog {

    public CustomeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 80% of the screen width, height wrapping the content.
     */
    public void setWidandHeight() {
        setWidandHeight(0.8f);
    }

    /**
     * widthScale is the share of the screen width, e.g. 0.8f; the height wraps the content.
     */
    public void setWidandHeight(float widthScale) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The cast truncates: a 1080-pixel screen at 0.8f gives a width of 864 pixels.
        params.width = (int) (dm.widthPixels * widthScale);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
