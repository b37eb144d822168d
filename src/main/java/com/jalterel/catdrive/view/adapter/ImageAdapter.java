/*
 * Fills a grid of at most six cells with previews of the files in one SItem, with cell sizes taken
 * from the screen width. The constructor copies the file list, total count and phone flag out of
 * the item. getCount caps the grid at six cells. getView inflates or reuses a ViewHolder, sizes
 * the containers, picks a load path and shows a picture, a video or a file icon. It then sets the
 * upload mask and, on the sixth cell, a count of the files from the sixth one on.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.widget.MaskImageView;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.jalterel.catdrive.utils.read.DensityUtil;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private List<FileEntity> piclist;

    private Context context;

    /**
     * Total number of files in the item; it can exceed the list size and is read only for the "+N"
     * overlay on the sixth cell.
     */
    private int count;

    private boolean isFromPhone = false;//是否是手机文件

    private int mWidthPixels;//屏幕的宽度

    private boolean isAllPicVideo = true;//是否所有文件都是图片和视频

    /**
     * The item must be non-null, but item.files may be null, which getCount and getView treat as
     * no cells; the screen width is read once here and reused for every cell.
     */
    public ImageAdapter(Context context, SItem item,boolean isAllPicVideo) {
        this.context = context;
        piclist = item.files;
        count = item.count;
        isFromPhone = item.isFromPhone;
        this.isAllPicVideo = isAllPicVideo;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mWidthPixels = dm.widthPixels;
    }

    @Override
    public int getCount() {
        // Returns the smaller of the list size and 6, so a list of 9 files gives 6 cells and a
        // null list gives 0.
        int length = 0;
        if (piclist == null) return length;

        if (piclist.size() <= 6) {
            length = piclist.size();
        } else {
            length = 6;
        }
        return length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (piclist == null || piclist.isEmpty()) return null;
        ViewHolder vh = null;
        // A view is inflated and its children looked up only when there is no view to recycle;
        // otherwise the holder cached in the view's tag is reused.
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.picgrid_item, null);
            vh.rl_pic = (RelativeLayout) view.findViewById(R.id.rl_pic);
            vh.rl_file = (RelativeLayout) view.findViewById(R.id.rl_file);
            vh.img = (MaskImageView) view.findViewById(R.id.itempic);
            vh.itemfile = (MaskImageView) view.findViewById(R.id.itemfile);
            vh.vimg_play = (ImageView) view.findViewById(R.id.vimg_play);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_plus = (TextView) view.findViewById(R.id.tv_plus);
            vh.rl_plus = (RelativeLayout) view.findViewById(R.id.rl_plus);
            vh.rl_container = (RelativeLayout) view.findViewById(R.id.container);
            vh.progressBar = (ProgressBar) view.findViewById(R.id.tv_uploading);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // usable width: screen width minus 30dp of margins
        int itemWidth = mWidthPixels - DensityUtil.dip2px(context,30);
        // Sizing example: with a 1080px screen where 30dp is 90px, itemWidth is 990. Three or more
        // picture/video files give 330px square cells; one or two give 495px cells.
        if (piclist.size()>2&&isAllPicVideo){
            vh.rl_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 3));
            vh.rl_plus.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 3));
        }else if (isAllPicVideo){
            vh.rl_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 2, itemWidth / 2));
            // The same params object goes to both the progress bar and the play icon, so the
            // centring rule added after the first call is carried by both 30dp squares.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context,30), DensityUtil.dip2px(context,30));
            vh.progressBar.setLayoutParams(params2);
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            vh.vimg_play.setLayoutParams(params2);
        }else {
            // When not every file is a picture or video, the file, picture and plus containers all
            // take a third of the usable width.
            vh.rl_file.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 3));
            vh.rl_pic.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 3));
            vh.rl_plus.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3, itemWidth / 3));
        }

        FileEntity fileEntity = piclist.get(position);
        String type = fileEntity.type;
        BeanFile beanFile = fileEntity.toBeanfile();
        String pathgong;
        // Phone files load from their local path. Remote files use getNetPath with false for sizes
        // up to 102400 bytes and true above that; a 50 KB file takes false and a 200 KB file takes
        // true.
        if (isFromPhone){
            pathgong = fileEntity.path;
        }else {
            if (fileEntity.size<=100*1024){
                pathgong= FileUtil.getNetPath(fileEntity.dir,fileEntity.name,false);
            }else {
                pathgong = FileUtil.getNetPath(fileEntity.dir,fileEntity.name,true);
            }
        }
        // Built for every bind, but handed to Glide only for remote files; phone files pass null.
        ThubRequestListener mRequestListener = new ThubRequestListener(beanFile,vh.img);
        if ("pic".equals(type)) {
            vh.rl_pic.setVisibility(View.VISIBLE);
            vh.rl_file.setVisibility(View.GONE);
            vh.vimg_play.setVisibility(View.GONE);
            GlideUtils.getInstance().loadImage(context, vh.img, pathgong,isFromPhone,isFromPhone?null:mRequestListener);
        } else if ("video".equals(type)) {
            vh.rl_pic.setVisibility(View.VISIBLE);
            vh.rl_file.setVisibility(View.GONE);
            vh.vimg_play.setVisibility(View.VISIBLE);
            if (isFromPhone){
                pathgong = fileEntity.path;
            }
            GlideUtils.getInstance().loadVideo(context, vh.img, pathgong,isFromPhone,isFromPhone?null:mRequestListener);
        } else {
            // Entries that are not pictures or videos show their name and a folder, music or
            // default icon; for other types UtilsBitmap is asked to set the icon from the bean.
            vh.rl_pic.setVisibility(View.GONE);
            vh.vimg_play.setVisibility(View.GONE);
            vh.rl_file.setVisibility(View.VISIBLE);
            vh.tv_name.setText(fileEntity.name);

            if (type.equals("dir")) {
                vh.itemfile.setImageResource(R.mipmap.folder);
            } else if ("audio".equals(type)) {
                vh.itemfile.setImageResource(R.mipmap.music);
            } else {
                vh.itemfile.setImageResource(R.mipmap.weizhi);
                UtilsBitmap.getInstance().getDefImageGongXiang(vh.itemfile, beanFile, "");
            }
        }
        // Progress and masks are reset on every bind because a recycled view keeps its last state.
        // Both masks start on and come off for uploadState 0. State 1 also shows the progress bar,
        // and any other state keeps the mask with no progress.
        vh.progressBar.setVisibility(View.GONE);
        vh.img.setMask(true);
        vh.itemfile.setMask(true);
        if (fileEntity.uploadState == 0) {
            vh.img.setMask(false);
            vh.itemfile.setMask(false);
        } else if (fileEntity.uploadState == 1) {//正在上传
            vh.progressBar.setVisibility(View.VISIBLE);
        }

        // Only the sixth cell (index 5) gets the overlay, and only when more than six files exist;
        // with count 10 it shows "5", the sixth file plus the four not shown.
        if (position == 5 && count > 6) {
            vh.rl_plus.setVisibility(View.VISIBLE);
            vh.tv_plus.setVisibility(View.VISIBLE);
            vh.tv_plus.setText(count - 5 + "");
        } else {
            vh.rl_plus.setVisibility(View.GONE);
            vh.tv_plus.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the child views of one inflated grid cell so getView can skip findViewById when it
     * recycles the cell.
     */
    class ViewHolder {
        MaskImageView img;

        MaskImageView itemfile;

        ImageView vimg_play;//是否是视频

        TextView tv_name;

        RelativeLayout rl_pic, rl_file;
        public RelativeLayout rl_plus,rl_container;

        ProgressBar progressBar;

        TextView tv_plus;
    }

}
