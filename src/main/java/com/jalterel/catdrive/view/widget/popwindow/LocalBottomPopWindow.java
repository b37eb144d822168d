/*
 * A bottom action bar with an open row and a delete row. The constructor inflates the layout,
 * takes its background from TitleBarUtil and wires both rows to this class's onClick. onClick logs
 * the tap through the Sensors Data helper and forwards it to the PopwindowItemClick set by
 * setPopwindowItemClick. enableOpen dims and locks the open row.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LocalBottomPopWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout delLL, openLL;
    private PopwindowItemClick mPopwindowItemClick;

    public LocalBottomPopWindow(Context context) {
        this(LayoutInflater.from(context).inflate(R.layout.popwindow_local_layout, null),
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);

    }

    public LocalBottomPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        CommonUtil.settLanguage();
        initView();
        // Lets the window resize when the soft keyboard appears rather than being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        getContentView().setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());

        openLL = (LinearLayout) getContentView().findViewById(R.id.lin_open);
        delLL = (LinearLayout) getContentView().findViewById(R.id.lin_delete);
        openLL.setOnClickListener(this);
        delLL.setOnClickListener(this);
        setTouchable(true);

    }

    public void show() {
        // Placed at the bottom edge and centred horizontally with no offset; its own content view
        // is passed as the parent.
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Ids other than the two rows fall through and do nothing, and without a listener both
        // taps are ignored.
        switch (v.getId()) {
            case R.id.lin_open:
                if (mPopwindowItemClick != null) {
                    mPopwindowItemClick.openWithApp();
                }
                break;

            case R.id.lin_delete:
                if (mPopwindowItemClick != null) {
                    mPopwindowItemClick.onDeleteClick();
                }
                break;
        }

    }

    public void setPopwindowItemClick(PopwindowItemClick popwindowItemClick) {
        this.mPopwindowItemClick = popwindowItemClick;
    }

    public interface PopwindowItemClick {

        void onDeleteClick();

        void openWithApp();
    }

    /**
     * false turns the open row to half opacity and stops it taking taps; true restores full
     * opacity and clickability. The delete row is never affected.
     */
    public void enableOpen(boolean isEnable) {
        if (!isEnable) {
            openLL.setClickable(false);
            openLL.setAlpha(0.5f);
        } else {
            openLL.setClickable(true);
            openLL.setAlpha(1);
        }
    }
}
