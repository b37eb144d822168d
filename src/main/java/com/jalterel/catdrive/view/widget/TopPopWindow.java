/*
 * Shows a popup bar under an anchor view during multi-selection, with a cancel button, a
 * selected-count label and a select-all/unselect-all toggle. setConText updates the label and the
 * isall flag from the current and total counts. A tap on the toggle passes isall to the
 * PopwindowItemClick listener, and a tap on cancel calls the listener's cancel method. show resets
 * the bar to zero selected before displaying it, and dismiss clears the public isShowing field.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterel.catdrive.R;

public class TopPopWindow extends PopupWindow implements View.OnClickListener {
    private TextView top_cancel;
    private TextView top_select_num;
    private TextView top_all_select;
    /**
     * Public field that show and dismiss keep in step; it is separate from PopupWindow's
     * isShowing() method.
     */
    public boolean isShowing = false;
    private Context mContext;
    /**
     * True while the toggle offers "select all", false while it offers "unselect all"; passed
     * unchanged to onAllseleteClick.
     */
    public boolean isall = true;

    public TopPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initView();
    }

    public TopPopWindow(Context context) {

        // The content view is inflated with no parent, full width and wrapped height, and the
        // popup is not focusable.
        this(LayoutInflater.from(context).inflate(R.layout.top_pop, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mContext = context;
    }

    public void initView() {
        top_cancel = (TextView) getContentView().findViewById(R.id.top_cancel);
        top_select_num = (TextView) getContentView().findViewById(R.id.top_select_num);
        top_all_select = (TextView) getContentView().findViewById(R.id.top_all_select);
        top_cancel.setOnClickListener(this);
        top_all_select.setOnClickListener(this);
    }

    /**
     * num is the selected count and shuliang the total. Zero selected, or fewer than all (for
     * example 2 of 5), shows "select all" with isall true. All selected (5 of 5) shows "unselect
     * all" with isall false. The selected string is then formatted with num.
     */
    public void setConText(int num, int shuliang) {
        if (num == 0) {
            top_all_select.setText(R.string.select_all);
            isall = true;
        } else {
            if (num == shuliang) {
                top_all_select.setText(R.string.unselect_all);
                isall = false;
            } else {
                top_all_select.setText(R.string.select_all);
                isall = true;
            }
        }
        String content = mContext.getString(R.string.selected, num);
        top_select_num.setText(content);
    }


    public void show(View v) {
        isall = true;
        // Zero of one resets the toggle to "select all" and the count text to zero before the
        // popup appears.
        setConText(0, 1);
        setTouchable(true);
        this.setAnimationStyle(R.style.pop_top_style);
        this.showAsDropDown(v);
        isShowing = true;
    }

    @Override
    public void dismiss() {

        // Calls super.dismiss only while the popup is on screen, but clears the field in every
        // case.
        if (this.isShowing()) {
            super.dismiss();
        }
        isShowing = false;
    }

    private PopwindowItemClick mpopwindowClick;

    public void setPopwindowItemClick(PopwindowItemClick mpopwindowClick) {
        this.mpopwindowClick = mpopwindowClick;
    }

    @Override
    public void onClick(View v) {
        // Taps with no listener set, or on views without a case such as the count label, do
        // nothing.
        switch (v.getId()) {
            case R.id.top_all_select:
                if (mpopwindowClick != null) {
                    mpopwindowClick.onAllseleteClick(isall);
                }
                break;
            case R.id.top_cancel:
                if (mpopwindowClick != null) {
                    mpopwindowClick.onCancleClick();
                }
                break;
        }
    }

    public interface PopwindowItemClick {
        void onAllseleteClick(boolean isall);

        void onCancleClick();
    }
}
