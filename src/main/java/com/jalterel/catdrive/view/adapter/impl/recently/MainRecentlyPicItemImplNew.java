/*
 * Binds a RecentlyBean's picture list into a fixed row of image slots inside one RelativeLayout,
 * each slot paired with a selection checkbox three children later. The holder constructor sizes
 * every ImageView child to a third of the usable width, registers the holder for its clicks and
 * long clicks, and hides all other children. onBindViewHolder then shows one image per list entry,
 * loads it, and shows each matching checkbox only in edit mode. The holder reads the outer context
 * field, so onCreateViewHolder must assign it before constructing the holder, as it does.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;

public class MainRecentlyPicItemImplNew extends AbsBaseViewItem<RecentlyBean, MainRecentlyPicItemImplNew.MainRecentlyPicViewHolder> {
    private Context context;
    private boolean isEdit;



    /**
     * Only read during binding, so a change shows only after the rows are bound again.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }
    @Override
    public MainRecentlyPicViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_recently_pic_new, parent, false);
        return new MainRecentlyPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyPicViewHolder holder, RecentlyBean data) {

        // The child index i doubles as the picture index, so the ImageView slots must come first
        // in the layout; e.g. with two pictures, children 0 and 1 are shown and an ImageView at
        // child 2 is hidden.
        for (int i=0;i<holder.mPicLinear.getChildCount();i++) {
            if (holder.mPicLinear.getChildAt(i) instanceof ImageView) {
                ImageView image = (ImageView) holder.mPicLinear.getChildAt(i);
                // Hidden first so a recycled holder never keeps a slot from an earlier, longer
                // list.
                image.setVisibility(View.GONE);
                if (i < data.getPicList().size() ) {
                    image.setVisibility(View.VISIBLE);
                    BeanFile file = (BeanFile) data.getPicList().get(i);
                    String path;
                    if (file.getSize() <= 100 * 1024) {
                        path = FileUtil.getNetPath(file.getDir(), file.getName(), false);
                    } else {
                        path = FileUtil.getNetPath(file.getDir(), file.getName(), true);
                    }
                    CatImg catImg = new CatImg(path);
                    GlideUtils.getInstance().loadRecentlyImage(context, catImg, image);

                    // the checkbox for an image sits three children after it in the layout
                    CheckBox checkBox = (CheckBox) holder.mPicLinear.getChildAt(i+3);
                    checkBox.setChecked(file.isChecked());
                    holder.mPicLinear.getChildAt(i+3).setVisibility(isEdit?View.VISIBLE:View.GONE);
                } else {
                    // An empty slot also hides its checkbox, whatever the edit mode.
                    holder.mPicLinear.getChildAt(i+3).setVisibility(View.GONE);
                }
            }

        }





    }

    class MainRecentlyPicViewHolder extends BaseViewHolder {

        RelativeLayout mPicLinear;

        int screenWidth;

        public MainRecentlyPicViewHolder(View itemView) {

            super(itemView);
            mPicLinear = itemView.findViewById(R.id.pic_linear);
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int padding = UiUtlis.dip2px(context, 20);
            int space = UiUtlis.dip2px(context, 3);
            int size = (screenWidth - 2 * padding - 2 * space) / 3;
            // Non-image children start hidden until binding sets their visibility.
            for (int i = 0; i < mPicLinear.getChildCount(); i++) {
                if (mPicLinear.getChildAt(i) instanceof ImageView) {
                    ImageView image = (ImageView) mPicLinear.getChildAt(i);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
                    lp.width = size;
                    lp.height = size;
                    image.setLayoutParams(lp);
                    // Passing the holder as the listener means it handles taps and long presses on
                    // every image slot.
                    image.setOnClickListener(this);
                    image.setOnLongClickListener(this);

                } else {
                    mPicLinear.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

}
