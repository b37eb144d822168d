/*
 * Base title bar view: inflates a subclass-chosen layout into itself, applies the stored
 * background, sizes an optional status-bar spacer and turns taps on the bar into TitleBarClick
 * callbacks. Single taps confirmed as not part of a double tap go to onCenterClick and double taps
 * to onDoubleClick; with no listener set, taps are ignored.
 */
package com.jalterel.catdrive.core.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.util.ScreenUtils;

public abstract  class BaseTitleBar extends RelativeLayout {

    protected View rootView;
    protected View mProveView;
    protected TitleBarClick mTitleBarClick;
    protected GestureDetector mGestureDetector;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public View getProveView() {
        return mProveView;
    }

    protected abstract int getLayoutId();

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs here, inside the superclass constructor and before a subclass's own
        // fields are set, so it must not read them; with attachToRoot true the returned rootView
        // is this bar.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        //获取背景
        int bgid = TitleBarUtil.getTitleBarBgResTop();
        rootView.setBackgroundResource(bgid);
        mProveView = (View) rootView.findViewById(R.id.proveView);
        if(mProveView != null){
            // The proveView spacer, when the layout has one, gets the status bar's height so
            // content starts below it.
            ViewGroup.LayoutParams params = mProveView.getLayoutParams();
            params.height = ScreenUtils.getStatusHeight(getContext());
            mProveView.setLayoutParams(params);
        }

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mTitleBarClick != null) {
                    mTitleBarClick.onDoubleClick();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTitleBarClick != null) {
                    mTitleBarClick.onCenterClick();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Returning true keeps the whole touch sequence coming to this view, which the
                // detector needs to tell single taps from double taps.
                return true;
            }
        });
    }

    public void setOnClick(TitleBarClick onClick) {
        this.mTitleBarClick = onClick;
    }
}
