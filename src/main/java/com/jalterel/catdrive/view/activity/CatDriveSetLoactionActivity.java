/*
 * Lets the user confirm a country for a device and asks the server for that device's link and API
 * URLs. The country comes from the saved "admin_country" object or a CommonUtil default, and its
 * No value is sent as the area code. Confirm shows a loading dialog and calls getUrl. While the
 * server answers with a link that is not yet usable, a handler message retries once a second. A
 * usable answer opens CatDriveBinding with the device and URL data; an error stops the retry loop
 * and re-enables confirm.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.GainLinkBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;
import okhttp3.Response;

public class CatDriveSetLoactionActivity extends APPBaseActivity implements View.OnClickListener {

    private ImageView backImg, countryPhoto;
    private ConfirmTextView confirmBtn;
    private TextView countryName;
    private RelativeLayout chooseCountryRl;
    /**
     * Caller-supplied mode (default 2); it is only forwarded to CatDriveBinding.
     */
    private int from = 2;
    private LoadingDialog dialog;
    private CountryBean countryBean;
    private String ip;

    private String sn;
    /**
     * Taken from the "isscan" extra; it is passed to gain_linkMap in the request and forwarded to
     * CatDriveBinding.
     */
    private boolean isScan2Bind;

    @Override
    protected void onDestroy() {
        // Removes any pending retry, so getUrl is not called after the activity is destroyed.
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cat_loaction);

        // Falls back to CommonUtil's default country when none has been saved.
        countryBean = (CountryBean) SPUtils.getObject("admin_country");
        if (countryBean == null) {
            countryBean = CommonUtil.initCounteryBean();
        }
        ip = getIntent().getStringExtra("ip");
        sn = getIntent().getStringExtra("sn");
        from = getIntent().getIntExtra("from", 2);
        isScan2Bind = getIntent().getBooleanExtra("isscan", false);
        dialog = new LoadingDialog(mActivity);
        dialog.showTitle(R.string.loading);
        initView();
        initListener();
    }

    private void initView() {
        backImg = findview(R.id.back);
        confirmBtn = findview(R.id.confirm);
        countryPhoto = findview(R.id.country_photo);
        countryName = findview(R.id.country_name);
        chooseCountryRl = findview(R.id.countery_chooseLayout);
        initCountryInfo();
    }

    private void initListener() {
        backImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        chooseCountryRl.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // The dialog stays visible across retries; it closes only on a usable link or on
                // an error.
                dialog.show();
                getUrl();
                break;
        }

    }


    public void getUrl() {
        // The country's No value is both sent in the request and forwarded as "areacode".
        final String areacode = countryBean.getNo();
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, new com.google.gson.Gson().toJson(CatOperateUtils.gain_linkMap(sn, areacode, isScan2Bind)), new ConvertCallBack<ConvertBean<GainLinkBean>, GainLinkBean>() {
            @Override
            public void onNetRequestSuccess(GainLinkBean data, Call call, Response response) {
                // An answer that is not usable schedules message 1 one second later; the handler
                // then calls getUrl again. This repeats until the link is usable, an error
                // arrives, or onDestroy removes the message.
                if (data.isUseFull()) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, CatDriveBinding.class);
                    intent.putExtra("ip", ip);
                    intent.putExtra("sn", sn);
                    intent.putExtra("linkurl", data.getLink_url());
                    intent.putExtra("apiurl", data.getApi_url());
                    intent.putExtra("areacode", areacode);
                    intent.putExtra("from", from);
                    intent.putExtra("isscan", isScan2Bind);
                    startActivity(intent);
                    // Finishing means back from CatDriveBinding skips this screen.
                    finish();
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }

            }

            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            protected void onNetRequestError(String code, ErrorBean error) {
                super.onNetRequestError(code, error);
                dialog.dismiss();
                // For error code "-46000" the server's real message is passed through
                // getCountryName and formatted into the shuihuo_tip string, shown as an extra
                // toast.
                if (TextUtils.equals(error.getCode(), "-46000")) {
                    String msg = error.getRealMsg();
                    String realSg = getString(R.string.shuihuo_tip,getCountryName(msg));
                    CustomToast.makeText(mActivity,realSg).show();
                }
                // Confirm is re-enabled on every error, so the user can try again.
                confirmBtn.setFocusable(true);
                confirmBtn.setEnabled(true);
            }
        });
    }

    /**
     * 初始化国家信息显示
     */
    private void initCountryInfo() {
        // Chinese UI shows the Cn name; every other language shows the En name.
        if (CommonUtil.IsLanguageChinese()) {
            countryName.setText(countryBean.getCn());
        } else {
            countryName.setText(countryBean.getEn());
        }
        // The flag image is looked up as a mipmap named after the lowercased country code, so "US"
        // would look for "us".
        countryPhoto.setImageResource(MResource.getIdByName(this, "mipmap", countryBean.getCc().toLowerCase()));

    }

    /**
     * dispatchMessage runs getUrl after the normal dispatch for any message; only message 1 is
     * ever sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            getUrl();
        }
    };

}
