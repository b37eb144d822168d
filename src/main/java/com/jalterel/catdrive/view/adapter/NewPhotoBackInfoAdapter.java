/*
 * Feeds a grid of photo and video files that is split by date header rows and ends in one footer
 * row, which shows a count. The view type of a row comes from its position: the last entry in
 * mList is always the footer, and any other entry is either a date row or a media cell. A
 * selection mode controls whether checkboxes are shown. setSelectAll and setSelect keep each
 * entry's checked flag in step with the shared selectList. notifyAllData then sends a payload, so
 * rows rebind only their checkbox.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.widget.MaskImageView;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UtilsBitmap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewPhotoBackInfoAdapter extends BaseAdapter<BeanFile> {

    /**
     * getLayoutId compares viewType against the literals 0 and 4, so these values must stay in
     * step with it.
     */
    public final static int ITEM_VIEW_TYPE_TIME = 0;

    public final static int ITEM_VIEW_TYPE_NORMAL = 3;

    public final static int ITEM_VIEW_TYPE_BOTTOM = 4;

    /**
     * The constructor stores the caller's list object itself, so additions and removals here are
     * visible to the caller.
     */
    private List<BeanFile> selectList; //存储选中的对象


    /**
     * When true, checkboxes are visible on date and media rows.
     */
    private boolean isSelect = false;

    protected DisplayMetrics mMetrics;

    /**
     * Count shown in the footer text; it stays 0 until setPhotoSize is called.
     */
    private int photoSize;

    public void setPhotoSize(int size){
        photoSize = size;
    }

    public NewPhotoBackInfoAdapter(Activity activity, List<BeanFile> fileList, List<BeanFile> selectList) {
        super(activity, fileList);
        mMetrics = activity.getResources().getDisplayMetrics();
        this.selectList = selectList;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.detail_title : viewType == 4 ? R.layout.imagefragment2_bottom : R.layout.common_rv_item;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, positions 0 to 3 are date or media rows and position 4 is the footer,
        // whatever that entry holds; out-of-range positions fall back to the normal type.
        if(position >= 0 && position < mList.size()-1){
            return mList.get(position).isDate() ? ITEM_VIEW_TYPE_TIME : ITEM_VIEW_TYPE_NORMAL;
        } else if(position == mList.size()-1){
            return ITEM_VIEW_TYPE_BOTTOM;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload, such as the one notifyAllData sends, skips the full rebind and only
        // refreshes the checkbox's visibility and checked state.
        if (payloads.isEmpty()) {//payloads为空:代表刷时需刷新整个对象
            onBindViewHolder(holder, position);
        } else {   //不为空 局部刷新
            HolderHandle handle = holder.getHandle();
            int itemType=getItemViewType(position);
            switch (itemType){
                case ITEM_VIEW_TYPE_TIME:
                case ITEM_VIEW_TYPE_NORMAL:
                    CheckBox select_checkbox = handle.getViewById(R.id.picture_select_checkbox1);
                    if (isSelect) {
                        select_checkbox.setVisibility(View.VISIBLE);
                    } else {
                        select_checkbox.setVisibility(View.GONE);
                    }
                    select_checkbox.setChecked(mList.get(position).isChecked()); //设置是否选中
                    break;
            }
        }
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
        int itemType = getItemViewType(position);
        // The footer entry's own data is never read; only photoSize is formatted into the string.
        if(itemType == ITEM_VIEW_TYPE_BOTTOM){
            handle.setTextViewText(R.id.photo_bottom, mActivity.getString(R.string.files,photoSize));
            return;
        }
        BeanFile beanFile = mList.get(position);
        if (itemType == ITEM_VIEW_TYPE_TIME) {
            handle.setTextViewText(R.id.title_textview, FileUtil.PhotoFormatTime(beanFile.getCttime()));
        } else {
            MaskImageView image = (MaskImageView) handle.getViewById(R.id.photo_img);
            ImageView imageView = handle.getViewById(R.id.shipinbiaozhi);
            TextView timetxt = handle.getViewById(R.id.video_duration);
            if ("video".equals(beanFile.getType())) {
                imageView.setVisibility(View.VISIBLE);
                timetxt.setVisibility(View.VISIBLE);
                timetxt.setText(FileUtil.FormatMediaDuration(beanFile.getDuration(), ":"));
            } else {
                timetxt.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
            // Cells are square at a quarter of the screen width, for example 270 by 270 px on a
            // 1080 px wide screen.
            image.setLayoutParams(new FrameLayout.LayoutParams(mMetrics.widthPixels / 4, mMetrics.widthPixels / 4));
            UtilsBitmap.getInstance().getDefImage(image, beanFile, "catnet");
        }
        // Date rows reach this point as well, so they also get a checkbox.
        CheckBox select_checkbox = handle.getViewById(R.id.picture_select_checkbox1);
        if (isSelect) {
            select_checkbox.setVisibility(View.VISIBLE);
        } else {
            select_checkbox.setVisibility(View.GONE);
        }
        select_checkbox.setChecked(beanFile.isChecked()); //设置是否选中
        // The listener captures the position from bind time, so it can become stale if items move
        // without a rebind.
        handle.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mOnclickListener != null) {
                    mOnclickListener.onClick(v, position);
                }
            }
        });
        handle.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnclickListener != null) {
                    mOnclickListener.onLongClick(v, position);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    public void setSelectAll(boolean isSelect) {
        int size = mList.size();
        // The bound size-1 skips the footer; an empty list gives -1, and the loop does not run.
        for (int i = 0; i < size-1; i++) {
            BeanFile beanFile = mList.get(i);
            if (isSelect) {
                beanFile.setChecked(true);
                // Date rows still get their checked flag set, but only media entries are added,
                // and contains stops duplicates.
                if(!selectList.contains(beanFile) && !beanFile.isDate()){ //noisDate为true的是非数据对象
                    selectList.add(beanFile);
                }
            } else {
                beanFile.setChecked(false);
                if(selectList.contains(beanFile) && !beanFile.isDate()){
                    selectList.remove(beanFile);
                }
            }
        }

        notifyAllData();
    }

    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
        // Leaving selection mode also clears selectList, including entries that are no longer in
        // mList.
        if (!isSelect) { //当设置为不可点击状态时，全部重置为false
            setSelectAll(false);  //更新UI
            selectList.clear();
        }
        notifyAllData();
    }

    public void notifyAllData() {
        notifyItemRangeChanged(0, getItemCount(), "======");
    }

    public boolean isSelect(){
        return isSelect;
    }
}
