/*
 * Fills each row of the batch-upgrade summary list from a CatDetailBean: name, serial number, a
 * device image and a view state chosen by the bean's update state. The full Convert is used on a
 * normal bind and also attaches the retry click; the payload Convert first calls the base version
 * and then rebinds the same fields without touching the listener. changeState maps state 50 to the
 * success layout, -3 and -2 to a retry layout with red text, and leaves views untouched for any
 * other value.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.view.widget.CircleProgressView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 批量升级汇总界面的adapter
 */

public class SwitchUpdateAdapter extends BaseAdapter<CatDetailBean> {

    public SwitchUpdateAdapter(Activity activity, List<CatDetailBean> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId(int i) {
        // Every row uses the same layout regardless of i.
        return R.layout.item_switch_update;//指定布局
    }

    @Override
    protected void Convert(final MyViewHolder MyViewHolder, HolderHandle holderHandle, final int position) {
        LinearLayout operate_layout = (LinearLayout) holderHandle.getViewById(R.id.operate_layout);
        LinearLayout successOrLoading_layout = (LinearLayout) holderHandle.getViewById(R.id.successorloading_layout);
        TextView successorloading_infotv = (TextView) holderHandle.getViewById(R.id.successorloading_infotv);
        ImageView catdrive_logo = (ImageView) holderHandle.getViewById(R.id.catdrive_logo);
        ImageView successimg = (ImageView) holderHandle.getViewById(R.id.successimg);
        TextView catname = (TextView) holderHandle.getViewById(R.id.catname);
        TextView catsn = (TextView) holderHandle.getViewById(R.id.catsn);
        TextView operate_tv = (TextView) holderHandle.getViewById(R.id.operatetv);
        TextView infotv = (TextView) holderHandle.getViewById(R.id.infotv);
        CircleProgressView progress = (CircleProgressView) holderHandle.getViewById(R.id.progress);

        CatDetailBean catDetailBean = mList.get(position);

        catname.setText(catDetailBean.getCat_name());
        catsn.setText("SN:" + catDetailBean.getSn());
        initCatLogo(catdrive_logo, catDetailBean);
        changeState(operate_layout, successOrLoading_layout, successorloading_infotv, operate_tv, infotv, successimg, progress, catDetailBean);

        // The click handler is attached only when a listener was set before binding; it reports
        // the row position, not the bean.
        if (mOnclickListener != null) {
            operate_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    mOnclickListener.onClick(v, position);
                }
            });
        }

    }

    @Override
    protected void Convert(MyViewHolder MyViewHolder, HolderHandle holderHandle, int position, List<Object> payloads) {
        super.Convert(MyViewHolder, holderHandle, position, payloads);
        LinearLayout operate_layout = (LinearLayout) holderHandle.getViewById(R.id.operate_layout);
        LinearLayout successOrLoading_layout = (LinearLayout) holderHandle.getViewById(R.id.successorloading_layout);
        TextView successorloading_infotv = (TextView) holderHandle.getViewById(R.id.successorloading_infotv);
        ImageView catdrive_logo = (ImageView) holderHandle.getViewById(R.id.catdrive_logo);
        ImageView successimg = (ImageView) holderHandle.getViewById(R.id.successimg);
        TextView catname = (TextView) holderHandle.getViewById(R.id.catname);
        TextView catsn = (TextView) holderHandle.getViewById(R.id.catsn);
        TextView operate_tv = (TextView) holderHandle.getViewById(R.id.operatetv);
        TextView infotv = (TextView) holderHandle.getViewById(R.id.infotv);
        CircleProgressView progress = (CircleProgressView) holderHandle.getViewById(R.id.progress);

        CatDetailBean catDetailBean = mList.get(position);

        catname.setText(catDetailBean.getCat_name());
        catsn.setText("SN:" + catDetailBean.getSn());
        initCatLogo(catdrive_logo, catDetailBean);
        changeState(operate_layout, successOrLoading_layout, successorloading_infotv, operate_tv, infotv, successimg, progress, catDetailBean);
    }


    /**
     * 改变状态
     * operate_tv不可见-代表更新成功
     * operate_tv可见-代表更新失败
     * progress可见-代表正在更新
     * progress不可见-不在更新
     */
    private void changeState(LinearLayout operate_layout, LinearLayout successOrLoading_layout, TextView operate_tv, TextView operate_tv1,
                             TextView infotv, ImageView successimg, CircleProgressView circleProgressView, CatDetailBean catDetailBean) {
        // The third parameter receives successorloading_infotv from both Convert methods, so state
        // 50 writes its text and grey color to that view; operate_tv1 is the retry button.
        switch (catDetailBean.getUpdatestate()) {
            case 50:
                operate_tv.setText("升级完成");
                operate_layout.setVisibility(View.GONE);
                successOrLoading_layout.setVisibility(View.VISIBLE);
                circleProgressView.setVisibility(View.GONE);
                successimg.setVisibility(View.VISIBLE);
                operate_tv.setTextColor(Color.parseColor("#666666"));
                break;
            // States -3 and -2 both show the retry button and red info text and differ only in the
            // message.
            case -3:
                operate_tv1.setText(R.string.retry);
                infotv.setText("猫盘离线");
                operate_layout.setVisibility(View.VISIBLE);
                successOrLoading_layout.setVisibility(View.GONE);
                operate_tv1.setVisibility(View.VISIBLE);
                infotv.setTextColor(Color.parseColor("#FC2929"));
                break;

            case -2:
                operate_tv1.setText(R.string.retry);
                infotv.setText(R.string.batchupdate_updatefailed);
                operate_layout.setVisibility(View.VISIBLE);
                successOrLoading_layout.setVisibility(View.GONE);
                operate_tv1.setVisibility(View.VISIBLE);
                infotv.setTextColor(Color.parseColor("#FC2929"));
                break;
            // Any other state changes nothing, so a recycled row keeps whatever the previous bean
            // left visible.
            default:
                break;
        }

    }

    /**
     * 设置猫盘图像
     *
     * @param catdrive_logo
     * @param catDetailBean
     */
    private void initCatLogo(ImageView catdrive_logo, CatDetailBean catDetailBean) {
        // Black and White colors load a bundled image; any other color value loads getCat_photo
        // with the black image as placeholder and as error fallback.
        if (TextUtils.equals(catDetailBean.getCat_color(), "Black")) {
            Glide.with(mActivity).load(Integer.valueOf(R.mipmap.catlist_color_black))
                    .placeholder(R.mipmap.catlist_color_black)
                    .error(R.mipmap.catlist_color_black)
                    .into(catdrive_logo);

        } else if (TextUtils.equals(catDetailBean.getCat_color(), "White")) {
            Glide.with(mActivity).load(Integer.valueOf(R.mipmap.catlist_color_white))
                    .placeholder(R.mipmap.catlist_color_white)
                    .error(R.mipmap.catlist_color_white)
                    .into(catdrive_logo);

        } else {
            Glide.with(mActivity).load(catDetailBean.getCat_photo())
                    .placeholder(R.mipmap.catlist_color_black)
                    .error(R.mipmap.catlist_color_black)
                    .into(catdrive_logo);
        }
    }

}
