/*
 * Receives the WeChat SDK's payment result and turns it into on-screen feedback plus an app-wide
 * event. Both onCreate and onNewIntent hand the incoming intent to the IWXAPI, which calls back
 * onResp with the result. onResp maps the error code to a toast and a label, posts a
 * MiningPayMessage carrying that code on the default EventBus, and closes the activity.
 */
package com.jalterel.catdrive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.eventbus.MiningPayMessage;
import com.jalterel.catdrive.utils.CustomToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.WXPayEntryActivity";

    private IWXAPI api;
    private TextView tv_wxpayResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_pay_result);

        tv_wxpayResult = (TextView) findViewById(R.id.tv_wxpayResult);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // onResp writes to tv_wxpayResult, so the view is looked up before the intent is handled.
        api.handleIntent(getIntent(), this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest payment result when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // This raw string and code stay on screen only when errCode is none of 0, -1 or -2,
        // because those branches overwrite it.
        tv_wxpayResult.setText("errCode"+resp.errStr +"errCode"+ resp.errCode);

		int errCode = resp.errCode;
		if (errCode == 0) {
			CustomToast.makeText(WXPayEntryActivity.this, getString(R.string.wechat_pay_success)).show();
			tv_wxpayResult.setText(getString(R.string.wechat_pay_success));
		} else if (errCode == -1) {
			Log.d("fail", "-1 错误 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
			CustomToast.makeText(WXPayEntryActivity.this, getString(R.string.wechat_pay_fail)).show();
			tv_wxpayResult.setText(getString(R.string.wechat_pay_fail));
		} else if (errCode == -2) {
			CustomToast.makeText(WXPayEntryActivity.this, getString(R.string.wechat_pay_cancel)).show();
			tv_wxpayResult.setText(getString(R.string.wechat_pay_cancel));
		}
		// Posted for every code, including unhandled ones, so subscribers receive the raw
		// payStatus (for example -2 for a cancel) and must interpret it.
		MiningPayMessage miningPayMessage = new MiningPayMessage();
		miningPayMessage.payStatus = errCode;
		EventBus.getDefault().post(miningPayMessage);
		// Finishes after every response, whatever the code.
		WXPayEntryActivity.this.finish();
	}
}
