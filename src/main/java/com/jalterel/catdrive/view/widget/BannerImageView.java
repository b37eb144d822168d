/*
 * Shows a banner image whose taps split in two: a release inside a small square at the top-right
 * corner is reported to the OnRectClick listener as a close, and any other tap goes through the
 * normal click listener. That listener records the click for analytics and then forwards it as a
 * plain click. The close square is rebuilt on every size change, so it follows the view's width.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BannerImageView extends ImageView {
    private OnRectClick mOnrectClick;

    private RectF closeRect = new RectF();

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting the listener here makes every instance clickable; it fires only for taps that
        // onTouchEvent hands to the superclass.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mOnrectClick != null) {
                    mOnrectClick.onClick(v);
                }
            }
        });
    }

    public void setmOnrectClick(OnRectClick mOnrectClick) {
        this.mOnrectClick = mOnrectClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Before the first size change closeRect is empty, so no point matches and every tap
            // is an ordinary click.
            if (closeRect.contains(x, y) && mOnrectClick != null) {
                mOnrectClick.onCloseClick(this);
                // Returning true without calling super keeps the click handling from seeing this
                // release, so a close tap never also counts as a click.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // close area: a 30dp square in the top-right corner
        int closeWidth = CommonUtil.dip2px(getContext(), 30);
        // Example: if dip2px gives 90 for a 1080 px wide view, the square spans x 990 to 1080 and
        // y 0 to 90.
        closeRect = new RectF(w - closeWidth, 0, w, CommonUtil.dip2px(getContext(), 30));
    }

    public interface OnRectClick {
        void onClick(View c);

        void onCloseClick(View c);
    }
}
