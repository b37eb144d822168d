/*
 * Account hub screen that shows the user's name, phone and avatar, with rows leading to the
 * profile editor GFRInfoActivity, an income web page in GoldHtmlMiningActivity, a cache-clear
 * action and a back button. Listeners are wired once in initView, called from the base class
 * setContentView hook. onResume reloads the displayed user data from UserUtils preferences each
 * time the screen returns, so changes made in GFRInfoActivity show up afterwards.
 */
package com.jalterel.catdrive.hongbao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.hongbao.utils.UserUtils;
import com.jalterel.catdrive.qrcode.okhttp.callback.BitmapCallback;
import com.jalterel.catdrive.qrcode.okhttp.utils.OkHttpUtils;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

public class GFRMineActivity extends JacenBaseActivity {
    private EditText editFeed;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine);
        initView();
    }
    private void initView(){
        TextView mTxtClear = (TextView)findViewById(R.id.am_txtClear);
        findViewById(R.id.am_linearClear).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Only resets the displayed size label to "0kb" and confirms with a toast.
                mTxtClear.setText("0kb");
                Toast.makeText(GFRMineActivity.this,"清理成功",Toast.LENGTH_SHORT).show();
            }
        });



        findViewById(R.id.am_linearInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(GFRMineActivity.this, GFRInfoActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.am_linearMyGold).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(GFRMineActivity.this, GoldHtmlMiningActivity.class);
                // The page to load reaches the web activity as the "url" extra.
                intent.putExtra("url", "https://mnt.vendor.example/index_packet.html?sys=a#/my_income");
                startActivity(intent);
            }
        });
        findViewById(R.id.am_imgBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
    }

    /**
     * Empty hooks required by JacenBaseActivity; views are looked up in initView and onResume
     * instead.
     */
    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Same refresh as GFRInfoActivity.onResume: the name falls back to the phone number when
        // empty, and the avatar is downloaded from the stored GoldHeader URL, with 20-second
        // timeouts, only if one is saved.
        super.onResume();

        TextView mTxtPhone = (TextView)findViewById(R.id.am_txtUserPhone);
        mTxtPhone.setText(UserUtils.getString("GoldUserPhone",""));

        TextView mTxtName = (TextView)findViewById(R.id.am_txtUserName);
        mTxtName.setText(UserUtils.getString("GoldUserName",""));
        if(mTxtName.getText().length()==0)
            mTxtName.setText(mTxtPhone.getText());

        // Declared final so the download callback can set the bitmap on it.
        final CircleImageView mImgHeader = (CircleImageView)findViewById(R.id.am_imgHeader);
        String photoURL =UserUtils.getString("GoldHeader","");
        if(photoURL.length()>0) {
            OkHttpUtils//
                    .get()//
                    .url(photoURL)
                    .tag(this)
                    .build()//
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new BitmapCallback() {
                        // Download failures are ignored, and the image view keeps whatever it was
                        // already showing.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(Bitmap bitmap, int id) {
                            if(bitmap!=null)
                                mImgHeader.setImageBitmap(bitmap);
                        }
                    });
        }
    }

}
