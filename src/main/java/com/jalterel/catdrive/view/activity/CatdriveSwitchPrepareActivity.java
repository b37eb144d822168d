/*
 * Offers two paths from one screen. One button opens CatdrivePrepareActivity. The other first
 * calls HttpUtils.userPhone and opens GoldHtmlMiningActivity with a fixed page address, but only
 * when that call reports ReqSuccess. Listeners set in onCreate and the public onClick method bind
 * the same two actions, and onClick also closes the activity for the back id.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.hongbao.GoldHtmlMiningActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CatdriveSwitchPrepareActivity extends APPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class's onCreate sees the transparent value
        // if it reads barColor.
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_catdrive_prepare);

        findViewById(R.id.ascp_btnMaopan).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(CatdriveSwitchPrepareActivity.this, CatdrivePrepareActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.ascp_btnHongBao).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The page opens only on ReqSuccess; any other EnumHttp result leaves the user on
                // this screen and starts nothing.
                HttpUtils.getInstance().userPhone(new HttpCallBack() {
                    @Override
                    public void backState(Object object, EnumUtils.EnumHttp enumHttp) {
                        if (enumHttp == EnumUtils.EnumHttp.ReqSuccess) {
                            Intent intent = new Intent(CatdriveSwitchPrepareActivity.this, GoldHtmlMiningActivity.class);
                            intent.putExtra("url", "https://mnt.hostsite.example/index_packet.html?sys=a");
                            startActivity(intent);
                        }

                    }
                }, true);

            }
        });

    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Routes by view id: ascp_btnMaopan and ascp_btnHongBao do the same as the onCreate
        // listeners, back finishes the activity, and other ids are ignored.
        switch (v.getId()) {
            case R.id.ascp_btnMaopan:
                Intent intent = new Intent(this, CatdrivePrepareActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ascp_btnHongBao:
                // Same gate as in onCreate: the page opens only when userPhone reports ReqSuccess.
                HttpUtils.getInstance().userPhone(new HttpCallBack() {
                    @Override
                    public void backState(Object object, EnumUtils.EnumHttp enumHttp) {
                        if (enumHttp == EnumUtils.EnumHttp.ReqSuccess) {
                            Intent intent = new Intent(CatdriveSwitchPrepareActivity.this, GoldHtmlMiningActivity.class);
                            intent.putExtra("url", "https://mnt.hostsite.example/index_packet.html?sys=a");
                            startActivity(intent);
                        }

                    }
                }, true);
                break;

        }
    }
}
