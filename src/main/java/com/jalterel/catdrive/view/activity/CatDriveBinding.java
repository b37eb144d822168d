/*
 * Binds one drive as a chain of network calls. startBind chooses the first step from whether an
 * api url came in the intent. getUrl polls the center controller through the handler until the
 * link is usable, bindInfo asks the drive to confirm its serial, and connectState polls the online
 * status until it succeeds or a minute runs out. The isBinding flag keeps a second chain from
 * starting on a retap and blocks Back while a chain runs. Success and every failure both finish
 * this screen.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.GainLinkBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.CommonKey;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the drive in three steps shown on the progress panel: the link (gain_link, when the caller
 * has none yet), the drive answering bindinfo with the same sn at its api_url, and the drive being
 * online. On success the drive's addresses are saved and BindSuccessActivity opens; any failure
 * opens BindFailureActivity with the same extras so the user can retry.
 */
public class CatDriveBinding extends APPBaseActivity {

    @BindView(R.id.wouldRestartLinear)
    LinearLayout wouldRestartLinear;
    @BindView(R.id.operateLinear)
    LinearLayout operateLinear;
    @BindView(R.id.operateTv)
    TextView operateTv;
    @BindView(R.id.operateTipTv)
    TextView operateTipTv;
    @BindView(R.id.initgifview)
    GifImageView initGifView;
    @BindView(R.id.formationTipTv)
    TextView formatTipTv;
    @BindView(R.id.initLinear)
    LinearLayout initLinear;
    @BindView(R.id.initTv)
    TextView initTv;
    @BindView(R.id.initTipTv)
    TextView initTipTv;
    @BindView(R.id.catLogoImg)
    ImageView catLogoImg;
    @BindView(R.id.initfailedtv)
    TextView failedTipTv;
    @BindView(R.id.connectKefuTv)
    TextView connectKefuTv;
    @BindView(R.id.confirmTv)
    ConfirmTextView mConfirmTextView;

    //连接猫盘最大等待时间
    private static final long ONLINE_MAXTIME = 60 * 1000;
    /**
     * Handler message codes; each reruns one polling step after its delay.
     */
    private static final int GET_LINK = 1;
    private static final int GET_CONTECT_STATE = 2;

    private String ip;
    private String sn;
    private String linkUrl;
    private String apiUrl;
    private String areacode;
    /**
     * Stays 2 when the intent has no from extra; it is only passed on to the failure screen.
     */
    private int from = 2;
    private boolean isScan2Bind;
    private boolean isBinding;
    /**
     * Start of the online check; connectState compares the clock against it to stop after
     * ONLINE_MAXTIME.
     */
    private long lastStateTime;

    /**
     * Created on the main thread, so the delayed retries run there and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The superclass dispatch runs first, then the switch reruns the step named by what;
            // unknown codes are ignored.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case GET_LINK:
                    getUrl();
                    break;
                case GET_CONTECT_STATE:
                    connectState();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_binding);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ip = intent.getStringExtra("ip");
        sn = intent.getStringExtra("sn");
        linkUrl = intent.getStringExtra("linkurl");
        apiUrl = intent.getStringExtra("apiurl");
        areacode = intent.getStringExtra("areacode");
        from = intent.getIntExtra("from", 2);
        isScan2Bind = intent.getBooleanExtra("isscan", false);
        // Only the operating panel of the shared layout is shown; the restart and init panels stay
        // hidden.
        wouldRestartLinear.setVisibility(View.GONE);
        initLinear.setVisibility(View.GONE);
        operateLinear.setVisibility(View.VISIBLE);
        operateTv.setText(R.string.catdrive_binding);
        operateTipTv.setText(R.string.catdrive_binding_tip);
        // The bind starts as soon as the screen opens; the confirm button only starts it again
        // when no chain is running.
        startBind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending retries are dropped so no poll starts after the screen is gone; requests already
        // sent are not cancelled here.
        mHandler.removeMessages(GET_LINK);
        mHandler.removeMessages(GET_CONTECT_STATE);
    }

    @OnClick(R.id.confirmTv)
    public void onViewClicked() {
        startBind();
    }

    private void startBind() {
        // A tap while a chain runs is ignored; both ways out of the chain, success in connectState
        // and bindFailed, clear the flag.
        if (isBinding) return;
        isBinding = true;
        // With no api url the link must be fetched first (step 1); when one was passed in, the
        // chain starts at step 2, bindinfo.
        if (TextUtils.isEmpty(apiUrl)) {
            bindState(1);
            getUrl();
        } else {
            bindInfo();
        }
    }

    /**
     * Shows step num of the bind on the progress panel.
     */
    private void bindState(int num) {
        formatTipTv.setVisibility(View.VISIBLE);
        formatTipTv.setText(getString(R.string.bindstate_show, num));
    }

