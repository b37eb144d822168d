/*
 * Popup that shows a date string in a bar pinned to the top of the screen; it is created from an
 * activity and placed with show.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.read.DensityUtil;

public class DatePopWindow extends PopupWindow {

    private Activity mActivity;
    /**
     * Field initializers run after the super constructor, so the content view is already set here.
     */
    private TextView date_tv = (TextView) getContentView().findViewById(R.id.date_tv);

    public DatePopWindow(Activity activity) {
        // -1 and -2 are the match-parent width and wrap-content height; false leaves the popup
        // unfocusable.
        this(LayoutInflater.from(activity).inflate(R.layout.date_pop,null),-1,-2,false);
        mActivity = activity;
    }

    public DatePopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setDateText(String date){
        date_tv.setText(date);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void show(int top){
        // top is in dp. mActivity is set only by the Activity constructor, and show relies on it
        // for the conversion.
        showAtLocation(getContentView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP,0, DensityUtil.dip2px(mActivity,top));
    }
}
