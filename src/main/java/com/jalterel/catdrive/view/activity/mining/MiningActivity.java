/*
 * Sets this mining screen's tip text and button label from the open state passed in by the screen
 * that launched it, and sends the button to a web page shown in HtmlMiningActivity. initData reads
 * the "url" and "state" extras once into fields, and onViewClicked later uses them to pick the
 * target. checkMCode posts a code check while a blocking dialog is shown, and moves on to
 * MiningPayActivity if the check passes.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.net.ReqParamsMiningMCode;
import com.jalterel.catdrive.core.http.vo.BaseReq;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.enums.MiningOpenType;
import com.jalterel.catdrive.ui.activity.me.HtmlMiningActivity;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MiningActivity extends JacenBaseActivity {


    /**
     * Filled from the "url" extra in initData; only the JD branch of onViewClicked opens it.
     */
    private String url;
    /**
     * The JD default is overwritten in initData by whatever MiningOpenType.fromType returns for
     * the "state" extra.
     */
    private MiningOpenType state = MiningOpenType.JD;

    @BindView(R.id.miningOperationStrategyBtn)
    TextView miningOperationStrategyBtn;
    @BindView(R.id.tiptv)
    TextView tipTv;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mining);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        state = MiningOpenType.fromType(getIntent().getStringExtra("state"));

        setTitle(R.string.mining);
        // Calling equals on the constant means a null state cannot throw here; it simply falls
        // into the else branch, as every state other than PAY does.
        if (MiningOpenType.PAY.equals(state)) {
            tipTv.setText(R.string.mining_tip4);
            miningOperationStrategyBtn.setText(R.string.mining_text8);
        } else {
            tipTv.setText(R.string.mining_tip1);
            miningOperationStrategyBtn.setText(R.string.buycatdrive_mining);
        }
    }

    @OnClick({R.id.miningOperationStrategyBtn})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mCodeGetTV:
            case R.id.mMiningStrategyTV:
                bundle.putString("url", FileManager.MINING_STRATEGY_URL);
                bundle.putString("title", getString(R.string.mining_text8));
                UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                break;
            case R.id.miningOperationStrategyBtn:

                // JD opens the passed-in url with a title bar requested, then finishes so Back
                // does not return here. Other states open the fixed strategy page and leave this
                // screen on the stack.
                if (MiningOpenType.JD.equals(state)) {
                    bundle.putString("url", url);
                    bundle.putBoolean("needTitleBar", true);
                    UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                    finish();

                } else {
                    bundle.putString("url", FileManager.MINING_STRATEGY_URL);
                    bundle.putString("title", getString(R.string.mining_text8));
                    UiUtlis.intentUI(this, HtmlMiningActivity.class, bundle, false);
                }
                break;
        }
    }


    /**
     * Builds the params from the FileManager session, the serial number kept in preferences under
     * "sn", and the given code. It wraps them in a request whose method is "validity" and posts it
     * as JSON to FileManager.centersys.
     */
    private void checkMCode(String mCode) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showTitle(R.string.mining_text12);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ReqParamsMiningMCode req = new ReqParamsMiningMCode();
        req.session = FileManager.session;
        req.sn = SPUtils.getString("sn");
        req.code = mCode;
        BaseReq req1 = new BaseReq();
        req1.method = "validity";
        req1.params = req;
        NetUtil.getInstance().post(FileManager.centersys, JSON.toJSONString(req1), new CallBack() {
            @Override
            protected boolean enableShowToastOnError() {
                return true;
            }

            @Override
            protected void onNetRequestError(String error, ErrorBean errorBean) {
                // The dialog cannot be cancelled by the user, so each callback path has to dismiss
                // it or it stays on screen.
                super.onNetRequestError(error, errorBean);
                loadingDialog.dismiss();
            }

            @Override
            public void onNetRequestSuccess(String data, Call call, Response response) throws Exception {
                loadingDialog.dismiss();
                // The Gson TypeToken only supplies a reflect Type for fastjson to parse against. A
                // true result opens MiningPayActivity with the same serial number; otherwise the
                // error is shown as "[code]message".
                BaseResp respData = (BaseResp) JSON.parseObject(data, new TypeToken<BaseResp>() {
                }.getType());
                if (respData.result) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", SPUtils.getString("sn"));
                    UiUtlis.intentUI(MiningActivity.this, MiningPayActivity.class, bundle, true);
                } else {
                    showToast("[" + respData.error.getCode() + "]" + respData.error.getRealMsg());
                }
            }
        });
    }

}
