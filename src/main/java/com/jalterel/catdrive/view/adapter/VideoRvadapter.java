/*
 * Shows each video as a square thumbnail with its duration in a grid. Cell size is fixed once from
 * the screen size. As in the file list, row 0 is the header, and both the full bind and the notify
 * bind use the shared bindSelect for the edit-mode checkbox. A row click goes to the base
 * adapter's onclick with the raw row position, header included.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 猫盘视频网格（每行4个）：缩略图和时长，编辑时显示多选框
 */
public class VideoRvadapter extends BaseRvadapter {

    /**
     * Side of one square cell in pixels: a quarter of the shorter screen side. For example,
     * 1080×1920 gives min 1080 / 4 = 270. Integer division drops the remainder, so 1082 also gives
     * 270. Taking the shorter side keeps cells the same size when the screen turns.
     */
    private int cellSize;

    public VideoRvadapter(List<BeanFile> mList, List<BeanFile> selectedList, Activity mActivity) {
        super(mList, selectedList, mActivity);
        // Type "video" marks this adapter for the base class, as "all" does for FileRvadapter.
        setType("video");
        // Four cells across the shorter screen side.
        cellSize = Math.min(mActivity.getResources().getDisplayMetrics().widthPixels,
                mActivity.getResources().getDisplayMetrics().heightPixels) / 4;
    }

    @Override
    protected RecyclerView.ViewHolder getNormalHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.newrvadapter_videolayout, parent, false));
    }

    @Override
    protected void excuteNormalHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // The size check keeps an empty list from reaching mList.get(position - 1).
        if (baseHolder instanceof VideoViewHolder && mList.size() != 0) {
            final VideoViewHolder holder = (VideoViewHolder) baseHolder;
            // Row 0 is the header, so row n shows mList.get(n - 1).
            BeanFile file = mList.get(position - 1);
            // Builds the network path from the file's dir and name with the true flag. Glide gets
            // it wrapped in a CatImg.
            String nailPath = FileUtil.getNetPath(file.getDir(), file.getName(), true);
            GlideUtils.getInstance().loadVideoImage(mActivity, new CatImg(nailPath), holder.videoImg);
            // The duration is formatted with ":" between fields.
            holder.durationTv.setText(FileUtil.FormatMediaDuration(file.getDuration(), ":"));
            bindSelect(holder, file);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The position passed on still includes the header offset.
                    if (onclick != null)
                        onclick.onItemClick(holder, position);
                }
            });
        }
    }

    @Override
    protected void excuteNormalHolderNotifyItem(RecyclerView.ViewHolder baseHolder, int position) {
        // Partial refresh only redraws the checkbox; the thumbnail is not loaded again.
        if (baseHolder instanceof VideoViewHolder && mList.size() != 0) {
            bindSelect((VideoViewHolder) baseHolder, mList.get(position - 1));
        }
    }

    /**
     * Unlike the file list there is no radio button, so outside edit mode the cell shows no
     * selection widget.
     */
    private void bindSelect(VideoViewHolder holder, BeanFile file) {
        if (isSelected) {
            holder.cx.setVisibility(View.VISIBLE);
            holder.cx.setChecked(file.isChecked());
        } else {
            holder.cx.setVisibility(View.GONE);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView videoImg;
        TextView durationTv;
        CheckBox cx;

        public VideoViewHolder(View view) {
            super(view);
            videoImg = (ImageView) view.findViewById(R.id.type_ImageView);
            durationTv = (TextView) view.findViewById(R.id.video_duration);
            cx = (CheckBox) view.findViewById(R.id.operate_CheckBox);
            // The square size is applied once, when the holder is created, so every recycled cell
            // keeps the same size.
            videoImg.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
        }
    }
}
