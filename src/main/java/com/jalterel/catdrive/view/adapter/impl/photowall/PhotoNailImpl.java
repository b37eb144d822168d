/*
 * Binds a BeanFile to a square thumbnail cell in a photo grid. The constructor captures the
 * shorter screen side and a 1dp gap. The view holder sizes every image to a quarter of that side.
 * setView then adjusts the cell's padding once it has been laid out, shows or hides the selection
 * checkbox according to the edit flag, and starts a thumbnail load whose listener is given both
 * the file and the image view.
 */
package com.jalterel.catdrive.view.adapter.impl.photowall;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileUtil;

public class PhotoNailImpl extends AbsBaseViewItem<BeanFile, PhotoNailImpl.ViewHolder> {

    private Activity mActivity;
    private int screenWidth;
    private DisplayMetrics mMetrics;
    private boolean isEdit;

    private int padding;


    public PhotoNailImpl(Activity activity) {
        this.mActivity = activity;
        mMetrics = activity.getResources().getDisplayMetrics();
        // Taking the smaller of width and height keeps the cell size the same in portrait and
        // landscape; a 1080x1920 screen gives 1080 either way.
        screenWidth = Math.min(mMetrics.widthPixels, mMetrics.heightPixels);
        // One density-independent pixel converted to pixels, used as the gap on each side of a
        // cell.
        padding = CommonUtil.dip2px(mActivity, 1);

    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_photonail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BeanFile item) {
        setView(holder, item);
    }

    /**
     * The flag is read only inside setView, so cells already on screen change only when they are
     * bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setView(final ViewHolder oneholder, BeanFile beanFile) {

        //根据item位置设置间隔，靠左、靠上的item不留间隔
        oneholder.itemView.post(new Runnable() {
            @Override
            public void run() {
                // These run inside a posted Runnable because getLeft, getTop and getRight are only
                // meaningful after layout; before that they hold zero or a previous binding's
                // position. Each side starts at padding and is reset on every run, so a recycled
                // cell never keeps stale zeros.
                int left = padding;
                int top = padding;
                int right = padding;
                int bottom = padding;

                if (oneholder.itemView.getLeft() == 0) {
                    left = 0;
                }
                if (oneholder.itemView.getTop() == 0) {
                    top = 0;
                }
                // An item whose right edge equals screenWidth touches the screen edge. With 270 px
                // cells on a 1080 px screen, the fourth cell ends at 1080 and gets no right gap.
                if (oneholder.itemView.getRight() == screenWidth) {
                    //屏幕边缘item不需要间隔
                    right = 0;
                }
                oneholder.itemView.setPadding(left, top, right, bottom);
            }
        });


        if (isEdit) {
            oneholder.checkbox.setVisibility(View.VISIBLE);
            // The checked state comes from the BeanFile, so a selection survives view recycling.
            oneholder.checkbox.setChecked(beanFile.isChecked());
        } else {
            oneholder.checkbox.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty("")) {
            String fileNetNail_path = FileUtil.getBeanFileNetNailPath(beanFile);
            ThubRequestListener glideListener = new ThubRequestListener(beanFile,oneholder.imageView);
            GlideUtils.getInstance().loadPhotoWallImage(mActivity, new CatImg(fileNetNail_path), oneholder.imageView,glideListener);
        } else {
            GlideUtils.getInstance().loadPhotoWallImage(mActivity, "", oneholder.imageView);
        }

        // The holder is the click and long-click listener for the image and is registered again on
        // every bind.
        oneholder.imageView.setOnClickListener(oneholder);
        oneholder.imageView.setOnLongClickListener(oneholder);
    }


    class ViewHolder extends BaseViewHolder {


        private ImageView imageView;
        private CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.waterfall_image);
            checkbox = itemView.findViewById(R.id.waterfall_checkbox);
            // Integer division fixes a square side, for example 1080 / 4 = 270 and 1081 / 4 = 270.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 4));   //设置图片宽高
        }
    }


}
