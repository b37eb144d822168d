/*
 * Builds a bottom sheet that lists file actions as text rows and forwards the tapped action to a
 * listener. The constructor inflates the layout, wires the cancel row and attaches the adapter to
 * an empty action list. setSelects then supplies the listener, the selected files and the actions
 * to show. A tap on an enabled row goes through the adapter's click listener to the handler here.
 * Rename first collects a new name in a RenameDialog, and every other action is forwarded right
 * away.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.view.widget.popwindow.CatdiskBottomPopWindow;
import com.jalterel.catdrive.view.widget.popwindow.PopClickBean;
import com.jalterel.catdrive.view.widget.popwindow.PopClickType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MoreOperateDialog extends CustomeDialog {

    private Activity mActivity;
    private TextView cancelView;
    private RecyclerView mRcv;
    private CatdiskBottomPopWindow.PopwindowItemClick mPopwindowItemClick;
    /**
     * First entry of the selection, stored by setSelects. The rename dialog is pre-filled from
     * this file no matter how many files are selected.
     */
    private BeanFile firstBeanFile = null;
    /**
     * 点击类型
     */
    private List<PopClickBean> clickList = new ArrayList<>();
    private List<BeanFile> selects;
    private ClcikAdapter mAdapter;

    public MoreOperateDialog(Activity activity) {
        this(activity, R.style.dialog);
    }


    public MoreOperateDialog(Activity mActivity, int themeResId) {
        super(mActivity, themeResId);
        this.mActivity = mActivity;
        View dialog_rootview =
                LayoutInflater.from(mActivity).inflate(R.layout.file_more_pop_newcat, null);
        setContentView(dialog_rootview);
        setWidthHeight();
        cancelView = (TextView) dialog_rootview.findViewById(R.id.cancelTv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
        mRcv = (RecyclerView) dialog_rootview.findViewById(R.id.rcv);
        mRcv.setLayoutManager(new MyLinearLayoutManager(mActivity));
        // clickList is handed to the adapter here while it is still empty. setSelects later
        // refills this same list object in place and notifies the adapter, and the click handler
        // below looks items up in it by adapter position.
        mAdapter = new ClcikAdapter(mActivity, clickList);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnclickListener(mAdapter.new SimpleClickListener(){

            @Override
            public void onClick(View view, int position) {
                super.onClick(view, position);
                final PopClickBean popClickBean = clickList.get(position);
                // Rename closes this sheet and opens a RenameDialog, and the action is forwarded
                // only after the user confirms, with the typed name attached through setEtc. Every
                // other action is forwarded at once, and this sheet is left open for the caller to
                // close.
                if (popClickBean.getPopClickType() == PopClickType.RENAME) {
                    dismiss();
                    RenameDialog dialog = new RenameDialog(mActivity);
                    dialog.setEditText(firstBeanFile);
                    dialog.show();
                    dialog.setOnDialogClick(new SimpleDialogClick(){
                        @Override
                        public void onSure(String string) {
                            super.onSure(string);
                            popClickBean.setEtc(string);
                            mPopwindowItemClick.onItemClick(popClickBean);

                        }
                    });
                }else {
                    mPopwindowItemClick.onItemClick(popClickBean);
                }
            }
        });
    }

    /**
     * Call this before the sheet is used, because it supplies the listener that every tap is
     * forwarded to and the file that rename starts from. selects must hold at least one file,
     * since get(0) throws on an empty list.
     */
    public void setSelects(CatdiskBottomPopWindow.PopwindowItemClick mPopwindowItemClick,
                           List<BeanFile> selects, List<PopClickBean> clickBeans) {
        this.selects = selects;
        this.mPopwindowItemClick = mPopwindowItemClick;
        clickList.clear();
        clickList.addAll(clickBeans);
        firstBeanFile = selects.get(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     *  设置为全宽
     */
    private void setWidthHeight() {
        // The sheet is anchored to the bottom, spans the full width and takes the height of its
        // rows. It reads the window attributes after setContentView has run in the constructor.
        android.view.WindowManager.LayoutParams params18 = getWindow().getAttributes();
        params18.width =  WindowManager.LayoutParams.MATCH_PARENT;
        params18.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params18);
    }

    /**
     * Renders each action bean as one text row. Rows whose bean is disabled are drawn at half
     * opacity and ignore taps.
     */
    private class ClcikAdapter extends BaseAdapter<PopClickBean> {

        public ClcikAdapter(Activity context, List<PopClickBean> mList) {
            super(context, mList);
        }


        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.moreoperate_dialog_recyclerview_item_layout;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
            final PopClickBean popClickBean = mList.get(position);
            TextView clickName = (TextView) handle.getViewById(R.id.clickName);
            clickName.setText(popClickBean.getName());
            if (popClickBean.isEnable()){
                clickName.setEnabled(true);
                clickName.setAlpha(1f);
            }else {
                clickName.setEnabled(false);
                clickName.setAlpha(0.5f);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // The enabled state is checked again at click time, so a disabled row never
                    // reaches the listener even though the row view still receives the tap.
                    if (popClickBean.isEnable() && mOnclickListener != null) {
                        mOnclickListener.onClick(holder.itemView, position);
                    }
                }
            });
            View lineView = handle.getViewById(R.id.lineView);
            // The divider is hidden only under the last row: with three actions, positions 0 and 1
            // show it and position 2 does not. Both branches set visibility because holders are
            // reused for other positions.
            if (position == getItemCount() -1){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

}
