/*
 * Feeds a list-style view with share-detail cells, each a square thumbnail one third of the screen
 * width, with an optional checkbox. getView reuses the convertView and its ViewHolder, then
 * branches on the file type. Pictures and videos load remote thumbnails through GlideUtils,
 * folders and audio show fixed icons, and other files show their name with an icon from
 * UtilsBitmap. The isSelect flag, set through setSelect, decides whether checkboxes appear and
 * reflect each file's checked flag.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.utils.DateTools;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailAdapter extends BaseAdapter {

    private List<BeanFile> fileList = new ArrayList<BeanFile>();

    protected DisplayMetrics mMetrics;
    private final Context context;
    boolean isSelect;
    /**
     * Holds the most recently bound row's holder; getView overwrites it on every call.
     */
    ViewHolder holder;

    /**
     * A username containing "smbuser" makes picture loads pass a ThubRequestListener to
     * GlideUtils.
     */
    private final String username;

    public ShareDetailAdapter(Context context, List<BeanFile> fileList, String username) {
        this.context = context;
        this.fileList = fileList;
        this.username = username;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view never asks getView for any row.
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its ViewHolder stored as the view's tag, while a recycled
        // row takes its holder back from the tag, so ButterKnife binding runs once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_share_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mMetrics = convertView.getContext().getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide screen the thumbnail is 360 by 360 pixels.
        holder.ivShareDetail.setLayoutParams(new RelativeLayout.LayoutParams(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3));
        BeanFile file = fileList.get(position);
        String type = file.getType();
        // CENTER_CROP is set for every row because the non-media branch switches to CENTER and
        // this view may be recycled.
        holder.ivShareDetail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if ("pic".equals(type)) {
            holder.llVideo.setVisibility(View.GONE);
            holder.tvFileName.setVisibility(View.GONE);
            // The size is converted to whole kilobytes: 50000 bytes gives 48, under 100, so the
            // last argument is false; 204800 bytes gives 200 and passes true.
            String url = (file.getSize() / 1024) < 100 ? FileUtil.getNetPath(file.getDir(), file.getName(), false) : FileUtil.getNetPath(file.getDir(), file.getName(), true);//100K以上的多一点保证清晰度
            if(username.contains("smbuser")){
                String smburl = file.getSize() / 1024 < 100 ? FileUtil.getNetPath(file.getDir(), file.getName() , false) : FileUtil.getNetPath(file.getDir(), file.getName(), true);//100K以上的多一点保证清晰度
                BeanFile tmpfile = file;
                ThubRequestListener thubRequestListener=new ThubRequestListener(tmpfile,holder.ivShareDetail);

                GlideUtils.getInstance().loadImage(context, holder.ivShareDetail, smburl, false,thubRequestListener);
            }else {
                GlideUtils.getInstance().loadImage(context, holder.ivShareDetail, url, false,null);
            }

        } else if ("video".equals(type)) {
            holder.tvFileName.setVisibility(View.GONE);
            holder.llVideo.setVisibility(View.VISIBLE);
            holder.tvVideoTime.setText(DateTools.getTimeStr(file.getDuration()));
            // Videos use the same size threshold as pictures, and their frame loads without a
            // request listener.
            String url = (file.getSize() / 1024) < 100 ? FileUtil.getNetPath(file.getDir(), file.getName(), false) : FileUtil.getNetPath(file.getDir(), file.getName(), true);//100K以上的多一点保证清晰度
            GlideUtils.getInstance().loadVideo(context, holder.ivShareDetail, url, false, null);

        } else {
            // Non-media files show a centered icon instead of a cropped thumbnail, and their name
            // text is made visible again because media rows hide it.
            holder.ivShareDetail.setScaleType(ImageView.ScaleType.CENTER);
            holder.llVideo.setVisibility(View.GONE);
            holder.tvFileName.setVisibility(View.VISIBLE);
            holder.tvFileName.setText(file.getName());
            if (type.equals("dir")) {
                holder.ivShareDetail.setImageResource(R.mipmap.folder);
            } else if (type.equals("audio")) {
                holder.ivShareDetail.setImageResource(R.mipmap.music);
            } else {
                UtilsBitmap.getInstance().getDefImageGongXiang(holder.ivShareDetail,file,"");
            }
        }

        boolean isChecked = file.isChecked();
        // When selection is off the checkbox is hidden and its checked state is left as it was.
        if (isSelect) {
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setChecked(isChecked);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_share_detail)
        ImageView ivShareDetail;
        @BindView(R.id.video_icon_ImageView)
        ImageView ivVideo;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.picture_select_checkbox1)
        CheckBox cb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
