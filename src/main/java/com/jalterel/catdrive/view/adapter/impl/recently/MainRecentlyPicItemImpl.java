/*
 * Binds a RecentlyBean holding one picture file into a square image cell sized to a third of the
 * usable screen width, then loads the picture through GlideUtils. onCreateViewHolder inflates the
 * cell and saves the Context that onBindViewHolder later uses for pixel conversion and image
 * loading, so binding depends on an earlier create call.
 */
package com.jalterel.catdrive.view.adapter.impl.recently;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.RecentlyBean;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;

public class MainRecentlyPicItemImpl extends AbsBaseViewItem<RecentlyBean, MainRecentlyPicItemImpl.MainRecentlyPicViewHolder> {

    /**
     * Set by onCreateViewHolder and read by onBindViewHolder; it stays null until the first holder
     * is created.
     */
    private Context context;

    @Override
    public MainRecentlyPicViewHolder onCreateViewHolder(Context mContext, ViewGroup parent) {
        this.context = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mail_recently_pic, parent, false);
        return new MainRecentlyPicViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(MainRecentlyPicViewHolder holder, RecentlyBean data) {
        int padding = UiUtlis.dip2px(context, 20);
        int space = UiUtlis.dip2px(context, 3);
        // Three cells share the width left after two side paddings and two gaps; e.g. with a 1080
        // px screen and dip2px returning 60 and 9, (1080 - 120 - 18) / 3 = 314 px per side.
        int size = (holder.screenWidth - 2 * padding - 2 * space) / 3;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)holder.mImage.getLayoutParams();
        lp.width = size;
        lp.height = size;
        holder.mImage.setLayoutParams(lp);
        BeanFile file = data.getBeanFile();
        if (file != null) {
            String path;
            // Files up to 102400 bytes get getNetPath with false, larger ones with true.
            if (file.getSize() <= 100 * 1024) {
                path = FileUtil.getNetPath(file.getDir(), file.getName(), false);
            } else {
                path = FileUtil.getNetPath(file.getDir(), file.getName(), true);
            }
            CatImg catImg = new CatImg(path);
            GlideUtils.getInstance().loadPhotoWallImage(context, catImg, holder.mImage, null);
        }
    }

    class MainRecentlyPicViewHolder extends BaseViewHolder {

        ImageView mImage;

        int screenWidth;


        public MainRecentlyPicViewHolder(Context mContext, View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
    }

}
