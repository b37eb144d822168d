/*
 * Header bar with a back button and a disk selector, each tap reported to an OnClick as the key
 * BACK or DISK. A GestureDetector fed from onTouchEvent also reports a double tap on the layout
 * itself through onDoubleClick. setViewText changes the disk text by key.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.LogUtils;

public class LocalFileSelectLayout extends RelativeLayout implements View.OnClickListener {
    public static final String BACK = "back";
    public static final String DISK = "disk";
    private TextView diskTv;
    private FrameLayout backFL;
    private OnClick mOnClick;
    private GestureDetector mGestureDetector;

    public LocalFileSelectLayout(Context context) {
        this(context, null);
    }

    public LocalFileSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalFileSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.localfile_select_layout, this, true);
        diskTv = (TextView) v.findViewById(R.id.tv_disk_select);
        backFL = (FrameLayout) v.findViewById(R.id.fl_more_back);
        backFL.setOnClickListener(this);
        diskTv.setOnClickListener(this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnClick != null) {
                    mOnClick.onDoubleClick();
                }
                // The double tap counts as handled even when no listener is set.
                return true;
            }
        });
    }


    public void setViewText(int stringId, String key) {
        setViewText(getContext().getString(stringId), key);
    }

    public void setViewText(String value, String key) {
        // Only DISK is handled; BACK or any other key is ignored, and a null key throws
        // NullPointerException from the string switch.
        switch (key) {
            case DISK:
                diskTv.setText(value);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnClick is called are only logged.
        if (mOnClick == null) {
            LogUtils.LogE("CatDiskSelectLayout无点击事件");
            return;
        }
        switch (v.getId()) {
            case R.id.fl_more_back:
                mOnClick.onClick(v, BACK);
                break;
            case R.id.tv_disk_select:
                mOnClick.onClick(v, DISK);
                break;

        }
    }

    public interface OnClick {
        void onClick(View v, String position);

        void onDoubleClick();
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole touch stream, which the detector needs in order to see
        // both the down and the up events of a double tap; touches already consumed by the
        // clickable children do not arrive here.
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
