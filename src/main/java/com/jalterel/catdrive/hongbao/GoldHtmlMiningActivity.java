/*
 * Shows a web page in a WebView with an ad frame over it. initData reads the "url" extra and
 * closes the screen when it is empty. Otherwise it builds GoldMiningJS around the WebView, hands
 * it the ad frame, exposes it to the page as "Android", sets up the WebView and loads the URL.
 * Links on the starting URL's host stay in the WebView, and every other link goes out as an
 * ACTION_VIEW intent. Back walks the WebView history before leaving, and the WebView is destroyed
 * with the screen.
 */
package com.jalterel.catdrive.hongbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.core.util.LogUtils;

/**
 * The red-packet web page: loads the "url" extra in a WebView with GoldMiningJS as its "Android"
 * bridge; the bridge shows its feed ad in the frame over the page.
 */
public class GoldHtmlMiningActivity extends JacenBaseActivity {

    private WebView webView;
    private ProgressBar mProgressBar;
    private FrameLayout mFrameAd;
    private GoldMiningJS goldMiningJS;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gold_html_mining);
    }

    @Override
    protected void findViewById() {
        webView = findview(R.id.webview);
        mProgressBar = findview(R.id.progressBar);
        mFrameAd = findview(R.id.gold_frameAd);
    }

    @Override
    protected void setListener() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        LogUtils.i(TAG, "url = " + url);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so nothing
        // below runs without a URL.
        if (TextUtils.isEmpty(url)) {
            showToast("请稍后再试");
            finish();
            return;
        }

        // The bridge gets the ad frame and is registered before loadUrl runs, so it is in place
        // for the page's first script.
        goldMiningJS = new GoldMiningJS(this, webView);
        goldMiningJS.setFrameLayoutBg(mFrameAd);
        webView.addJavascriptInterface(goldMiningJS, "Android");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A fixed 100 percent text zoom keeps the page's text size apart from the system font
        // scale.
        webSettings.setTextZoom(100);
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // While loading, the bar is shown and moved (a value of 40 sets it to 40); at 100
                // it is hidden but keeps its layout space.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The extra is read again for the starting host: a link stays in the WebView only
                // when its scheme starts with "http" and its host equals that host.
                if (url.startsWith("http") && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    return false;
                }
                // Other hosts and schemes (weixin://, alipays://, …) are handed to the app that takes them.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.third_app_uninstall);
                }
                // Both branches return true, so the WebView never loads a link it handed off, even
                // when no app could take it.
                return true;
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Back from another screen (account, reward video): the page reloads its data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        GoldMiningJS.updateView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the screen only when the WebView has no history left to step back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
