/*
 * Binds a RecentlyBean describing a video into a list row showing name, formatted size, an
 * execution-type label, an HH:mm time, a selection checkbox and a thumbnail loaded through
 * GlideUtils.loadVideo. onCreateViewHolder stores the Context and loads the recently_exe_type
 * string array, and onBindViewHolder reads both, so a create call must come before any bind.
 * setEdit switches whether the checkboxes are shown on the next bind.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;

public class MainRecentlyVideoItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyVideoItemImpl.MainRecentlyVideoViewHolder> {

    private Context mContext;

    private boolean isEdit;

    /**
     * Indexed by the bean's exec type id, so every id must be a valid position in the resource
     * array.
     */
    private String[] recentlyExeType;

    @Override
    public MainRecentlyVideoViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        mContext = context;
        recentlyExeType = mContext.getResources().getStringArray(R.array.recently_exe_type);
        View view = LayoutInflater.from(context).inflate(R.layout.item_mail_recently_video, parent, false);
        return new MainRecentlyVideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MainRecentlyVideoViewHolder holder, RecentlyBean data) {
        BeanFile beanFile = data.getBeanFile();
        // Without a BeanFile the row falls back to one built from the bean's path, so the name,
        // size and thumbnail path all come from that object.
        if (beanFile == null) {
            beanFile = new BeanFile(data.getPath());
        }
        holder.mVideoName.setText(beanFile.getName());
        holder.mVideoSize.setText(FileUtil.forMatSize(beanFile.getSize()));
        holder.mVideoStatus.setText(recentlyExeType[data.getExecType().getId()]);
        holder.mVideoTime.setText(DateUtil.showTimeHHmm(data.getCreateTime()));
        // The checked state comes from the bean's own flag, not from the BeanFile.
        holder.mCheckBox.setChecked(data.isCheck());
        holder.mCheckBox.setVisibility(isEdit?View.VISIBLE:View.GONE);
        String path;
        // Same 102400-byte split as the picture rows: up to that size getNetPath gets false, above
        // it true.
        if (beanFile.getSize() <= 100 * 1024) {
            path = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), false);
        } else {
            path = FileUtil.getNetPath(beanFile.getDir(), beanFile.getName(), true);
        }
        GlideUtils.getInstance().loadVideo(mContext, holder.mImage, path, false, null);
    }


    class MainRecentlyVideoViewHolder extends BaseViewHolder {


        TextView mVideoName;
        TextView mVideoTime;
        TextView mVideoStatus;
        TextView mVideoSize;

        ImageView mImage;

        CheckBox mCheckBox;

        public MainRecentlyVideoViewHolder(View itemView) {
            super(itemView);
            mVideoName = itemView.findViewById(R.id.name);
            mVideoTime = itemView.findViewById(R.id.time);
            mVideoStatus = itemView.findViewById(R.id.status);
            mVideoSize = itemView.findViewById(R.id.size);
            mImage = itemView.findViewById(R.id.image);
            mCheckBox = itemView.findViewById(R.id.selected);
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
