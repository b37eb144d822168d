/*
 * Binds document entries from the inherited file list into rows that show name, size, formatted
 * time and a type icon. In selection mode each row shows a check box, and otherwise a radio
 * button. Taps on the row or on its operate area go to the inherited click listener with the
 * holder and adapter position. A second bind path refreshes only the selection controls and leaves
 * the text and icon as they were.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CatDocumentFileAdapter extends BaseRvadapter {
    public CatDocumentFileAdapter(List<BeanFile> list, List<BeanFile> listChecked, Activity activity) {
        super(list, listChecked, activity);
        setType("doc");
    }

    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup v, int viewType) {
        View view = inflater.inflate(R.layout.catfile_list_itemlayout, v, false);
        return new CatViewHolder(view);
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the list is empty. Adapter positions are one ahead of list
        // indices, so position 1 shows mList.get(0).
        if (holder instanceof CatViewHolder && mList.size() != 0) {
            CatViewHolder itemHolder = (CatViewHolder) holder;
            BeanFile beanFile = mList.get(position - 1);
            itemHolder.nameTv.setText(beanFile.getName());
            itemHolder.sizeTv.setText(beanFile.getFileSize());
            String time = FileUtil.getFileTime(beanFile.getTime());
            itemHolder.timeTv.setText(time);

            UtilsBitmap.getInstance().getDefImage(itemHolder.typeImg, beanFile, "phone");
            boolean isCheck = beanFile.isChecked();

            // isSelected is the inherited selection-mode flag. Only in that mode does the check
            // box show and mirror the bean's checked state; otherwise the radio button shows
            // instead.
            if (isSelected) {
                itemHolder.mRadioButton.setVisibility(View.GONE);
                itemHolder.mCheckBox.setVisibility(View.VISIBLE);
                itemHolder.mCheckBox.setChecked(isCheck);
            } else {
                itemHolder.mCheckBox.setVisibility(View.GONE);
                itemHolder.mRadioButton.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind, replacing those from the holder's previous
            // row, so each click reports the position bound last.
            itemHolder.mOperateLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Reports the click to the analytics helper before forwarding it; nothing else
                    // happens when no listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if (onclick != null) {
                        onclick.onOpreateClick(holder, position);
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if (onclick != null) {
                        onclick.onItemClick(holder, position);
                    }
                }
            });

        }

    }

    /**
     * Partial rebind for notifications that change only the selection. It repeats the full bind's
     * mode and check logic but skips name, size, time, icon and listeners, so toggling a check
     * does not reload the icon.
     */
    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CatViewHolder && mList.size() != 0) {
            CatViewHolder itemHolder = (CatViewHolder) holder;
            BeanFile beanFile = mList.get(position - 1);
            boolean isCheck = beanFile.isChecked();
            if (isSelected) {
                itemHolder.mRadioButton.setVisibility(View.GONE);
                itemHolder.mCheckBox.setVisibility(View.VISIBLE);
                itemHolder.mCheckBox.setChecked(isCheck);
            } else {
                itemHolder.mCheckBox.setVisibility(View.GONE);
                itemHolder.mRadioButton.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Holds a row's views, found once per inflated row so later binds do not search the layout
     * again.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView sizeTv;
        ImageView typeImg;
        TextView timeTv;
        RadioButton mRadioButton;
        CheckBox mCheckBox;
        RelativeLayout mOperateLayout;

        public CatViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.filename_TextView);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.operate_RadioButton);
            typeImg = (ImageView) itemView.findViewById(R.id.type_ImageView);
            timeTv = (TextView) itemView.findViewById(R.id.filetime_TextView);
            sizeTv = (TextView) itemView.findViewById(R.id.filesize_TextView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.operate_CheckBox);
            mOperateLayout = (RelativeLayout) itemView.findViewById(R.id.operate_RelativeLayout);
        }
    }
}
