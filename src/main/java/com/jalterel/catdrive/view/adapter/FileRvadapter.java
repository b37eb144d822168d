/*
 * Binds each file to a list row with its name, size, time, a video marker and an icon chosen by
 * UtilsBitmap. It shifts every row by one for the header the base adapter places at row 0.
 * Selection state is drawn by bindSelect, which both the full bind and the partial notify bind
 * call. A row click and a click on the operate area both go to the base adapter's onclick with the
 * raw row position.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

/**
 * 猫盘文件列表：名称、大小、时间、类型图标（图片、视频为缩略图），编辑时显示多选框
 */
public class FileRvadapter extends BaseRvadapter {

    public FileRvadapter(List<BeanFile> mList, List<BeanFile> selectedList, Activity mActivity) {
        super(mList, selectedList, mActivity);
        // Marks this adapter with type "all"; VideoRvadapter sets "video" in the same spot.
        setType("all");
    }

    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parent, int viewType) {
        return new CatViewHolder(inflater.inflate(R.layout.catfile_list_itemlayout, parent, false));
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // The size check stops a call for an empty list from reaching mList.get(position - 1),
        // which would throw.
        if (baseHolder instanceof CatViewHolder && mList.size() != 0) {
            final CatViewHolder holder = (CatViewHolder) baseHolder;
            // Row 0 is the header, so row n shows mList.get(n - 1).
            BeanFile file = mList.get(position - 1);
            holder.nameTv.setText(file.getName());
            // Folders ("dir") show an empty size, because only files have one.
            holder.sizeTv.setText(TextUtils.equals("dir", file.getType()) ? "" : file.getFileSize());
            holder.timeTv.setText(FileUtil.getFileTime(file.getTime()));
            // The video marker shows only for type "video"; every other type hides it, so recycled
            // rows do not keep a stale marker.
            holder.videoIconImg.setVisibility(TextUtils.equals("video", file.getType()) ? View.VISIBLE : View.GONE);
            // The "catnet" source tag is passed through to UtilsBitmap, which sets the type image
            // for this file.
            UtilsBitmap.getInstance().getDefImage(holder.typeImg, file, "catnet");
            bindSelect(holder, file);

            // The operate area gets its own listener, separate from the whole row, so it calls
            // onOpreateClick rather than onItemClick.
            holder.fra.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The position passed on still counts the header, so a receiver must subtract
                    // 1 to index mList, as this adapter does.
                    if (onclick != null)
                        onclick.onOpreateClick(holder, position);
                }
            });
            // Listeners are set again on every bind, so the position they hold always matches the
            // row's latest binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (onclick != null)
                        onclick.onItemClick(holder, position);
                }
            });
        }
    }

    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder baseHolder, int position) {
        // Used for partial refreshes: only the selection widgets are updated, so name, icon and
        // listeners stay as last bound.
        if (baseHolder instanceof CatViewHolder && mList.size() != 0) {
            bindSelect((CatViewHolder) baseHolder, mList.get(position - 1));
        }
    }

    /**
     * In selection mode the checkbox replaces the radio button and mirrors the file's checked flag.
     */
    private void bindSelect(CatViewHolder holder, BeanFile file) {
        // isSelected is the base adapter's edit-mode flag. Outside edit mode the checkbox is
        // hidden and its checked state is left alone.
        if (isSelected) {
            holder.rb.setVisibility(View.GONE);
            holder.cx.setVisibility(View.VISIBLE);
            holder.cx.setChecked(file.isChecked());
        } else {
            holder.cx.setVisibility(View.GONE);
            holder.rb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views of one file row, looked up once when the row is created and reused each time the row
     * is recycled.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView typeImg;
        ImageView videoIconImg;
        TextView timeTv;
        TextView sizeTv;
        RadioButton rb;
        CheckBox cx;
        RelativeLayout fra;

        public CatViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.filename_TextView);
            typeImg = (ImageView) view.findViewById(R.id.type_ImageView);
            videoIconImg = (ImageView) view.findViewById(R.id.video_icon_ImageView);
            timeTv = (TextView) view.findViewById(R.id.filetime_TextView);
            sizeTv = (TextView) view.findViewById(R.id.filesize_TextView);
            rb = (RadioButton) view.findViewById(R.id.operate_RadioButton);
            cx = (CheckBox) view.findViewById(R.id.operate_CheckBox);
            fra = (RelativeLayout) view.findViewById(R.id.operate_RelativeLayout);
        }
    }
}
