/*
 * Builds the header bar of a file list from netfile_select_layout, with a disk label, back and add
 * buttons, and select/cancel texts used during multi-selection. setState swaps between the normal
 * set (back and add) and the selection set (select and cancel). Each click is turned into a
 * position string and passed to the single OnClick listener. The text and visibility setters take
 * the same position strings to pick their target.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.LogUtils;

public class NetFileSelectLayout extends RelativeLayout implements View.OnClickListener {

    private TextView diskTv;
    private FrameLayout backFL;
    private FrameLayout moreFL;
    private TextView selectTV;
    private TextView cancelTv;

    /**
     * Only these two values are recognised by setState.
     */
    public static final String STATE_NORMAL = "state-normal";
    public static final String STATE_SELECT = "state_select";

    public static final String DISK = "disk";
    public static final String BACK = "back";
    public static final String SELECT = "select";
    public static final String CANCEL = "cancel";
    public static final String ADD = "add";
    private OnClick mOnClick;

    public NetFileSelectLayout(Context context) {
        this(context, null);
    }

    public NetFileSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetFileSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.netfile_select_layout, this, true);
        diskTv = (TextView) view.findViewById(R.id.tv_disk_select);
        backFL = (FrameLayout) view.findViewById(R.id.fl_more_back);
        moreFL = (FrameLayout) view.findViewById(R.id.fl_more);
        cancelTv = (TextView) view.findViewById(R.id.header_cancel);
        selectTV = (TextView) view.findViewById(R.id.header_select);
        backFL.setOnClickListener(this);
        moreFL.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        selectTV.setOnClickListener(this);
        diskTv.setOnClickListener(this);
    }

    /**
     * Any other string matches no case and leaves the header unchanged.
     */
    public void setState(String state) {
        switch (state) {
            case STATE_NORMAL:
                normal();
                break;
            case STATE_SELECT:
                select();
                break;
        }
    }

    /**
     * Normal and select modes show opposite halves of the bar, so exactly one pair of buttons is
     * visible after either call.
     */
    private void normal() {
        cancelTv.setVisibility(GONE);
        selectTV.setVisibility(GONE);
        moreFL.setVisibility(View.VISIBLE);
        backFL.setVisibility(View.VISIBLE);
    }

    private void select() {
        cancelTv.setVisibility(View.VISIBLE);
        selectTV.setVisibility(View.VISIBLE);
        moreFL.setVisibility(View.GONE);
        backFL.setVisibility(View.GONE);
    }

    /**
     * Resolves the string resource, then delegates to the String overload.
     */
    public void setViewText(int id, String position) {
        String text = getContext().getString(id);
        setViewText(text, position);
    }

    /**
     * Only DISK, CANCEL and SELECT have text targets; BACK, ADD or any other position leaves all
     * texts unchanged.
     */
    public void setViewText(String text, String position) {
        switch (position) {
            case DISK:
                diskTv.setText(text);
                break;
            case CANCEL:
                cancelTv.setText(text);
                break;
            case SELECT:
                selectTV.setText(text);
                break;
        }
    }

    /**
     * DISK and any other position without a case leave every view unchanged.
     */
    public void setViewVisiable(int visiable, String position) {
        switch (position) {
            case CANCEL:
                cancelTv.setVisibility(visiable);
                break;
            case SELECT:
                selectTV.setVisibility(visiable);
                break;
            case ADD:
                moreFL.setVisibility(visiable);
            case BACK:
                backFL.setVisibility(visiable);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Without a listener the click is only logged, and no view changes, including the hiding
        // done in the cancel case.
        if (mOnClick == null) {
            LogUtils.LogE("CatDiskSelectLayout无点击事件");
            return;
        }

        switch (v.getId()) {
            case R.id.tv_disk_select:
                mOnClick.onClick(v, DISK);
                break;
            case R.id.fl_more_back://后退
                mOnClick.onClick(v, BACK);
                break;
            case R.id.header_cancel://取消
                // Both selection texts are hidden before the listener runs, so the bar has already
                // left selection look when the listener is called.
                selectTV.setVisibility(GONE);
                cancelTv.setVisibility(GONE);
                mOnClick.onClick(v, CANCEL);
                break;
            case R.id.header_select://选择
                mOnClick.onClick(v, SELECT);
                break;
            case R.id.fl_more://加号
                mOnClick.onClick(v, ADD);
                break;
            default://无点击事件
        }
    }

    public void setOnClick(OnClick click) {
        mOnClick = click;
    }

    /**
     * Applies the visibility directly to the whole bar, with no animation of its own.
     */
    public void showVisAnimate(int vis) {
        setVisibility(vis);
    }

    public interface OnClick {

        void onClick(View v, String position);
    }
}
