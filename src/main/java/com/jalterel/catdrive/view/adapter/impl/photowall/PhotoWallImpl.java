/*
 * Binds a BeanFile into a two-column waterfall cell whose size follows the photo's aspect ratio.
 * setView shows or hides the selection checkbox, then setImagewidhei takes the stored pixel size,
 * swapping it when has_exif is 1 or 3. It uses the LastLandscpe flag to pick one of two image
 * views and starts a thumbnail load into the visible one. Sizes that are missing or that give an
 * extreme result fall back to a centre-cropped square.
 */
package com.jalterel.catdrive.view.adapter.impl.photowall;

import android.app.Activity;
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
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.util.ThubRequestListener;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.UiUtlis;

public class PhotoWallImpl extends AbsBaseViewItem<BeanFile, PhotoWallImpl.ViewHolder> {
    private Activity mActivity;
    /**
     * Full screen width in pixels, read only in the constructor.
     */
    private int totalwidth;

    private  boolean isEdit;

    private int padding;
    //为true时使用imageView2，按固定高度计算宽度
    private boolean LastLandscpe = false;



    public PhotoWallImpl(Activity activity) {
        this.mActivity = activity;
        totalwidth = mActivity.getResources().getDisplayMetrics().widthPixels;

        // A 1.5dp gap taken once out of the total width, which is then split between the two
        // columns.
        padding  = UiUtlis.dip2px(activity,1.5f);

    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {


        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photowall, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BeanFile item) {

        setView(holder, item);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Read in setImagewidhei on every bind, so it affects only items bound after it is set.
     */
    public void setLastLandscpe(boolean lastLandscpe) {
        LastLandscpe = lastLandscpe;
    }
    /**
     * 设置宽高
     *
     * @param holder
     * @param item
     */
    private void setImagewidhei(ViewHolder holder, BeanFile item) {
        boolean iscutShow =false;

        String fileNetNail_path = FileUtil.getBeanFileNetNailPath(item);
        float picwidth = item.getWidth();
        float picheight = (float) item.getHeight();

        // An has_exif of 1 or 3 swaps the dimensions before scaling, so a stored 4000x3000 picture
        // is treated as 3000 wide and 4000 tall.
        if (item.getHas_exif() == 1 || item.getHas_exif() == 3) {
            //exif标记旋转时宽高互换
            picwidth = item.getHeight();
            picheight = item.getWidth();

        }

        //不是最后一张横屏
        if (!LastLandscpe) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView2.setVisibility(View.GONE);


            float targetWidth;
            float targetHeight;

            //照片正常显示
            targetWidth = (totalwidth - padding) / 2f;

            float firstwidth = targetWidth;
            float firstheight = targetWidth;
            // Both sides must exceed 10 to count as known. Height then scales with the ratio, so
            // 3000x4000 at width 538 gives about 717.3, which becomes 717 when cast. Results of 10
            // or less, or 2000 or more, fall back to a square and switch to cropping.
            if (picwidth > 10 && picheight > 10) {
                targetHeight = (picheight * firstwidth) / picwidth;
                if (targetHeight <= 10 || targetHeight >= 2000) {
                    targetHeight = firstheight;
                    iscutShow = true;
                }

            } else {
                targetHeight = firstheight;
                iscutShow = true;
            }
            // FIT_XY is used only when the box already matches the picture's ratio. The square
            // fallback uses CENTER_CROP so the picture is not stretched.
            holder.imageView.setScaleType(iscutShow?ImageView.ScaleType.CENTER_CROP:ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            params.width = (int) targetWidth;
            params.height = (int) targetHeight;
            holder.imageView.setLayoutParams(params);


            // A new listener is made for each bind and bound to this item and this image view.
            ThubRequestListener glideListener = new ThubRequestListener(item,holder.imageView);
            GlideUtils.getInstance().loadPhotoWallImage(mActivity, new CatImg(fileNetNail_path), holder.imageView,glideListener);


        } else {

            // In this branch the height is fixed to the column width and the width follows the
            // aspect ratio.
            holder.imageView.setVisibility(View.GONE);
            holder.imageView2.setVisibility(View.VISIBLE);

            float targetWidth;
            float targetHeight;

            float firstwidth = 0;

            //照片正常显示
            firstwidth = (totalwidth - padding) / 2f;
            float firstheight = firstwidth;
            if (picwidth > 10 && picheight > 10) {
                // A 4000x3000 picture at a 538 px height gives 717. The cast truncates before the
                // range check, and the same 10 and 2000 limits decide the square fallback.
                targetWidth = (int) ((picwidth * firstwidth) / picheight);
                if (targetWidth <= 10 || targetWidth >= 2000) {
                    targetWidth = firstheight;
                    iscutShow = true;
                }
            } else {
                targetWidth = firstheight;
                iscutShow = true;
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();

            // Height is always the column width here, whichever way the width was decided.
            targetHeight = firstwidth;

            params.width = (int) targetWidth;
            params.height = (int) targetHeight;

            holder.imageView2.setScaleType(iscutShow?ImageView.ScaleType.CENTER_CROP:ImageView.ScaleType.FIT_XY);


            holder.imageView2.setLayoutParams(params);

            ThubRequestListener glideListener = new ThubRequestListener(item,holder.imageView2);
            GlideUtils.getInstance().loadPhotoWallImage(mActivity, new CatImg(fileNetNail_path), holder.imageView2,glideListener);

        }
    }

    public void setView(ViewHolder oneholder, BeanFile beanFile) {

        if (isEdit) {
            oneholder.checkbox.setVisibility(View.VISIBLE);
            oneholder.checkbox.setChecked(beanFile.isChecked());
        } else {
            oneholder.checkbox.setVisibility(View.GONE);
        }

        // The checkbox is set up before sizing and the load, so both happen on every bind.
        setImagewidhei(oneholder, beanFile);

        // Both image views send clicks to the holder. A long-click is registered on imageView
        // only.
        oneholder.imageView.setOnClickListener(oneholder);
        oneholder.imageView.setOnLongClickListener(oneholder);
        oneholder.imageView2.setOnClickListener(oneholder);

    }


    class ViewHolder extends BaseViewHolder {


        private ImageView imageView;
        private ImageView imageView2;
        private CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.waterfall_image);
            imageView2 = itemView.findViewById(R.id.waterfall_image2);
            checkbox = itemView.findViewById(R.id.waterfall_checkbox);

            // This starting visibility is replaced by setImagewidhei on every bind.
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.VISIBLE);

        }
    }


}
