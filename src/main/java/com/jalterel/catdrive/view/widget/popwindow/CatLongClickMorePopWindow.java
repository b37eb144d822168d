/*
 * Shows a bottom-anchored popup whose actions come from a caller-supplied list of
 * CatLongClickMoreViewBean, laid out by a grid adapter in a single row. Each bean carries a
 * DialogType and an enabled flag. enableItem flips that flag for matching types and refreshes the
 * affected rows. Taps on enabled beans are routed by type to the CatMoreCallBack given to
 * setCallBack. Construct it, set the callback, then call show; without a callback, taps do
 * nothing.
 */
package com.jalterel.catdrive.view.widget.popwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.enums.DialogType;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.view.Interface.CatMoreCallBack;
import com.jalterel.catdrive.view.adapter.impl.CatLongClickMoreItemImpl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CatLongClickMorePopWindow extends PopupWindow implements View.OnClickListener, OnItemClickListener {

    private Activity mActivity;

    private RecyclerView mRecyclerView;

    private GridLayoutManager mGridLayoutManager;
    private JacenRecylerViewAdapter<CatLongClickMoreViewBean> mAdapter;
    private List<CatLongClickMoreViewBean> mList;
    private CatMoreCallBack callBack;

    public CatLongClickMorePopWindow(Activity mActivity, List<CatLongClickMoreViewBean> mList) {
        // Inflates the layout with no parent and sizes the window to full width and content
        // height, not focusable.
        this(LayoutInflater.from(mActivity).inflate(R.layout.dialog_long_click_popwindow, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false, mList, mActivity);
    }

    public CatLongClickMorePopWindow(View contentView, int width, int height, boolean focusAble, List<CatLongClickMoreViewBean> mList, Activity mActivity) {
        super(contentView, width, height, focusAble);
        CommonUtil.settLanguage();
        this.mList = mList;
        this.mActivity = mActivity;
        initView();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        // Forces the window to be non-focusable whatever focusAble value the constructor received.
        setFocusable(false);
        mRecyclerView = getContentView().findViewById(R.id.mRecyclerView);
        // The span count equals the item count, so every item shares one row; with 4 beans each
        // takes a quarter of the width. The list must not be empty, because GridLayoutManager
        // rejects a span count below 1.
        mGridLayoutManager = new GridLayoutManager(mActivity, mList.size());
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // Registers CatLongClickMoreItemImpl under key 0 as the single item binder handed to the
        // adapter.
        SparseArray sparseArray = new SparseArray<>();
        sparseArray.append(0, new CatLongClickMoreItemImpl());
        mAdapter = new JacenRecylerViewAdapter<>(mActivity, mList, sparseArray);
        // Item taps come back to onItemClick below.
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setCallBack(CatMoreCallBack callBack) {
        this.callBack = callBack;
    }


    public void show() {
        setTouchable(true);
        setAnimationStyle(R.style.pop_bottom_style);
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void dismiss() {
        // Calling dismiss while the window is hidden does nothing.
        if (isShowing()) {
            super.dismiss();
        }

    }

    /**
     * Sets the enabled flag on every bean whose type matches any of the given types and redraws
     * that row. For example, enableItem(false, share, delete) on [more, share, delete] disables
     * positions 1 and 2. Passing no types changes nothing, and a type given twice just repeats the
     * same update.
     */
    public void enableItem(boolean isEnable, DialogType... dialogTypes) {
        for (int i = 0; i < mList.size(); i++) {
            for (int k = 0; k < dialogTypes.length; k++) {
                if (mList.get(i).getDialogType().equals(dialogTypes[k])) {
                    mList.get(i).setEnable(isEnable);
                    mAdapter.updateData(mList.get(i), i);
                }
            }
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to Sensors analytics before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Both header actions require a callback; with none set, even cancel leaves the window
        // open.
        if (callBack != null) {
            switch (v.getId()) {
                case R.id.top_all_select://全选
                    callBack.onSelectAllClick();
                    break;
                case R.id.top_cancel://取消
                    dismiss();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (callBack != null) {
            CatLongClickMoreViewBean catLongClickMoreViewBean = mList.get(position);
            // Disabled beans swallow the tap, so enableItem(false, ...) is what blocks an action.
            // Types with no case fall to default and are ignored.
            if (catLongClickMoreViewBean.isEnable()) {
                switch (catLongClickMoreViewBean.getDialogType()) {
                    case more:
                        callBack.onMoreClick();
                        break;
                    case share:
                        callBack.onShareClick();
                        break;
                    case shared:
                        callBack.onSharedClick();
                        break;
                    case deleteRecord:
                        callBack.onDeleteRecordClick();
                        break;
                    case deleteFile:
                        callBack.onDeleteFileClick();
                        break;
                    case delete:
                        callBack.onDeleteClick();
                        break;
                    case collect:
                        callBack.onCollectClick();
                        break;
                    case download:
                        callBack.onDownloadClick();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
