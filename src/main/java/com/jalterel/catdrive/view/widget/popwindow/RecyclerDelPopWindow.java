/*
 * A bottom bar with a restore row and a delete row. The constructor inflates and themes it, and
 * both rows route through onClick, which logs the tap and calls onRestore or onDel on the
 * onDelPopClick set by setClick. enableBtn switches both rows between usable and dimmed together,
 * and show opens the bar only when it is not already open.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecyclerDelPopWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private LinearLayout resToreLl, delLl;
    private onDelPopClick mClick;

    public RecyclerDelPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_recycle_bin, null)
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , false);
        CommonUtil.settLanguage();
        // The background comes from TitleBarUtil, the same call LocalBottomPopWindow uses for its
        // bar.
        getContentView().setBackgroundResource(TitleBarUtil.getTitleBarBgResBottom());
        mContext = context;
        resToreLl = getContentView().findViewById(R.id.ll_restore);
        delLl = getContentView().findViewById(R.id.ll_delete);
        resToreLl.setOnClickListener(this);
        delLl.setOnClickListener(this);
        setTouchable(true);
        //键盘弹出时调整界面大小
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // Without a listener set, both rows only record the tap.
            case R.id.ll_delete:
                if (mClick != null) {
                    mClick.onDel();
                }
                break;

            case R.id.ll_restore:
                if (mClick != null) {
                    mClick.onRestore();
                }
                break;

        }

    }

    public void show() {
        // Guarding on isShowing keeps a second call from placing the window again; the slide style
        // is set before showAtLocation so the entrance uses it.
        if (!isShowing()) {
            setAnimationStyle(R.style.pop_bottom_style);
            showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setClick(onDelPopClick click) {
        this.mClick = click;
    }

    /**
     * @param type 0 不允许点击 其他可以点击
     */
    public void enableBtn(int type) {
        // Both rows always change together: type 0 gives 0.5 opacity and no taps, and any other
        // value, such as 1 or -1, restores full opacity and taps.
        if (type == 0) {
            resToreLl.setClickable(false);
            resToreLl.setAlpha(0.5f);
            delLl.setClickable(false);
            delLl.setAlpha(0.5f);
        } else {
            resToreLl.setClickable(true);
            resToreLl.setAlpha(1);
            delLl.setClickable(true);
            delLl.setAlpha(1);
        }
    }


    public interface onDelPopClick {
        public void onRestore();

        public void onDel();
    }
}
