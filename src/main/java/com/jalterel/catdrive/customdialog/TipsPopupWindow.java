/*
 * Shows a small popup with delete and edit actions for one item of type T, placed above or below
 * an anchor view. The private constructor measures the content once and binds the actions; the
 * public one also records the screen width that show uses for centering. show stores the item, so
 * a later tap passes that same item to the TipsPopupClickListener before the popup closes.
 */
package com.jalterel.catdrive.customdialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipsPopupWindow<T> extends PopupWindow implements View.OnClickListener {

    private ImageView mPopupTipsTopIV, mPopupTipsDownIV;
    private TextView mPopupDelTV, mPopupEditTV;
    private static final String TAG = "TipsPopupWindow";
    private int screenWidth = 0;
    private Context context;
    /**
     * Item given to the last show call; it is handed to the listener when an action is tapped.
     */
    private T t;
    private TipsPopupWindow(View v, int width, int height, boolean f) {

        super(v, width, height, f);
        // Measured at natural size up front so that show can read the measured width and height.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        initView();
        this.setTouchable(true);
        // Outside touches dismiss the popup; older platform versions need the background set below
        // for that to work.
        this.setOutsideTouchable(true);

        //窗口背景
        this.setBackgroundDrawable(new BitmapDrawable());

    }



    public TipsPopupClickListener listener;

    public void setTipsPopupClickListener(TipsPopupClickListener listener) {
        this.listener = listener;
    }

    /**
     * screenWidth is set after delegation, so it is still 0 while initView runs; only show reads
     * it.
     */
    public TipsPopupWindow(Context context) {

        this(LayoutInflater.from(context).inflate(R.layout.popup_tips, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context=context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private void initView() {

        mPopupDelTV = (TextView) getContentView().findViewById(R.id.mPopupDelTV);
        mPopupEditTV = (TextView) getContentView().findViewById(R.id.mPopupEditTV);
        mPopupDelTV.setOnClickListener(this);
        mPopupEditTV.setOnClickListener(this);

        //tips
        mPopupTipsTopIV = (ImageView) getContentView().findViewById(R.id.mPopupTipsTopIV);
        mPopupTipsDownIV = (ImageView) getContentView().findViewById(R.id.mPopupTipsDownIV);
    }


    /**
     * Defaults to the down arrow, with the popup above the anchor and overlapping its top by 25
     * px. X centers the popup on the screen, not on the anchor: a 1080 px screen and a 300 px wide
     * popup give x = 390.
     */
    public void show(View anchor, T t) {

        this.t=t;
        mPopupTipsTopIV.setVisibility(View.GONE);
        mPopupTipsDownIV.setVisibility(View.VISIBLE);

        int location[] = new int[2];

        // 锚点view在屏幕上的位置
        anchor.getLocationOnScreen(location);

        int wid_ = anchor.getWidth();
        int hei_ = anchor.getHeight();

        int wid = getContentView().getMeasuredWidth();
        int hei = getContentView().getMeasuredHeight();
        Log.i(TAG, String.format("wid_=%d,hei_=%d,wid=%d,hei=%dm,touchLocation=", wid_, hei_, wid, hei));

        int showX = (screenWidth / 2) - (wid / 2);
        int showY = location[1] - hei + 25;

        // Flips below when the popup would sit too high. With the anchor top at 100, anchor height
        // 80 and popup height 200, y is 100 - 200 + 25 = -75, which is below 40, so y becomes 100
        // + 80 - 30 = 150 and the up arrow shows.
        if (showY < hei_ / 2) {

            showY = location[1] + hei_ - 30;
            mPopupTipsTopIV.setVisibility(View.VISIBLE);
            mPopupTipsDownIV.setVisibility(View.GONE);
        }

        Log.i(TAG, String.format("showX = %d , showY = %d", showX, showY));


            showAtLocation(anchor, Gravity.NO_GRAVITY, showX, showY);

    }


    /**
     * Scales by display density and adds 0.5 before truncating, which rounds positive results:
     * 10.5 dp at density 1.5 gives 15.75 + 0.5 = 16.25, so 16.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Passes the stored item to the matching listener method when a listener is set, then
     * dismisses for any tapped view.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.mPopupDelTV) {
            if (listener != null) {
                listener.onPopupDelete(this.t);
            }
        } else if (id == R.id.mPopupEditTV) {
            if (listener != null) {
                listener.onPopupEdit(this.t);
            }
        }
                dismiss();
    }


    //点击子view的回调传递
    public interface TipsPopupClickListener<T> {
        /**
         * T here is the interface's own type parameter, separate from the window's T.
         */
        void onPopupDelete(T t);

        void onPopupEdit(T t);
    }
}
