/*
 * Binds remote file search results into rows with name, size, time, type icon, and either a radio
 * button or a check box, on top of BaseRvadapter. BaseRvadapter supplies inflater, mList,
 * isSelected and onclick. Row position i shows mList entry i - 1, and both bind paths use this
 * offset. A full bind sets every field and both click listeners; excuteNormalHolderNotifyItem only
 * refreshes the selection controls.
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

public class SearchFileAdapter extends BaseRvadapter {


    /**
     * Both lists go to the base adapter; only mList is read here.
     */
    public SearchFileAdapter(List<BeanFile> catFileList, List<BeanFile> noBackUpList, Activity mactivity) {
        super(catFileList, noBackUpList, mactivity);
    }

    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parent, int viewType) {
        View catView;
        // Inflating with the parent and false gives the row its layout params and leaves attaching
        // to RecyclerView.
        catView = inflater.inflate(R.layout.catfile_list_itemlayout, parent, false);
        CatViewHolder holder = new CatViewHolder(catView);
        return holder;
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder baseHolder, final int i) {
        if (baseHolder instanceof CatViewHolder) {
            // With an empty list the holder is left as it is and nothing is bound.
            if (mList.size() == 0) {
                return;
            }
            final CatViewHolder holder = (CatViewHolder) baseHolder;
            // Turns the adapter position into a list index, e.g. row 3 shows mList.get(2).
            int position = i - 1;
            BeanFile catFile = mList.get(position);
            holder.nameTv.setText(catFile.getName());
            holder.sizeTv.setText(catFile.getFileSize());
            String filetime = FileUtil.getFileTime(catFile.getTime());
            holder.timeTv.setText(filetime);
            // Made visible first because a reused holder may still hide it from a directory row.
            holder.sizeTv.setVisibility(View.VISIBLE);
            // Videos show the overlay icon, and directories also hide the size. Every other type
            // shows the size with no icon.
            if ("video".equals(catFile.getType())) {
                holder.videoIconImg.setVisibility(View.VISIBLE);
            } else {
                holder.videoIconImg.setVisibility(View.GONE);
                if ("dir".equals(catFile.getType())) {
                    holder.sizeTv.setVisibility(View.GONE);
                }
            }
            UtilsBitmap.getInstance().getDefImage(holder.typeImg,
                    catFile, "catnet");
            final boolean uncheck = catFile.isChecked();
            // In selection mode the check box shows the entry's checked flag; otherwise only the
            // radio button is shown.
            if (isSelected) {
                holder.mRadioButton.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.mCheckBox.setChecked(uncheck);
            } else {
                holder.mRadioButton.setVisibility(View.VISIBLE);
                holder.mCheckBox.setVisibility(View.GONE);
            }
            holder.mOperateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if (onclick != null) {
                        // Both callbacks get the adapter position i, not the list index i - 1.
                        onclick.onOpreateClick(holder, i);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    if (onclick != null) {
                        onclick.onItemClick(holder, i);
                    }
                }
            });
        }
    }

    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CatViewHolder) {
            if (mList.size() == 0) {
                return;
            }
            CatViewHolder catHolder = (CatViewHolder) holder;
            // e.g. position 5 reads mList.get(4).
            boolean uncheck = mList.get(position - 1).isChecked();
            if (isSelected) {
                catHolder.mRadioButton.setVisibility(View.GONE);
                catHolder.mCheckBox.setVisibility(View.VISIBLE);
                catHolder.mCheckBox.setChecked(uncheck);
            } else {
                catHolder.mCheckBox.setVisibility(View.GONE);
                catHolder.mRadioButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the views of one catfile_list_itemlayout row, looked up once when the holder is
     * created.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView typeImg;
        ImageView videoIconImg;
        TextView timeTv;
        TextView sizeTv;
        RadioButton mRadioButton;
        RelativeLayout mOperateLayout;
        CheckBox mCheckBox;

        public CatViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.filename_TextView);
            typeImg = (ImageView) itemView.findViewById(R.id.type_ImageView);
            videoIconImg = (ImageView) itemView.findViewById(R.id.video_icon_ImageView);
            timeTv = (TextView) itemView.findViewById(R.id.filetime_TextView);
            sizeTv = (TextView) itemView.findViewById(R.id.filesize_TextView);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.operate_RadioButton);
            mCheckBox = itemView.findViewById(R.id.operate_CheckBox);
            mOperateLayout = itemView.findViewById(R.id.operate_RelativeLayout);
        }
    }
}