    /**
     * Asks the center controller for the drive's link; polls every second until it is usable.
     */
    private void getUrl() {
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, new Gson().toJson(CatOperateUtils.gain_linkMap(sn, areacode, isScan2Bind)), new ConvertCallBack<ConvertBean<GainLinkBean>, GainLinkBean>() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(GainLinkBean data, Call call, Response response) {
                // An unusable link is not a failure: the request repeats 1000 ms later, with no
                // limit on attempts, until the link is usable or the request errors.
                if (data.isUseFull()) {
                    linkUrl = data.getLink_url();
                    apiUrl = data.getApi_url();
                    bindInfo();
                } else {
                    mHandler.sendEmptyMessageDelayed(GET_LINK, 1000);
                }
            }

            @Override
            protected void onNetRequestError(String code, ErrorBean error) {
                super.onNetRequestError(code, error);
                // Any network or server error ends the chain on the failure screen, after the base
                // callback's toast.
                bindFailed();
            }
        });
    }

    /**
     * The drive must answer bindinfo at its api_url with the sn being bound.
     */
    private void bindInfo() {
        bindState(2);
        Map<String, Object> send = new HashMap<>();
        send.put("method", "bindinfo");
        send.put("params", new HashMap<>());
        // Posted to the drive's own api url plus /oneapi/sys, not to the center; no error toast is
        // shown because every failure moves to the failure screen.
        NetUtil.getInstance().post_not_addsn(apiUrl + "/oneapi/sys", TAG, new Gson().toJson(send), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) {
                CatBindInfo catBindInfo = new Gson().fromJson(result, CatBindInfo.class);
                // A null reply, missing data or a serial other than the one being bound, such as a
                // different drive answering at that address, counts as failure.
                if (catBindInfo != null && catBindInfo.getData() != null && TextUtils.equals(catBindInfo.getData().getSn(), sn)) {
                    // The bind is saved before the online check, so it stays saved even if the
                    // drive never comes online and the failure screen opens.
                    saveBind();
                    bindState(3);
                    // The online window is measured from here, so the 5 s retries stop about 60 s
                    // later.
                    lastStateTime = System.currentTimeMillis();
                    connectState();
                } else {
                    bindFailed();
                }
            }

            @Override
            protected void onNetRequestError(String msg, ErrorBean errorBean) {
                super.onNetRequestError(msg, errorBean);
                bindFailed();
            }
        });
    }

    /**
     * Saves what a bound login saves, so the app now talks to this drive.
     */
    private void saveBind() {
        // FileManager.init below reads the session back from the settings, so it is kept there.
        if (!TextUtils.isEmpty(FileManager.session)) {
            SPUtils.saveString("session", FileManager.session);
        }
        // Both the in-memory serial and the saved copy are set, so this process and a later start
        // see the same drive.
        FileManager.catsn = sn;
        SPUtils.saveString("sn", sn);
        SPUtils.saveString("bind", "true");
        SPUtils.saveString("cat_area_code", areacode);
        SPUtils.saveString(CommonKey.LINK_URL(), linkUrl);
        SPUtils.saveString(CommonKey.API_URL(), apiUrl);
        // Marks the connection as outside the drive's own Wi-Fi, as the login screens do after
        // saving a bound drive.
        CommonUtil.setIsIneerWifi(false, "");
    }

    /**
     * Checks every 5 s that the drive is online, until ONLINE_MAXTIME passes.
     */
    private void connectState() {
        CatOperateUtils.getCatOnline(FileManager.userUrl, TAG, false, sn, new CatOperatInterface.getCatStatusCallback() {
            @Override
            public void onReturnSuccess(CatStatusBean.DataBean data) {
                // Only a positive online answer completes the bind.
                isBinding = false;
                startActivity(new Intent(mActivity, BindSuccessActivity.class));
                finish();
            }

            @Override
            public void onError(ErrorBean errorBean) {
                // With lastStateTime as zero, a failure at 58 s schedules one more check at 63 s;
                // the first failure after 60 s ends the bind, so the last check can start up to
                // about 65 s in.
                if (System.currentTimeMillis() - lastStateTime < ONLINE_MAXTIME) {
                    mHandler.sendEmptyMessageDelayed(GET_CONTECT_STATE, 5 * 1000);
                } else {
                    bindFailed();
                }
            }
        });
    }

    /**
     * The intent extras are passed on unchanged except the link and api urls, so a bind started
     * again with these extras begins at step 1, gain_link.
     */
    private void bindFailed() {
        isBinding = false;
        Intent intent = new Intent(mActivity, BindFailureActivity.class);
        intent.putExtra("ip", ip);
        intent.putExtra("sn", sn);
        intent.putExtra("areacode", areacode);
        intent.putExtra("from", from);
        intent.putExtra("isscan", isScan2Bind);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while binding, so the flow is not left half done.
        if (!isBinding) {
            super.onBackPressed();
        }
    }
}
