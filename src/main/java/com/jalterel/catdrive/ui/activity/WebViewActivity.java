package com.jalterel.catdrive.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URISyntaxException;
import java.util.List;

/**
 * The path lets callers open this screen through ARouter; they supply the "url" and "title" extras
 * that initData reads.
 */
@Route(path = "/AppAction/WebViewActivity")
public class WebViewActivity extends JacenBaseActivity implements View.OnClickListener {

    @BindView(R.id.include)
    View includeTitleView;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.mLoadingFailed)
    View mLoadingFailed;

    /**
     * Set by either onReceivedError overload for a main-frame failure, and read and cleared in
     * onPageFinished so the next load starts without it.
     */
    private boolean isLoadingError = false;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The layout must contain the include, webview, progressBar and mLoadingFailed ids,
        // because the binding looks each one up as required.
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void findViewById() {


    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
       includeTitleView.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        LogUtils.i(TAG, "url = " + url);
        setTitle(title);
        // A null or empty url extra gets a toast and finishes the screen.
        if (TextUtils.isEmpty(url)) {
            showToast("请稍后再试");
            finish();
        }
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode fits the page width to the screen;
        // LOAD_NO_CACHE makes each load fetch from the network.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixed at 100 so the system font-size setting does not rescale page text.
        setting.setTextZoom(100);

        // Applies from API 12 up; hides the on-screen zoom buttons as well as turning off built-in
        // zoom.
        if (Build.VERSION.SDK_INT > 11) {
            setting.setDisplayZoomControls(false);
        }

        // Remote WebView debugging is switched on only for debuggable builds on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载混合内容
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The clients and download listener are installed before loadUrl so the first load already
        // reports to them.
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(mWebViewClient);
        webView.setDownloadListener(mDownloadListener);
        webView.loadUrl(url);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                // At 100 the bar becomes INVISIBLE, which keeps its layout space; the next
                // progress below 100 shows it again before updating the value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A non-empty page title replaces the title passed in the intent; an empty one leaves
            // the current title.
            if (!TextUtils.isEmpty(title)){
                setTitle(title);
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload reports on API 23 and later. Only main-frame errors switch to the
            // placeholder, so a failed image or script leaves the page shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.i(TAG, "onReceivedError errorCode = " + error.getErrorCode() + ",description = " + error.getDescription()
                        + ",failingUrl = " + request.getUrl() + ",isForMainFrame = " + request.isForMainFrame());
                if (request.isForMainFrame()) {
                    mLoadingFailed.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    isLoadingError = true;
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Guarded to below API 23 so that on newer devices only the overload above acts. This
            // one has no main-frame information, so any error it receives shows the placeholder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogUtils.i(TAG, "onReceivedError old errorCode  = " + errorCode + ",description = " + description
                        + ",failingUrl = " + failingUrl);
                mLoadingFailed.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                isLoadingError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.i(TAG, "onPageFinished isLoadingError = " + isLoadingError + ",url = " + url);
            // Example: a failed load sets the flag, this branch is skipped, the placeholder stays
            // and the flag is reset; tapping the placeholder reloads, and with no error the page
            // becomes visible again.
            if (!isLoadingError) {
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }

                if (mLoadingFailed != null) {
                    mLoadingFailed.setVisibility(View.GONE);
                }
            } else {
                isLoadingError = false;
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }

                if (mLoadingFailed != null) {
                    mLoadingFailed.setVisibility(View.VISIBLE);
                }
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i(TAG, "url = " + url);
            // The prefix test matches both http and https.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) { //https
                // A url starting with the fixed callback prefix is not loaded. The full url goes
                // back to the caller in the "url" extra with RESULT_OK, so the caller must have
                // started this screen for a result.
                if (url.startsWith("http://callback.example/user/wyze/callback")) {   // the redirect_uri the login screen asks Wyze for
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    // Any other web link loads in this same view instead of opening an external
                    // browser.
                    view.loadUrl(url);
                }


            } else {
                try {
                    if (url.startsWith("intent://")) { // for intent
                        try {
                            Intent intent1 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent1.addCategory("android.intent.category.BROWSABLE");
                            intent1.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent1.setSelector(null);
                            }
                            List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent1, 0);
                            if (resolves.size() > 0) {
                                startActivityIfNeeded(intent1, -1);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!url.startsWith("http")) { // for other url
                        try {
                            // Other schemes such as tel: or mailto: go to ACTION_VIEW; if no app
                            // handles them, the exception is caught and a toast reports it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.third_app_uninstall);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true in every path means the WebView never loads a url on its own; web
            // links are loaded explicitly above.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.continue_, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * Downloads are not handled here; the url goes to ACTION_VIEW for another app, and a failure
     * is only logged.
     */
    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first walks the page history and only closes the screen once there is nothing to go
        // back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @OnClick({ R.id.mLoadingFailed})
    public void onViewClicked(View view) {
        // isFastClick filters rapid repeat taps, so one tap on the placeholder triggers a single
        // reload of the current page.
        if (!UiUtlis.isFastClick()) {
            switch (view.getId()) {

                case R.id.mLoadingFailed:
                    webView.reload();
                    break;
                default:
                    break;
            }

        }
    }




}
