/*
 * Fills a list of device rows from SnBeanDetail entries. Name, type and logo come from the
 * attached detail, and the selected entry gets a highlight and a check image. For devices whose
 * detail has system_type 2, an online state is fetched over the network and written into the row
 * when the reply arrives. Row taps pass the list index to the inherited click listener.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.GlideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChangeCatDriveAdapter extends BaseAdapter<SnListBean.SnBeanDetail> {
    public ChangeCatDriveAdapter(Activity mActivity, List<SnListBean.SnBeanDetail> mList) {
        super(mActivity, mList);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.changecatdrive_adapter_itemlayout;
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle helper,int indexs) {
        TextView nameText = (TextView) helper.getViewById(R.id.catname);
        TextView tvType = (TextView) helper.getViewById(R.id.cattype);
        TextView catState = (TextView) helper.getViewById(R.id.catState);
        // The state text is cleared first because rows are recycled and the status reply comes
        // later, if at all; until then the row shows no state.
        catState.setText("");
        ImageView ivLogo = (ImageView) helper.getViewById(R.id.catdrive_logo);
        ImageView ivSelect = (ImageView) helper.getViewById(R.id.select_img);
        SnListBean.SnBeanDetail detail = mList.get(indexs);


        // The selected entry gets the light-blue name and a visible check image. Every other entry
        // is reset to white with the image gone, so recycled rows do not keep a stale highlight.
        if (detail.isSelect()) {
            nameText.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            nameText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            ivSelect.setVisibility(View.GONE);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (mOnclickListener!=null){
                    mOnclickListener.onClick(view,indexs);
                }
            }
        });
        // Only system_type 2 devices get a status request. It goes to the detail's api_url with
        // "/oneapi/user" appended, along with the device serial.
        if (detail.getCatDetail() != null && detail.getCatDetail().getSystem_type() == 2) {
            CatOperateUtils.getCurCatOnline(detail.getCatDetail().getApi_url() + "/oneapi/user", "Tag", detail.getCatDetail().getSn(), new CatOperatInterface.getCatStatusCallback() {
                @Override
                public void onReturnSuccess(CatStatusBean.DataBean dataBean) {
                    // A true status shows the outer-network label, and false shows the offline
                    // label in red; an error leaves the text empty.
                    if (dataBean.isStatus()) {
                        catState.setText(mActivity.getResources().getString(R.string.outerwifi));
                    } else {
                        catState.setTextColor(Color.RED);
                        catState.setText(mActivity.getResources().getString(R.string.connection_state_offline));
                    }

                }

                @Override
                public void onError(ErrorBean errorBean) {
                }
            });

        }

        // Name, type and logo are set only when a detail is present.
        CatDetailBean catBean = detail.getCatDetail();
        if (catBean != null) {
            String typeStr = catBean.getCat_type();
            tvType.setText(typeStr);
            nameText.setText(catBean.getCat_name());
            GlideUtils.getInstance().loadCatDriveLogoSmall(mActivity, catBean.getCat_model(), catBean.getCat_photo(), ivLogo);
            if (TextUtils.isEmpty(typeStr)) {
                typeStr = mActivity.getString(R.string.catdrive);
            }

        }
    }

}
