/*
 * There are two ways in. With one drive, the price comes from "pay_price". With a batch, the total
 * is passed in. Either way the drive sns are gathered into sns. A click sends "pay_order". The
 * reply is turned into a WeChat PayReq, and its prepayid is kept only once the SDK accepts it. The
 * later MiningPayMessage is checked with "pay_status" against that prepayid before the paid path
 * is taken. prepayid is the shared state linking the pay request, the event and the status check.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.PayCatDriveList;
import com.jalterel.catdrive.bean.net.ReqParamsMiningPayStatus;
import com.jalterel.catdrive.bean.net.ReqParamsSN;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.bean.net.base.RespPayPriceData;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.eventbus.MiningPayMessage;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Pays the mining upgrade of one drive ("sn" extra, price asked from the server) or of the drives
 * picked in MiningBatchPayListActivity ("snList" and "totalPrice"). The order is paid with WeChat
 * Pay; WXPayEntryActivity posts the result as a MiningPayMessage, and a reported success is only
 * taken once the server confirms the order as paid. With "miningUpdate" a paid order goes on to
 * the update animation, otherwise to MiningPayStatusActivity.
 */
public class MiningPayActivity extends JacenBaseActivity {

    private TextView mMiningPayTotalTV;
    private TextView mMiningPayBtn;

