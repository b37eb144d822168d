/*
 * Header bar with three text slots addressed by the keys LEFT, MIDDLE and RIGHT. The constructor
 * inflates activity_header and registers this object as the click listener of all three texts.
 * onClick turns the tapped view's id back into its key and passes both to the OnClick set with
 * setOnClick. The setters route text, string ids and visibility to the slot that matches the key.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.LogUtils;

/**
 * 头部选择布局
 */

public class ImagFragmentSelecteLayout extends RelativeLayout implements View.OnClickListener {
    public static final String LEFT = "left";
    public static final String MIDDLE = "middle";
    public static final String RIGHT = "right";
    private TextView leftTv;
    private TextView middTv;
    private TextView rightTV;
    private OnClick mOnClick;

    public ImagFragmentSelecteLayout(Context context) {
        this(context, null);
    }

    public ImagFragmentSelecteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagFragmentSelecteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.activity_header, this, true);
        leftTv = (TextView) v.findViewById(R.id.header_command);
        middTv = (TextView) v.findViewById(R.id.header_ttle);
        rightTV = (TextView) v.findViewById(R.id.header_select);
        leftTv.setOnClickListener(this);
        middTv.setOnClickListener(this);
        rightTV.setOnClickListener(this);
    }

    /**
     * A key matching none of the three constants changes nothing; a null key throws
     * NullPointerException from equals.
     */
    public void setTextViewText(String key, String value) {
        if (key.equals(LEFT)) {
            leftTv.setText(value);
        } else if (key.equals(MIDDLE)) {
            middTv.setText(value);
        } else if (key.equals(RIGHT)) {
            rightTV.setText(value);
        }
    }

    public void setTextViewText(String key, int stringId) {
        if (key.equals(LEFT)) {
            leftTv.setText(stringId);
        } else if (key.equals(MIDDLE)) {
            middTv.setText(stringId);
        } else if (key.equals(RIGHT)) {
            rightTV.setText(stringId);
        }
    }

    /**
     * visiable takes a View visibility value such as VISIBLE, INVISIBLE or GONE.
     */
    public void setTextViewVisiable(String key, int visiable) {
        if (key.equals(LEFT)) {
            leftTv.setVisibility(visiable);
        } else if (key.equals(MIDDLE)) {
            middTv.setVisibility(visiable);
        } else if (key.equals(RIGHT)) {
            rightTV.setVisibility(visiable);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnClick is called are only logged.
        if (mOnClick == null) {
            LogUtils.LogE("ImagFragmentSelecteLayout无点击事件");
            return;
        }
        // header_command maps to LEFT, header_ttle to MIDDLE and header_select to RIGHT.
        switch (v.getId()) {
            case R.id.header_command:
                mOnClick.onClick(v, LEFT);
                break;
            case R.id.header_select:
                mOnClick.onClick(v, RIGHT);
                break;
            case R.id.header_ttle:
                mOnClick.onClick(v, MIDDLE);
                break;

        }
    }

    public interface OnClick {
        void onClick(View v, String position);
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }
    
}
