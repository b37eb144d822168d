/*
 * Shows a bottom sheet of actions for a cat item, drawn by a RecyclerView adapter with a single
 * item delegate. Each row is a CatLongClickMoreViewBean carrying a DialogType and an enabled flag.
 * enableItem switches rows on or off by type and refreshes them. A tap on an enabled row calls the
 * matching CatMoreCallBack method and then closes the dialog. Taps on disabled rows are ignored.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CatLongClickMoreViewBean;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.enums.DialogType;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.view.Interface.CatMoreCallBack;
import com.jalterel.catdrive.view.adapter.impl.CatMoreItemImpl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CatRecentlyMoreOperateDialog extends CustomeDialog implements OnItemClickListener {
    private View cancelView;
    private RecyclerView mRecyclerView;
    /**
     * The same list object given to the adapter, so positions here match the adapter's positions.
     */
    private List<CatLongClickMoreViewBean> mList;
    private CatMoreCallBack callBack;
    private List<BeanFile> selects;
    private int source = 1;
    private JacenRecylerViewAdapter<CatLongClickMoreViewBean> mAdapter;


    public CatRecentlyMoreOperateDialog(Activity context, List<CatLongClickMoreViewBean> list) {
        this(context, R.style.dialog, list);
    }

    public CatRecentlyMoreOperateDialog(Activity context, int theme, List<CatLongClickMoreViewBean> list) {
        super(context, theme);
        mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_more_pop, null);
        setContentView(view);
        setWidthHeight();
        cancelView = view.findViewById(R.id.cancel);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SparseArray delegateSparseArray = new SparseArray<>();
        // Every row uses view type 0 and is drawn by CatMoreItemImpl.
        delegateSparseArray.append(0, new CatMoreItemImpl());
        mAdapter = new JacenRecylerViewAdapter<CatLongClickMoreViewBean>(context, list, delegateSparseArray);
        mAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
    }

    /**
     * Pins the window to the bottom of the screen, full width and only as tall as its content.
     */
    private void setWidthHeight() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
    }

    public void setCallBack(CatMoreCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Changes every row whose type is among the given types and refreshes each changed row at its
     * index. With no types passed, nothing changes.
     */
    public void enableItem(boolean enable, DialogType... types) {
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < types.length; j++) {
                if (mList.get(i).getDialogType().equals(types[j])) {
                    mList.get(i).setEnable(enable);
                    mAdapter.updateData(mList.get(i), i);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CatLongClickMoreViewBean bean = mList.get(position);
        if (!bean.isEnable()) {
            return;
        }
        // Without a callback, a tap on an enabled row only closes the dialog.
        if (callBack == null) {
            dismiss();
            return;
        }
        // A type with no case below runs no callback, but the dialog is still dismissed.
        switch (bean.getDialogType()) {
            case download:
                callBack.onDownloadClick();
                break;
            case jumpToFile:
                callBack.onJumpToFileClick();
                break;
            case rename:
                callBack.onRenameClick();
                break;
            case move:
                callBack.onMoveClick();
                break;
            case baiduDisk:
                callBack.onBaiduDiskClick();
                break;
        }
        dismiss();
    }

}
