/*
 * Shown after a failed bind: picks the tip text and image from FileManager.BIND_CATMODEL, opens a
 * help page, and lets the user retry. A retry asks the central controller for a link for the
 * device's sn and area code. A usable reply opens CatDriveBinding with this screen's intent data
 * plus the returned links and closes this screen; otherwise mHandler waits one second and asks
 * again. Polling ends only on a usable reply, a request error or onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.GainLinkBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.ui.activity.me.HtmlActivity;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

import okhttp3.Call;
import okhttp3.Response;

public class BindFailureActivity extends APPBaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tipImageView)
    ImageView tipImageView;
    @BindView(R.id.iv_failure_reason)
    ImageView ivFailureReason;
    @BindView(R.id.tv_bind_again)
    ConfirmTextView tvBindAgain;
    @BindView(R.id.activity_bind_failure)
    RelativeLayout activityBindFailure;
    @BindView(R.id.tipTextView)
    TextView tipTextView;

    /**
     * ip, sn, areacode, from and isScan2Bind come from the starting intent and are passed on
     * unchanged to CatDriveBinding.
     */
    private String ip;
    private boolean isScan2Bind = false;
    private String sn;
    private String areacode;
    private LoadingDialog dialog;
    /**
     * Defaults to 2 when the intent has no "from"; only the value 1 keeps onBackPressed from
     * returning to StartActivity.
     */
    private int from = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_failure);
        // Must follow setContentView, because the bound views are looked up in that layout and are
        // used just below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ip = intent.getStringExtra("ip");
        sn = intent.getStringExtra("sn");
        areacode = intent.getStringExtra("areacode");
        from = intent.getIntExtra("from", 2);
        isScan2Bind = intent.getBooleanExtra("isscan", false);
        dialog = new LoadingDialog(mActivity);
        dialog.showTitle(R.string.loading);
        // The value 2 selects the alternative tip text and image; any other value uses the default
        // pair.
        if (FileManager.BIND_CATMODEL == 2) {
            tipTextView.setText(R.string.bindfailuretip_plus);
            tipImageView.setImageResource(R.mipmap.bindfailure_plus);
        } else {
            tipTextView.setText(R.string.bindfailuretip);
            tipImageView.setImageResource(R.mipmap.bindfailure);
        }
    }

    @OnClick({R.id.back, R.id.iv_failure_reason, R.id.tv_bind_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_failure_reason:
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("title", getResources().getString(R.string.bind_firmware));
                intent.putExtra("flag", "bindfirmware");
                startActivity(intent);
                break;
            case R.id.tv_bind_again:
                // The dialog stays up across all one-second retries and closes only on a usable
                // reply or an error.
                dialog.show();
                getUrl();
                break;
        }
    }

    public void getUrl() {
        // The request body is the JSON form of gain_linkMap built from sn, areacode and the scan
        // flag.
        String listJson = new Gson().toJson(CatOperateUtils.gain_linkMap(sn, areacode, isScan2Bind));
        NetUtil.getInstance().post(FileManager.centercontroller,TAG, listJson, new ConvertCallBack<ConvertBean<GainLinkBean>, GainLinkBean>() {

            @Override
            protected boolean enableShowToastOnError() {
                // Lets the base callback show its own toast on any error, before the handler below
                // runs.
                return true;
            }

            @Override
            public void onNetRequestSuccess(GainLinkBean s, Call call, Response response) {
                // A reply that is not usable posts message 1 after 1000 ms, and mHandler answers
                // it with another getUrl. There is no retry limit here.
                if (s.isUseFull()) {
                    dialog.dismiss();
                    Intent intent = new Intent(mActivity, CatDriveBinding.class);
                    intent.putExtra("ip", ip);
                    intent.putExtra("sn", sn);
                    intent.putExtra("linkurl", s.getLink_url());
                    intent.putExtra("apiurl", s.getApi_url());
                    intent.putExtra("areacode", areacode);
                    intent.putExtra("from", from);
                    intent.putExtra("isscan", isScan2Bind);
                    startActivity(intent);
                    finish();
                } else {
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }
            }

            @Override
            protected void onNetRequestError(String errMsg, ErrorBean error) {
                super.onNetRequestError(errMsg, error);
                dialog.dismiss();
                // For -46000 a second toast follows: the error's raw message is passed through
                // getCountryName and formatted into shuihuo_tip.
                if (TextUtils.equals(error.getCode(), "-46000")) {
                    String msg = error.getRealMsg();
                    msg = getCountryName(msg);
                    msg = getString(R.string.shuihuo_tip, msg);
                    CustomToast.makeText(mActivity, msg).show();
                }
            }
        });
    }

    /**
     * dispatchMessage is overridden, so every message sent to this handler, whatever its what
     * value, ends in a new getUrl after normal dispatch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            getUrl();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops with the screen: the pending poll and the request still on its way.
        mHandler.removeCallbacksAndMessages(null);
        NetUtil.getInstance().cancelRequest(TAG);
    }

    /**
     * Unless opened with from == 1, back returns to StartActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * which removes the screens above it; this screen always finishes.
     */
    @Override
    public void onBackPressed() {
        if (from != 1) {
            Intent intent = new Intent(mActivity, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
