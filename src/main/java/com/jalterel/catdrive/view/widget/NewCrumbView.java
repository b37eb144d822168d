/*
 * Horizontally scrolling breadcrumb bar that rebuilds its row of path segments from a list and
 * reports which segment was tapped. The constructor creates the single LinearLayout child that
 * updateCrumbs clears and refills. Each segment shows its bean's name plus an icon, except that
 * the last has no icon. After each rebuild the bar scrolls to its right end so the last segment is
 * visible.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.bean.CrubBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 面包屑路径导航
 */

public class NewCrumbView extends HorizontalScrollView {


    /**
     * Package-private listener; while it is null, taps are ignored.
     */
    onclick mOnclick;
    private Resources mRes;
    private LinearLayout mContainer;

    public NewCrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRes = context.getResources();
        initView(context);
    }

    private void initView(Context context) {
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setPadding(mRes.getDimensionPixelOffset(R.dimen.x40), 0, mRes.getDimensionPixelOffset(R.dimen.x12), 0);
        mContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mContainer);
    }

    public void updateCrumbs(List<CrubBean> mCrubBean) {
        int size = mCrubBean.size();
        // Old segments are removed first, so an empty list leaves the bar blank.
        mContainer.removeAllViews();

        for (int i = 0; i < size; i++) {
            final int position = i;
            CrubBean crubBean = mCrubBean.get(position);
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_file_guide, null);
            TextView crubName = (TextView) itemView.findViewById(R.id.crumb_name);
            ImageView crubIcon = (ImageView) itemView.findViewById(R.id.crumb_icon);
            crubIcon.setVisibility(View.VISIBLE);
            // Only the last segment loses its trailing icon.
            if (position == size - 1) {
                crubIcon.setVisibility(View.GONE);
            }
            crubName.setText(crubBean.getName());

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (mOnclick != null) {
                        // Passes the segment's index in the list given to updateCrumbs.
                        mOnclick.onitemClick(itemView, position);
                    }
                }
            });
            mContainer.addView(itemView);
        }

        // Posted so it runs after the new children are laid out; run at once, fullScroll would use
        // the old content width.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    public void setOnclick(onclick onclick) {
        mOnclick = onclick;
    }

    public interface onclick {
        void onitemClick(View view, int postion);
    }
}
