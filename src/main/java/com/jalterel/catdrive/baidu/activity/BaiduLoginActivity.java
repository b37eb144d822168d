/*
 * Runs the Baidu OAuth authorization-code sign-in inside a WebView. loadNetData opens the
 * authorize page. The WebViewClient passes every URL it sees to takeCode, which hands the first
 * code found to the presenter as a token request URL. The presenter answers through loginReturn,
 * getAccessTokenfailed or bindFailed, and each of them closes this screen. On success the Baidu
 * file list opens next. mCodeTaken is the state shared by both WebViewClient callbacks, and it
 * limits the exchange to once per screen.
 */
package com.jalterel.catdrive.baidu.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.bean.AccessTokenBean;
import com.jalterel.catdrive.baidu.mvp.BaiduLoginImpl;
import com.jalterel.catdrive.baidu.mvp.BaiduReturn;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.customtoast.CenterToast;
import com.jalterel.catdrive.router.ARouterUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Baidu sign-in (OAuth 2 authorization code): the Baidu page in a WebView returns a code, the code
 * is exchanged for a token, and BaiduLoginImpl binds the token to the drive.
 */
@Route(path = "/baidu/BaiduLoginActivity")
public class BaiduLoginActivity extends BaiduBaseActivity<BaiduLoginImpl> implements BaiduReturn.loginCallBack,
        View.OnClickListener {
    private static final String CLIENT_ID = "YOUR_BAIDU_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_BAIDU_CLIENT_SECRET";
    /**
     * The same redirect value goes into both the authorize and the token request, as OAuth
     * requires the two to match.
     */
    private static final String REDIRECT_URI = "oob";
    private static final String OAUTH_URL = "https://openapi.baidu.com/oauth/2.0";

    private WebView mWebView;
    /**
     * Set by the first takeCode that finds a code. Both WebViewClient callbacks can see the same
     * URL, and an OAuth code can be exchanged only once.
     */
    private boolean mCodeTaken = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_login;
    }

    @Override
    protected BaiduLoginImpl createPresenter() {
        return new BaiduLoginImpl(mActivity, this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.transporthead).setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        setProveHeight(findViewById(R.id.proveView), true);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Opened by BaiduServerCallBack when Baidu no longer accepts the saved token.
        if (getIntent().getBooleanExtra("isAuthenticationfailure", false)) {
            CenterToast.showCenterToast(mActivity, getString(R.string.baidu_authentication_failure));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.backImageView).setOnClickListener(this);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true when a code is found stops the WebView from loading that URL. Any
                // other URL gets the default handling.
                return takeCode(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loads started with loadUrl do not pass through shouldOverrideUrlLoading, so
                // finished pages are checked here too. mCodeTaken keeps this from repeating an
                // exchange that has already started.
                takeCode(url);
            }
        });
    }

    @Override
    protected void loadNetData() {
        // response_type=code asks Baidu for an authorization code rather than a token, with the
        // basic and netdisk scopes.
        mWebView.loadUrl(OAUTH_URL + "/authorize?response_type=code&client_id=" + CLIENT_ID
                + "&redirect_uri=" + REDIRECT_URI + "&scope=basic,netdisk&display=mobile");
    }

    /**
     * The page Baidu returns to after sign-in carries code=…; that code is exchanged once.
     */
    private boolean takeCode(String url) {
        // For a URL ending in ?code=abc this gives "abc". A URL without a code gives null, which
        // isEmpty treats like an empty string, so the page loads normally.
        String code = Uri.parse(url).getQueryParameter("code");
        if (mCodeTaken || TextUtils.isEmpty(code)) {
            return false;
        }
        // Set before the request goes out, so a callback that arrives while the request is running
        // does not start a second exchange.
        mCodeTaken = true;
        mPresenter.login(OAUTH_URL + "/token?grant_type=authorization_code&code=" + code + "&client_id=" + CLIENT_ID
                + "&client_secret=" + CLIENT_SECRET + "&redirect_uri=" + REDIRECT_URI, TAG);
        return true;
    }

    @Override
    public void loginReturn(AccessTokenBean bean) {
        // Success opens the file list by router path and closes the login screen, so back from the
        // list does not return here.
        ARouterUtils.start(mActivity, "/baidu/BaiduFileListActivity");
        finish();
    }

    @Override
    public void getAccessTokenfailed() {
        CenterToast.showCenterToast(mActivity, getString(R.string.baidu_login_failed));
        finish();
    }

    @Override
    public void bindFailed(ErrorBean errorBean) {
        // A null errorBean falls back to the generic login-failed text.
        CenterToast.showCenterToast(mActivity, errorBean == null ? getString(R.string.baidu_login_failed) : errorBean.getMsg());
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.backImageView) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView belongs to this activity and is destroyed here, before the activity's own
        // teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
