/*
 * A dialog holding a given view, centered by default; setWidthHeight resizes it and can move it to
 * the bottom. When it is built from a PictureDetailActivity, dismissing it also asks that activity
 * to show its system bar again.
 */
package com.jalterel.catdrive.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalterel.catdrive.ui.activity.picture.PictureDetailActivity;

public class MyDialog extends Dialog {

    private static int default_width = 160;
    private static int default_height = 120;
    /**
     * Set only by the Activity constructors; stays null with the Context ones.
     */
    private Activity mActivity;

    public MyDialog(Activity context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public MyDialog(Activity context, int width, int height, View layout, int style) {
        super(context, style);
        mActivity = context;
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog stays centered until setWidthHeight asks for bottom placement.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public MyDialog(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);

        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setWidthHeight(int width, int height, boolean postionbottom) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        // With false, the center gravity set in the constructor is kept.
        if(postionbottom)
            getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // Only dialogs built through the Activity constructors from a PictureDetailActivity reach
        // this call; all others simply close.
        if(mActivity !=null&& mActivity instanceof PictureDetailActivity){
            ((PictureDetailActivity) mActivity).hideOrshowSystembar(true);
        }
        super.dismiss();
    }
}
