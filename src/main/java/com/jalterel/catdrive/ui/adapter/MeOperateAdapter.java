/*
 * Renders each MeOperateType as an icon and label, with an optional "NEW" text badge whose
 * visibility is kept in SPUtils boolean preferences. One key combines the type's message with the
 * session and gates the badge for hot types. A second key combines message, "show", the cat serial
 * and the session; it can hide the badge even when the first allows it. A click clears the badge,
 * writes false under the second key, and forwards the click to the inherited listener.
 */
package com.jalterel.catdrive.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.enums.MeOperateType;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.BGABadgeView.BGABadgeImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**   
 * 类描述：我的操作item适配器
 */
public class MeOperateAdapter extends BaseAdapter<MeOperateType> {

    public MeOperateAdapter(Activity mActivity, List<MeOperateType> mList) {
        super(mActivity, mList);

    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.meoperate_item_layout;
    }

    @Override
    protected void Convert(final MyViewHolder myViewHolder, final HolderHandle holderHandle, final int position) {

        final MeOperateType meOperateType = mList.get(position);

        final BGABadgeImageView imageview = (BGABadgeImageView) holderHandle.getViewById(R.id.imageview);
        TextView textview = (TextView) holderHandle.getViewById(R.id.textview);

        imageview.setImageResource(meOperateType.getImgResId());
        textview.setText(meOperateType.getTxtId());

        // Both lookups default to true, so a hot type whose key was never written shows "NEW"; a
        // non-hot type never shows it.
        if (meOperateType.isShowHot() && SPUtils.getBoolean(meOperateType.getMsg() + FileManager.getSession(), true)) {
            imageview.showTextBadge("NEW");
        } else {
            imageview.hiddenBadge();
        }
        // Checked after the branch above so that a stored false wins: once a row was clicked for
        // this cat and session, rebinding keeps its badge hidden.
        if (!SPUtils.getBoolean(meOperateType.getMsg() + "show" + FileManager.getCatSn() + FileManager.getSession(), true)) {
            imageview.hiddenBadge();
        }

        holderHandle.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // With no listener set, a click does nothing at all: the badge stays and no
                // preference is written.
                if (mOnclickListener != null) {
                    imageview.hiddenBadge();
                    SPUtils.saveBoolean(meOperateType.getMsg() + "show" + FileManager.getCatSn() + FileManager.getSession(), false);
                    mOnclickListener.onClick(holderHandle.getConvertView(), position);
                }
            }
        });
    }
}
