/*
 * Shown when a device cannot be found, and offers to search again, scan a QR code or read a help
 * page. The "from" extra, default 2, goes to the scan dialog and to result decoding. It also
 * decides where back leads: any value but 1 reopens StartActivity before this screen closes. A
 * scan result with request code 1 is read from "qr_scan_result" and handed to
 * CommonUtil.DecyptScanResult along with from.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.jalterel.catdrive.view.widget.dialog.ScanCatDriveDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CatDriveNotFoundActivity extends APPBaseActivity implements View.OnClickListener {
    private ImageView backImg;
    private LinearLayout notfoundLL;
    private ConfirmTextView searchTv;
    private TextView searchAgainTv;
    /**
     * Kept when the starting intent has no "from" extra; in this class only the value 1 changes
     * how back behaves.
     */
    private int from = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_not_found);
        from = getIntent().getIntExtra("from", 2);
        initView();
        initlistener();
    }

    private void initView() {
        searchTv = (ConfirmTextView) findview(R.id.confirm);
        searchAgainTv = (TextView) findview(R.id.searchAgainTv);
        backImg = (ImageView) findview(R.id.back);
        notfoundLL = (LinearLayout) findview(R.id.catdrivenotfoundll);
    }

    private void initlistener() {
        backImg.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        searchAgainTv.setOnClickListener(this);
        notfoundLL.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.back:
                // The back icon goes through onBackPressed, so the icon and the system back key
                // lead to the same screen.
                onBackPressed();
                break;
            case R.id.searchAgainTv:
            {
                ScanCatDriveDialog scanCatDriveDialog = new ScanCatDriveDialog(mActivity);
                // Passing from on lets a repeated search keep the same origin as this screen.
                scanCatDriveDialog.setFrom(from);
                scanCatDriveDialog.show();
            }
            break;
            case R.id.confirm:
                // 连接不上的时候 只能扫码连接设备
                CommonUtil.ToScanQrCode(mActivity, "", "", "");
                break;
            // The whole not-found layout is clickable and opens the firmware-binding help page,
            // whose content the "bindfirmware" flag selects.
            case R.id.catdrivenotfoundll: {
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", getResources().getString(R.string.bind_firmware));
                intent.putExtra("flag", "bindfirmware");
                startActivity(intent);
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // With from equal to 1 the screen only closes; otherwise CLEAR_TOP reuses an existing
        // StartActivity in the task and removes the activities above it.
        if (from != 1) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String fileName = data.getExtras().getString("qr_scan_result");
            CommonUtil.DecyptScanResult(this, fileName, from);
        }
    }

}