    /**
     * Created in initData and reused by payOrder; it must exist before the first click.
     */
    private IWXAPI api;
    /**
     * Holds one sn in single mode and every picked sn in batch mode; getPrice and checkPayStatus
     * read only the first entry.
     */
    private ArrayList<String> sns = new ArrayList<>();
    /**
     * Picks the titles, and whether a paid order leads to the update animation or to the status
     * page.
     */
    private boolean miningUpdate;
    /**
     * Order sent to WeChat; null until one is, so results of other orders are ignored.
     */
    private String prepayid;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining_pay);
    }

    @Override
    protected void findViewById() {
        mMiningPayTotalTV = findview(R.id.mMiningPayTotalTV);
        mMiningPayBtn = findview(R.id.mMiningPayBtn);
    }

    @Override
    protected void setListener() {
        mMiningPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Drops rapid repeat clicks, so a double tap does not send "pay_order" twice and
                // create two orders.
                if (UiUtlis.isFastClick()) {
                    return;
                }
                payOrder();
            }
        });
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Missing extra means false: the plain mining flow.
        miningUpdate = getIntent().getBooleanExtra("miningUpdate", false);
        setTitle(miningUpdate ? R.string.mining_update : R.string.mining);

        // The list is only used to collect sns; its presence alone chooses batch mode over single
        // mode.
        List<PayCatDriveList> snList = (List<PayCatDriveList>) getIntent().getSerializableExtra("snList");
        if (snList != null) {
            for (PayCatDriveList catDrivePay : snList) {
                sns.add(catDrivePay.getSn());
            }
            // The double is rounded to two places and shown through float. For example, 20.0
            // becomes 20.00, then 20.0, shown as "20.0". 12.345 is really stored as 12.3449…, so
            // it rounds to "12.34". A missing totalPrice shows "0.0".
            showTotal(String.valueOf(new BigDecimal(getIntent().getDoubleExtra("totalPrice", 0))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
        } else {
            // Single mode shows no total until the "pay_price" reply arrives, and nothing if that
            // reply has no data.
            sns.add(getIntent().getStringExtra("sn"));
            getPrice();
        }
    }

    private void showTotal(String price) {
        // The formatted string goes through Html.fromHtml, so markup in the format is rendered
        // rather than shown as text.
        mMiningPayTotalTV.setText(Html.fromHtml(getString(R.string.mining_batchpay_total, price)));
    }

    /**
     * "pay_price" for the one drive.
     */
    private void getPrice() {
        ReqParamsSN params = new ReqParamsSN();
        params.session = FileManager.session;
        params.sn = sns.get(0);
        BaseReq req = new BaseReq();
        req.method = "pay_price";
        req.params = params;
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, JSON.toJSONString(req), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {
                // fastjson parses the reply using the generic Type taken from a Gson TypeToken,
                // which keeps RespPayPriceData as the type of data.
                BaseResp<RespPayPriceData> respData = JSON.parseObject(data, new TypeToken<BaseResp<RespPayPriceData>>() {
                }.getType());
                // A reply without data leaves the total unchanged instead of failing.
                if (respData.data != null) {
                    showTotal(respData.data.price);
                }
            }
        });
    }

    /**
     * "pay_order" for the drives; the reply carries the WeChat pay request, which is sent to the
     * WeChat app. A request that the SDK refuses shows the not-paid state.
     */
    private void payOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("session", FileManager.session);
        params.put("sns", sns);
        BaseReq req = new BaseReq();
        req.method = "pay_order";
        req.params = params;
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, JSON.toJSONString(req), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {
                // A reply with no "data" object makes getJSONObject throw, and that JSONException
                // leaves this method.
                JSONObject json = new JSONObject(data).getJSONObject("data");
                PayReq request = new PayReq();
                // optString yields "" for a missing key, so an incomplete reply still builds a
                // PayReq.
                request.appId = json.optString("appid");
                request.partnerId = json.optString("partnerid");
                request.prepayId = json.optString("prepayid");
                request.nonceStr = json.optString("noncestr");
                request.timeStamp = json.optString("timestamp");
                request.packageValue = json.optString("package");
                request.sign = json.optString("sign");
                // The app is registered again before every send.
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Only a request the SDK accepted records prepayid. Until then onEvent ignores
                // results, so a stray MiningPayMessage cannot start a status check.
                if (api.sendReq(request)) {
                    prepayid = request.prepayId;
                } else {
                    showPayStatus(false);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. payStatus 0 is the client-side success, which still needs the
     * server check; any other value goes straight to the not-paid state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MiningPayMessage payMessage) {
        // With no order sent by this screen, results meant for other orders are dropped here.
        if (prepayid == null) {
            return;
        }
        if (payMessage.payStatus == 0) {
            checkPayStatus();
        } else {
            showPayStatus(false);
        }
    }

    /**
     * "pay_status" of the order: only a true result counts as paid; an unpaid or unknown order
     * (-48002 / -48003) shows the not-paid state.
     */
    private void checkPayStatus() {
        ReqParamsMiningPayStatus params = new ReqParamsMiningPayStatus();
        params.session = FileManager.session;
        // Only the first drive's sn is sent with the prepayid, in batch mode as well.
        params.sn = sns.get(0);
        params.prepayid = prepayid;
        BaseReq req = new BaseReq();
        req.method = "pay_status";
        req.params = params;
        NetUtil.getInstance().post(FileManager.centercontroller, TAG, JSON.toJSONString(req), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            protected void onNetRequestError(String error, ErrorBean errorBean) {
                super.onNetRequestError(error, errorBean);
                // Any request error is shown as not paid, and prepayid stays set, so a later
                // result for the same order is still checked.
                showPayStatus(false);
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {
                // Cleared first, so repeated results for this order are ignored from now on.
                prepayid = null;
                if (miningUpdate) {
                    // The true argument closes this screen, as the paid branch of showPayStatus
                    // does.
                    UiUtlis.intentUI(MiningPayActivity.this, MiningUpdateAnimActivity.class, null, true);
                } else {
                    showPayStatus(true);
                }
            }
        });
    }

    /**
     * A paid order closes this screen; an unpaid one keeps it under the status page to pay again.
     */
    private void showPayStatus(boolean status) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("status", status);
        bundle.putBoolean("miningUpdate", miningUpdate);
        // status doubles as the close flag. Paid (true) finishes this screen. Not paid (false)
        // leaves it underneath, so the status page's "pay again" button, which calls finish,
        // returns here with sns still loaded.
        UiUtlis.intentUI(this, MiningPayStatusActivity.class, bundle, status);
    }
}
