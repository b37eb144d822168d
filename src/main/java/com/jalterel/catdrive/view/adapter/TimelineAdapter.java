/*
 * Fills a media grid in which date title rows are followed by square thumbnails, with the list's
 * last item always rendered as a footer that shows photoSize. getLayoutId and Convert are the
 * BaseAdapter hooks: Convert draws the footer, date rows and thumbnails, and routes taps to
 * mOnclickListener's onClick or onRightClick. Selection is kept twice, as each bean's checked flag
 * and as the shared selectList. setSelectAll updates both and then issues a payload refresh, which
 * takes the short onBindViewHolder path and redraws only the check icons. The source string has to
 * be set before binding, since the footer text, the cathas badge and select-all behaviour all
 * depend on it.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.ui.widget.MaskImageView;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.DateUtil;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TimelineAdapter extends BaseAdapter<BeanFile> {
    /**
     * Date title rows use 2, thumbnails use 0 and the trailing footer uses 4; getLayoutId maps
     * each to its layout.
     */
    public static final int ITEM_VIEW_TYPE_TIME = 2;
    public static final int ITEM_VIEW_TYPE_NORMAL = 0;
    public static final int ITEM_VIEW_TYPE_BOTTOM = 4;
    private String source;
    private int photoSize;
    private List<BeanFile> selectList;
    /**
     * One dp converted to pixels; it is used as the spacing around each thumbnail cell.
     */
    private int padding;

    public void setPhotoSize(int photoSize) {
        this.photoSize = photoSize;
    }

    protected DisplayMetrics mMetrics;

    public TimelineAdapter(Activity mActivity, List<BeanFile> mList, List<BeanFile> selectList) {
        super(mActivity, mList);
        mMetrics = mActivity.getResources().getDisplayMetrics();
        this.selectList = selectList;
        padding = CommonUtil.dip2px(mActivity, 1);

    }

    public void setSource(String source) {
        this.source = source;

    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout;
        if (viewType == ITEM_VIEW_TYPE_TIME) {
            layout = R.layout.detail_title;
        } else if (viewType == ITEM_VIEW_TYPE_BOTTOM) {
            layout = R.layout.imagefragment2_bottom;
        } else {
            layout = R.layout.timeline_rv_item;
        }
        return layout;
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer, whatever its bean holds. For example, with 5 items,
        // positions 0 to 3 are date or normal by isDate, and position 4 is the footer.
        // Out-of-range positions fall back to normal.
        if (position >= 0 && position < mList.size() - 1) {
            return mList.get(position).isDate() ? ITEM_VIEW_TYPE_TIME : ITEM_VIEW_TYPE_NORMAL;
        }
        if (position == mList.size() - 1) {
            return ITEM_VIEW_TYPE_BOTTOM;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloadsl) {
        // A non-empty payload (such as the one sent by notifyAllData) redraws only the check icon
        // of date and normal rows and leaves the footer untouched.
        if (payloadsl.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int viewType = getItemViewType(position);
            if (viewType == ITEM_VIEW_TYPE_TIME || viewType == ITEM_VIEW_TYPE_NORMAL) {
                BeanFile beanFile = mList.get(position);
                HolderHandle handle = holder.getHandle();
                ImageView selectImageView = (ImageView) handle.getViewById(R.id.selectImageView);
                selectImageView.setImageResource(beanFile.isChecked() ? R.mipmap.zhong : R.drawable.un_select);
            }

        }
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_VIEW_TYPE_BOTTOM) {
            // The footer defaults to the generic file-count text. Pic sources switch it to the
            // photo text and video sources to the video text; the other listed sources fall
            // through to the default.
            String source = this.source;
            String annotation = mActivity.getString(R.string.hasfiles, photoSize);
            switch (source) {
                case "upload_pic":
                case "share_pic":
                    annotation = mActivity.getString(R.string.hasphoto, photoSize);
                    break;
                case "upload_video":
                case "share_video":
                    annotation = mActivity.getString(R.string.hasvideo, photoSize);
                    break;
                case "share":
                case "notbackup":
                case "upload_new_pic_video":
                default: {

                    break;
                }
            }
            handle.setTextViewText(R.id.photo_bottom, annotation);
        } else {
            final BeanFile beanFile = mList.get(position);
            if (viewType == ITEM_VIEW_TYPE_TIME) {
                String date = DateUtil.getyyyyMMMdd_CH_EN(mActivity, beanFile.getCttime());
                handle.setTextViewText(R.id.title_textview, date);
                handle.getViewById(R.id.selectWord).setVisibility(View.VISIBLE);   // the date row's word, shown where it selects
            } else {
                // Posted so that it runs after layout, when the cell's edges are known. A cell at
                // the left edge or top gets no padding on that side, and one ending at the screen
                // width gets no right padding; bottom padding is always kept.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        int left = padding;
                        int top = padding;
                        int right = padding;
                        int bottom = padding;
                        left = holder.itemView.getLeft() == 0 ? 0 : left;
                        top = holder.itemView.getTop() == 0 ? 0 : top;
                        right = holder.itemView.getRight() != mMetrics.widthPixels ? right : 0;
                        holder.itemView.setPadding(left, top, right, bottom);
                    }
                });

                MaskImageView maskImageView = (MaskImageView) handle.getViewById(R.id.photo_img);
                // Square cells a quarter of the screen width, for example 270 px on a screen 1080
                // px wide.
                maskImageView.setLayoutParams(new RelativeLayout.LayoutParams(mMetrics.widthPixels / 4, mMetrics.widthPixels / 4));
                TextView videoduration = (TextView) handle.getViewById(R.id.videoduration);
                if (TextUtils.equals("video", beanFile.getType())) {
                    videoduration.setVisibility(View.VISIBLE);
                    long duration = beanFile.getDuration();
                    // The millisecond duration is rounded to whole seconds before formatting:
                    // 61500 ms becomes Math.round(61.5) = 62 seconds.
                    String temp = FileUtil.FormatMediaDuration(Math.round(duration * 1f / 1000), ":");
                    videoduration.setText(temp);
                    GlideUtils.getInstance().LoadVideoImg(mActivity, beanFile.getPath(), maskImageView);
                } else {
                    videoduration.setVisibility(View.GONE);
                    GlideUtils.getInstance().loadBitmap(mActivity, beanFile.getPath(), maskImageView);
                }
                ImageView cathasimg = (ImageView) handle.getViewById(R.id.cathasimg);
                // The cathas badge appears only for upload_pic and upload_video sources, and only
                // on beans whose isCathas is true.
                if (source.equals("upload_pic") || source.equals("upload_video")) {
                    if (beanFile.isCathas()) {
                        cathasimg.setVisibility(View.VISIBLE);
                    } else {
                        cathasimg.setVisibility(View.GONE);
                    }
                } else {
                    cathasimg.setVisibility(View.GONE);
                }

            }
            // Date rows and thumbnails both get the check icon and both listeners. The position is
            // the one from this bind, so a tap reports the index the row had when it was last
            // converted.
            ImageView selectImageView = (ImageView) handle.getViewById(R.id.selectImageView);
            selectImageView.setImageResource(beanFile.isChecked() ? R.mipmap.zhong : R.drawable.un_select);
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
            selectImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (mOnclickListener != null) {
                        mOnclickListener.onRightClick(v, position);
                    }
                }
            });
        }

    }


    /**
     * Walks every item except the footer. Selecting all checks every bean and adds the non-date
     * ones to selectList. For upload sources, a bean that isCathas is instead unchecked, kept out
     * of the list, and also unchecks the most recent date row seen before it, whose index is
     * tracked in selectPos. Deselecting unchecks everything and leaves the list empty.
     */
    public void setSelectAll(boolean isSelectAll) {
        selectList.clear();
        int selectPos = -1;
        for (int i = 0, maxCount = mList.size() - 1; i < maxCount; i++) {
            BeanFile bean = mList.get(i);
            if (isSelectAll) {
                if (source.equals("upload_pic") || source.equals("upload_video")) {
                    if (!bean.isCathas()) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                        mList.get(selectPos).setChecked(false);
                        continue;
                    }
                } else {
                    bean.setChecked(true);
                }
                if (!bean.isDate()) {
                    selectList.add(bean);
                } else {
                    selectPos = i;
                }
            } else {
                bean.setChecked(false);
            }
        }
        if (!isSelectAll) {
            selectList.clear();
        }
        notifyAllData();
    }


    public void notifyClearAlldata() {
        notifyDataSetChanged();
    }

    public void notifyAllData() {
        // Sends a payload to every row, footer included, so the rows go through the payload bind
        // path and only check icons are redrawn, not the thumbnails.
        notifyItemRangeChanged(0, (getItemCount()), "======");
    }

    /**
     * A null list is ignored. Otherwise every old row is reported as removed and the new rows as
     * inserted at index 0, after the contents are copied into mList.
     */
    public void notifyData(final List<BeanFile> list) {
        if (list != null) {
            int size = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, size);
            mList.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }


}
