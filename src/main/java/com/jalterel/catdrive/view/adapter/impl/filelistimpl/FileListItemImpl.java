/*
 * Binds one file or folder row: name, size, time, type icon, and a selection control that is a
 * radio button or a checkbox depending on the selection mode. For MP3 files the icon is replaced
 * by artwork from AudioImageLoader. A cached MusicBean that already holds music info is used at
 * once; otherwise an asynchronous load starts. Its callbacks touch the row only if the holder's
 * tag still equals the file's path, so a recycled holder never shows another file's art. Non-MP3
 * rows clear the tag, so a late callback for an earlier MP3 cannot match them.
 */
package com.jalterel.catdrive.view.adapter.impl.filelistimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.util.AudioImageLoader;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;

public class FileListItemImpl extends AbsBaseViewItem<BeanFile, FileListItemImpl.ViewHolder> {
    private Activity mActivity;
    private boolean isSelected;
    private AudioImageLoader loader;
    private boolean canChooseDir;//允许选择文件夹

    /**
     * canChooseDir decides whether folder rows get a selection area at all; the AudioImageLoader
     * is fetched once here and reused by every bind.
     */
    public FileListItemImpl(Activity activity, boolean canChooseDir) {
        this.mActivity = activity;
        this.canChooseDir = canChooseDir;
        loader = AudioImageLoader.getInstance(3, 1);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.catfile_list_itemlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BeanFile bean) {
        holder.nameTv.setText(bean.getName());
        // Folders, with type "dir", show an empty size string instead of a file size.
        holder.sizeTv.setText(TextUtils.equals("dir", bean.getType()) ? "" : bean.getFileSize());
        holder.timeTv.setText(FileUtil.getFileTime(bean.getTime()));
        // The video badge appears only for rows whose type is exactly "video".
        holder.videoIconImg.setVisibility(TextUtils.equals("video", bean.getType()) ? View.VISIBLE : View.GONE);
        final boolean isChecked = bean.isChecked();
        boolean isDir = TextUtils.equals(bean.getType(), "dir");
        if (!canChooseDir && isDir) {//只能选择文件
            holder.mOperateLayout.setVisibility(View.GONE);
        } else {
            holder.mOperateLayout.setVisibility(View.VISIBLE);
        }

        // In multi-select mode the checkbox mirrors bean.isChecked; otherwise the radio button
        // shows and the checkbox is hidden without being reset.
        if (isSelected) {
            holder.mRadioButton.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(isChecked);
        } else {
            holder.mRadioButton.setVisibility(View.VISIBLE);
            holder.mCheckBox.setVisibility(View.GONE);
        }
        // The bean's path serves as the MP3 check input, the artwork cache key and the holder tag.
        final String netName = bean.getPath();
        if (UtilsFileClass.isMp3MusicFile(netName)) {
            String picPath = FileUtil.getNetPath(bean.getDir(), bean.getName(), false);
            final MusicBean cacheFromUrl = loader.getCacheFromUrl(netName);
            // The tag is set before any load starts, so the callbacks can tell whether this holder
            // still shows this file.
            holder.setTag(netName);
            // The plain music icon goes in first and stays if no artwork arrives.
            holder.typeImg.setImageResource(R.mipmap.music);
            // A cached entry is used only once its music info has been fetched; any other case
            // triggers a load.
            if (cacheFromUrl != null && cacheFromUrl.isGetedMusicInfo()) {
                GlideUtils.getInstance().loadMusicRound(mActivity, cacheFromUrl.getBitmapStr(), holder.typeImg);
            } else {
                loader.loadBitmap(picPath, netName, new AudioImageLoader.MusicBeanCallback() {
                    @Override
                    public void Success(final MusicBean musicBean) {
                        // By the time the load finishes, the holder may be bound to another file;
                        // comparing against the tag keeps the art from landing in the wrong row.
                        if (musicBean.getNetName().equals(holder.getTag())) {
                            GlideUtils.getInstance().loadMusicRound(mActivity, musicBean.getBitmapStr(), holder.typeImg);
                        }
                    }

                    @Override
                    public void onError(String uuid, Exception e) {
                        // On failure the row, if it still shows this file, falls back to the
                        // plain music icon.
                        if (netName.equals(holder.getTag())) {
                            holder.typeImg.setImageResource(R.mipmap.music);
                        }
                    }
                });
            }
        } else {
            // With a null tag getTag returns "", so no pending MP3 callback matches this row.
            holder.setTag(null);
            // Non-MP3 rows get their icon from UtilsBitmap.getDefImage with the "catnet" argument.
            UtilsBitmap.getInstance().getDefImage(holder.typeImg, bean, "catnet");
        }
    }


    /**
     * Read only inside onBindViewHolder, so rows switch modes only when they are rebound.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    class ViewHolder extends BaseViewHolder {
        TextView nameTv;
        ImageView typeImg;
        ImageView videoIconImg;
        TextView timeTv;
        TextView sizeTv;
        RadioButton mRadioButton;
        CheckBox mCheckBox;
        RelativeLayout mOperateLayout;

        String tag;

        /**
         * Returns "" instead of null, so a tag comparison never sees null from here.
         */
        public String getTag() {
            if (tag == null)
                return "";
            else
                return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.filename_TextView);
            typeImg = (ImageView) itemView.findViewById(R.id.type_ImageView);
            videoIconImg = (ImageView) itemView.findViewById(R.id.video_icon_ImageView);
            timeTv = (TextView) itemView.findViewById(R.id.filetime_TextView);
            sizeTv = (TextView) itemView.findViewById(R.id.filesize_TextView);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.operate_RadioButton);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.operate_CheckBox);
            mOperateLayout = (RelativeLayout) itemView.findViewById(R.id.operate_RelativeLayout);
            // The holder handles clicks on both the whole row and the selection area.
            itemView.setOnClickListener(this);
            mOperateLayout.setOnClickListener(this);
        }
    }
}
