/*
 * Hosts a WebView under a title bar, loading one page chosen from the launch extras by getPageUrl
 * and titled by getPageTitle; subclasses replace those two hooks to show fixed pages. A
 * WebChromeClient drives the progress bar. A WebViewClient records main-frame load errors in
 * isLoadingError, and when the page finishes it swaps the page for a failure view that reloads
 * when tapped. Back steps through the page history before leaving, and the WebView is destroyed
 * with the activity.
 */
package com.jalterel.catdrive.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Web page with a title bar. The "title" extra names it. The page is the "url" extra (banners and
 * messages), the "shareUrl" extra for a link of "My shares" (flag "myshare"), or for the other
 * flags (terms of service, privacy policy, firmware help) the page of that name on the cloud's
 * html address, in the app's language.
 */
public class HtmlActivity extends APPBaseActivity {
    private CommTitleBar mTitleBar;
    private WebView webView;
    private ProgressBar mProgressBar;
    private View mLoadingFailed;
    /**
     * Set only by a main-frame error and cleared in onPageFinished, so each load is judged by its
     * own errors.
     */
    private boolean isLoadingError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        mTitleBar = findview(R.id.titleBar);
        webView = findview(R.id.webview);
        mProgressBar = findview(R.id.progressBar);
        mLoadingFailed = findview(R.id.mLoadingFailed);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        mLoadingFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                webView.reload();
            }
        });
        CharSequence title = getPageTitle();
        // Without a "title" extra the title bar keeps whatever text its layout gives it.
        if (title != null) {
            mTitleBar.setCommTitleText(title.toString());
        }

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Text zoom fixed at 100 percent keeps the page's own font size whatever the system font
        // scale, and wide viewport with overview mode makes a wide page fit the screen.
        setting.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once loading reaches 100 and shows for any lower value.
                mProgressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors in images, scripts or subframes leave the page visible; only a failed
                // top-level document switches to the failure view.
                if (request.isForMainFrame()) {
                    isLoadingError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed load keeps the failure view, which reloads the page when tapped.
                webView.setVisibility(isLoadingError ? View.GONE : View.VISIBLE);
                mLoadingFailed.setVisibility(isLoadingError ? View.VISIBLE : View.GONE);
                // Cleared here so the reload started from the failure view begins without the old
                // error.
                isLoadingError = false;
            }
        });
        webView.loadUrl(getPageUrl());
    }

    protected CharSequence getPageTitle() {
        return getIntent().getCharSequenceExtra("title");
    }

    protected String getPageUrl() {
        String flag = getIntent().getStringExtra("flag");
        // Example: flag "myshare" returns "shareUrl" even when "url" is set. Flag X with no "url"
        // gives pageOf(X). For any other flag, a non-empty "url" wins.
        if ("myshare".equals(flag)) {
            return getIntent().getStringExtra("shareUrl");
        }
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = pageOf(flag);
        }
        return url;
    }

    /**
     * The cloud's page of that name, such as FileUtil.Terms_service, in "cn" or "en".
     */
    protected static String pageOf(String name) {
        // Example: name "a" in a non-Chinese app gives centerhtml + "/a?language=en"; the name is
        // appended as given, with no encoding.
        return FileManager.centerhtml + "/" + name + "?language=" + (CommonUtil.IsLanguageChinese() ? "cn" : "en");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still holds it.
        webView.destroy();
        super.onDestroy();
    }
}
