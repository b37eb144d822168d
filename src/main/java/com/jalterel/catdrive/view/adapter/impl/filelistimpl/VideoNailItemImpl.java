/*
 * Binds one video entry into a square grid cell. It loads a video thumbnail from the file's
 * network path through GlideUtils and shows the formatted duration. The checkbox appears only
 * while the edit flag is on. Each ViewHolder gets its thumbnail size from the screen metrics read
 * once in the constructor. After layout, a posted task removes the small gap on whichever edges
 * touch the grid's left, top or right border.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;

public class VideoNailItemImpl extends AbsBaseViewItem<BeanFile, VideoNailItemImpl.ViewHolder> {
    private Activity mActivity;
    private DisplayMetrics mMetrics;
    private int screenWidth;
    /**
     * Read only in onBindViewHolder, so a change from setSelected shows only on rows bound
     * afterwards.
     */
    private boolean isSelected;//编辑状态
    private int padding;
    public VideoNailItemImpl(Activity mActivity) {
        this.mActivity = mActivity;
        this.mMetrics = mActivity.getResources().getDisplayMetrics();
        // Uses the shorter screen side, so a 1080x1920 screen gives 1080 in either orientation and
        // a 270-pixel thumbnail side.
        screenWidth = Math.min(mMetrics.widthPixels, mMetrics.heightPixels);
        // Spacing kept between cells, in pixels, for 1.0 dip as returned by CommonUtil.dip2px.
        padding = CommonUtil.dip2px( mActivity, 1.0F);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.newrvadapter_videolayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, BeanFile data) {
        String file_path = FileUtil.getNetPath(data.getDir(), data.getName(),true);
        GlideUtils.getInstance().loadVideoImage(mActivity, new CatImg(file_path), holder.videoImg);

        String timeStr = FileUtil.FormatMediaDuration(data.getDuration(), ":");
        holder.videoDurationTv.setText(timeStr);

        // The checked state is restored on every bind because views are recycled; while hidden it
        // is left as it was.
        if (isSelected) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(data.isChecked());
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        //代码控制padding
        holder.itemView.post(new Runnable() {
            // Runs after the pending layout pass, so getLeft, getTop and getRight give the cell's
            // placed position rather than zeros from an unlaid view.
            @Override
            public void run() {
                // Example: a first-column cell in the top row has left 0 and top 0, so it keeps
                // only right and bottom padding. A cell whose right edge equals screenWidth also
                // loses its right padding. Bottom padding is always kept.
                int leftPadding=padding,rightPadding=padding,topPadding=padding,bottomPadding=padding;
                if (holder.itemView.getLeft() == 0){
                    leftPadding=0;
                }
                if (holder.itemView.getTop() == 0){
                    topPadding=0;
                }
                if(holder.itemView.getRight() == screenWidth){
                    rightPadding=0;
                }
                holder.itemView.setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
            }
        });
    }

    /**
     * Inner, not static, so it can read the outer screenWidth when sizing the thumbnail.
     */
    class ViewHolder extends BaseViewHolder {
        private ImageView videoImg;
        private TextView videoDurationTv;
        private TextView sizeTv;
        private CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            videoImg = (ImageView) itemView.findViewById(R.id.type_ImageView);
            videoDurationTv = (TextView) itemView.findViewById(R.id.video_duration);

            sizeTv = (TextView) itemView.findViewById(R.id.sizeTv);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.operate_CheckBox);
            // The holder itself handles taps and long presses on the whole cell, through the
            // listener interfaces BaseViewHolder implements.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            //为了要4个显示，需要设定长宽
            videoImg.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/4, screenWidth/4));
        }

    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
