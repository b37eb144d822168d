/*
 * Full-width popup pinned to the top of the screen for a multi-select mode, showing a cancel
 * button, a selected-count label and a select-all/unselect-all toggle. setConText keeps the toggle
 * label and the isall flag consistent with the current counts. onClick forwards taps to the
 * PopwindowItemClick listener and passes isall, so the listener knows which action the toggle
 * currently offers. show resets the popup to a zero count before displaying it.
 */
package com.jalterel.catdrive.core.widget.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TopPopWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView top_cancel;
    private TextView top_select_num;
    private TextView top_all_select;
    public boolean isShowing = false;
    /**
     * True while the toggle offers "select all"; false when it offers "unselect all".
     */
    public boolean isall = true;
    private PopwindowItemClick mpopwindowClick;

    public TopPopWindow(Context context) {
        // The layout is inflated without a parent; the popup matches the parent's width, wraps its
        // height and is not focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_top_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mContext = context;
        // With clipping off, the window may extend past the screen bounds, which lets it cover the
        // status bar area.
        setClippingEnabled(false);
        initView();
    }

    public void initView() {
        View proveView = getContentView().findViewById(R.id.proveView);
        if (proveView != null) {
            ViewGroup.LayoutParams layoutParams = proveView.getLayoutParams();
            // The spacer view takes the status bar height, so the buttons sit below the status
            // bar.
            layoutParams.height = ScreenUtils.getStatusHeight(mContext);
            proveView.setLayoutParams(layoutParams);
        }
        getContentView().setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        top_cancel = (TextView) getContentView().findViewById(R.id.top_cancel);
        top_select_num = (TextView) getContentView().findViewById(R.id.top_select_num);
        top_all_select = (TextView) getContentView().findViewById(R.id.top_all_select);
        top_cancel.setOnClickListener(this);
        top_all_select.setOnClickListener(this);
    }

    /**
     * For example, 0 of 5 selected shows "select all" (isall true), 5 of 5 or more shows "unselect
     * all" (isall false), and 2 of 5 shows "select all" again.
     */
    public void setConText(int select, int all) {
        if (select == 0) {
            top_all_select.setText(R.string.select_all);
            isall = true;
        } else {
            if (select >= all) {
                top_all_select.setText(R.string.unselect_all);
                isall = false;
            } else {
                top_all_select.setText(R.string.select_all);
                isall = true;
            }
        }
        String selectText = mContext.getString(R.string.selected, select);
        top_select_num.setText(selectText);
    }


    public void show() {
        isall = true;
        // Passing 0 and 1 yields the "select all" label and a count of zero.
        setConText(0,1);
        setTouchable(true);
        setAnimationStyle(R.style.pop_top_style);
        showAtLocation(getContentView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        // The call is skipped when the popup is not showing, so it is harmless to call repeatedly.
        if (isShowing()) {
            super.dismiss();
        }
    }

    public void setPopwindowItemClick(PopwindowItemClick click) {
        mpopwindowClick = click;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics click is recorded before the event is dispatched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.top_cancel) {
            if (mpopwindowClick != null) mpopwindowClick.onCancleClick();
        } else if (id == R.id.top_all_select) {
            // The current isall tells the listener whether this tap means select everything or
            // clear the selection.
            if (mpopwindowClick != null) mpopwindowClick.onAllseleteClick(isall);
        }
    }

    public interface PopwindowItemClick {
        void onCancleClick();

        void onAllseleteClick(boolean isall);
    }
}
