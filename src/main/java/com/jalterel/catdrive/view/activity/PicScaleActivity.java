/*
 * Shows one picture in a pinch-zoom view, loaded from the "picurl" extra with the default avatar
 * as fallback, and a tap on the picture closes the screen.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.view.widget.PinchImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 放大图片界面
 */

public class PicScaleActivity extends APPBaseActivity {
    @BindView(R.id.pinchimageview)
    PinchImageView headImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scale);
        ButterKnife.bind(this);
        String pciUrl = getIntent().getStringExtra("picurl");
        // A missing or empty URL shows the default avatar directly, and nothing is loaded.
        if (TextUtils.isEmpty(pciUrl)) {
            headImg.setImageResource(R.mipmap.morentouxiang);
        } else {
            // Glide fits the image to the view and uses the same default avatar both while loading
            // and on failure. Animation is off.
            Glide.with(mActivity)
                    .load(pciUrl)
                    .fitCenter()
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .dontAnimate()
                    .into(headImg);
        }
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
    }
}
