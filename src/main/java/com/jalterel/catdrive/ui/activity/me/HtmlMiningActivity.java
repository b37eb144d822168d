/*
 * Shows a web page whose URL and title come from the launching intent, in a WebView with a
 * JavaScript bridge registered under the name "Android". The WebViewClient serves a few script and
 * stylesheet requests from the app's "js/" assets. It also switches between the page and a failure
 * view through the shared isLoadingError flag, and sends off-host or non-http links to other apps.
 * The WebChromeClient drives the progress bar and the title, and asks for camera permission before
 * opening an image picker; the picker's result comes back through onActivityResult to the stored
 * upload callback. When the URL equals FileManager.MINING_URL, it also checks for an app update
 * and fetches the device list, then either restarts into another activity or hands a reordered
 * list to the bridge.
 */
package com.jalterel.catdrive.ui.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.bean.AppUpdateLinkBean;
import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.SnListBean;
import com.jalterel.catdrive.bean.net.RespCheckAppUpdate;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.PermissionUtil;
import com.jalterel.catdrive.customdialog.SimpleDialogClick;
import com.jalterel.catdrive.projo.eventbus.AppUpdateMessage;
import com.jalterel.catdrive.projo.eventbus.NeedUpdateMessage;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.textreader.utils.ScreenUtils;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.UpdateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.OpenFiles;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.mining.MiningJS;
import com.jalterel.catdrive.view.widget.dialog.AppUpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife from R.layout.activity_html_mining. initData does all setup, and
 * the anonymous clients below act on the bound views and on the curUrl, needTitleBar and
 * isLoadingError fields.
 */
public class HtmlMiningActivity extends JacenBaseActivity implements View.OnClickListener {

    /**
     * Header bar. It is shown only when needTitleBar is true, or while the failure view is up.
     */
    @BindView(R.id.headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Failure view shown in place of the WebView after a main-page load error; tapping it reloads
     * the page through onViewClicked.
     */
    @BindView(R.id.mLoadingFailed)
    View mLoadingFailed;

    /**
     * Spacer that initData sizes to the status bar height when there is no title bar.
     */
    @BindView(R.id.proveView)
    View proveView;
    /**
     * Set by either onReceivedError overload and read and reset by onPageFinished, so one failure
     * affects only the next page-finished callback.
     */
    private boolean isLoadingError = false;
    /**
     * Read from the "needTitleBar" extra; when false, the header appears only while the failure
     * view is shown.
     */
    private boolean needTitleBar = false;


    /**
     * Created in initData after the empty-URL check; both file-chooser callbacks use it, so they
     * depend on initData having reached that point.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_html_mining);
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {

    }

    /**
     * Asks CatOperateUtils whether a newer app version exists and stores the outcome through
     * UpdateUtils. Every path (error, null bean, no update, link error, link success) posts
     * NeedUpdateMessage, so listeners can re-read the stored state. It is called only from
     * initData on the mining page.
     */
    public void CheckAppUpdate() {

        CatOperateUtils.CheckAppUpdate(TAG, HtmlMiningActivity.this, new CatOperatInterface.CheckAppUpdateCallback() {
            @Override
            public void onError() {
                UpdateUtils.setAppNotUpdate();
                EventBus.getDefault().post(new NeedUpdateMessage());
            }

            @Override
            public void onApp(boolean isupdate, boolean isMustUpdate, RespCheckAppUpdate.AppVersionBean appVersionBean) {
                // A missing version bean is handled the same as a failed check: the app is marked
                // as not needing an update.
                if (appVersionBean == null) {
                    UpdateUtils.setAppNotUpdate();
                    EventBus.getDefault().post(new NeedUpdateMessage());
                } else {
                    final String newappVer = appVersionBean.getVer();
                    final String updateLog;
                    // Chinese locales get the log from getLog; every other locale gets the one
                    // from getUs_log.
                    if (CommonUtil.IsLanguageChinese()) {
                        updateLog = appVersionBean.getLog();
                    } else {
                        updateLog = appVersionBean.getUs_log();
                    }
                    final AppUpdateMessage appUpdateMessage = new AppUpdateMessage();
                    appUpdateMessage.setNewcode(newappVer);
                    appUpdateMessage.setUpdateLog(updateLog);
                    // Stored first with only the version and log, then stored again in onSucess
                    // after the link, md5, size and needUpdate=true are added.
                    UpdateUtils.putAppUpdatemessage(appUpdateMessage);
                    if (isupdate) {
                        CatOperateUtils.getAPPUpdateLink(TAG, newappVer, new CatOperatInterface.getAppUpdateLinkCallback() {
                            @Override
                            public void onError() {
                                //---检测app最新版本发生异常
                                EventBus.getDefault().post(new NeedUpdateMessage());
                                UpdateUtils.setAppNotUpdate();
                            }

                            @Override
                            public void onSucess(AppUpdateLinkBean.DataBean appdatabean) {
                                appUpdateMessage.setDownloadLink(appdatabean.getDown_link());
                                appUpdateMessage.setMd5(appdatabean.getMd5());
                                appUpdateMessage.setTotalsizestring(appdatabean.getSize());
                                appUpdateMessage.setNeedUpdate(true);
                                UpdateUtils.putAppUpdatemessage(appUpdateMessage);


                                // Posted before the dialog check, so listeners hear about the
                                // update even when the dialog is suppressed.
                                EventBus.getDefault().post(new NeedUpdateMessage());


                                // When AppUpdateShow returns false for this version, the dialog is
                                // skipped; the cancel handler below is what stores a dismissed
                                // version under "lastappversion".
                                if (!UpdateUtils.AppUpdateShow(newappVer)) {
                                    LogUtils.LogE("==当前app版本已经点击x关闭:" + newappVer);
                                    return;
                                }

                                AppUpdateDialog appUpdateDialog = new AppUpdateDialog(HtmlMiningActivity.this);
                                // isMustUpdate comes from the outer onApp callback and is passed
                                // to the dialog with the version, log and download link.
                                appUpdateDialog.setMustUpdate(isMustUpdate).setNewappVer(newappVer).setNewappLog(updateLog).setDownloadlink(appdatabean.getDown_link());
                                appUpdateDialog.setDialogClick(new SimpleDialogClick() {
                                    @Override
                                    public void oncancel() {
                                        super.oncancel();
                                        // Saves the version the user dismissed under
                                        // "lastappversion".
                                        SPUtils.saveString("lastappversion", newappVer);
                                    }
                                });
                                appUpdateDialog.show();

                            }
                        });

                    } else {
                        //-- 没有更新
                        UpdateUtils.setAppNotUpdate();
                        EventBus.getDefault().post(new NeedUpdateMessage());
                    }


                }
            }
        });


    }


    /**
     * The callbacks read rxPermissions only when they fire, so building this client before
     * initData creates rxPermissions is fine.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        // Android 5
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returns true right away while the permission result arrives later; this commits the
            // method to calling filePathCallback once. On grant, it records a sensor event for the
            // current device and opens the chooser. On denial, it answers null so the WebView can
            // take later chooser requests, shows a toast and opens the app's settings screen.
            rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new Consumer<Boolean>() {

                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        SensorsUtils.catWebUploadPic(FileManager.getCatSn());
                        onenFileChooseImpleForAndroid(filePathCallback);
                    } else {
                        filePathCallback.onReceiveValue(null);
                        CustomToast.makeText(mActivity, R.string.needauthor_camera).show();
                        startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));
                    }
                }
            });


            return true;
        }


        @Override
        // Andoid 4.1+
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Same permission flow as above for the single-Uri callback; its result is routed back
            // through FILE_CHOOSER_RESULT_CODE.
            rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        SensorsUtils.catWebUploadPic(FileManager.getCatSn());
                        openFileChooserImpl(valueCallback);
                    } else {
                        valueCallback.onReceiveValue(null);
                        CustomToast.makeText(mActivity, R.string.needauthor_camera).show();
                        startActivity(PermissionUtil.getAppDetailSettingIntent(mActivity));
                    }
                }
            });


        }

        // A value of 100 hides the bar. Any lower value re-shows it if it was hidden and updates
        // it. For example, the sequence 10, 60, 100 shows the bar at 10, moves it to 60 and hides
        // it at 100, and a reload that reports 10 makes it visible again.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (mProgressBar != null) {
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (View.INVISIBLE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty titles are ignored, so the title set from the intent extra stays until the
            // page supplies a real one.
            if (!TextUtils.isEmpty(title)) {
                HtmlMiningActivity.this.setTitle(title);
            }
        }
    };

    /**
     * Created in initData and registered as "Android"; the device-list success callback calls
     * updateSnList on this instance.
     */
    MiningJS miningJS = null;
    private WebViewClient mWebViewClient = new WebViewClient() {


        // Serves assets/js/<jsname> as UTF-8. Names ending in "css" get text/css and everything
        // else gets application/javascript; for example, "mint-ui.css" maps to text/css from
        // js/mint-ui.css. If opening the asset throws, the error is logged and null is returned,
        // which makes WebView fetch the URL from the network as usual.
        private WebResourceResponse editResponse(String jsname) {
            LogUtils.i(TAG, "local jsName = " + jsname);
            WebResourceResponse webResourceResponse = null;
            try {
                if (jsname.endsWith("css")) {
                    webResourceResponse = new WebResourceResponse("text/css", "utf-8",
                            getAssets().open("js/" + jsname));
                } else {
                    webResourceResponse = new WebResourceResponse("application/javascript", "utf-8",
                            getAssets().open("js/" + jsname));
                }


            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "local jsName = " + jsname + ",errorMsg = " + e.getMessage());
            }


            return webResourceResponse;


        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // The string-URL overload acts only below API 21, where the WebResourceRequest
            // overload is not called. Matching is by URL suffix, so "vue-router.min.js" does not
            // match the "vue.min.js" test, but a URL with a query string such as "vue.min.js?v=2"
            // matches neither and is loaded from the network.
            if (Build.VERSION.SDK_INT < 21) {
                if (url != null && url.endsWith("axios.min.js")) {
                    return editResponse("axios.min.js");
                } else if (url != null && url.endsWith("mint-ui.css")) {
                    return editResponse("mint-ui.css");
                } else if (url != null && url.endsWith("mint-ui.min.js")) {
                    return editResponse("mint-ui.min.js");
                } else if (url != null && url.endsWith("vue.min.js")) {
                    return editResponse("vue.min.js");
                } else if (url != null && url.endsWith("vue-router.min.js")) {
                    return editResponse("vue-router.min.js");
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }


            return super.shouldInterceptRequest(view, url);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Same suffix table for API 21 and up, where WebView calls this overload with a
            // request object.
            if (Build.VERSION.SDK_INT >= 21) {

                String url = request.getUrl().toString();
                if (url != null && url.endsWith("axios.min.js")) {
                    return editResponse("axios.min.js");
                } else if (url != null && url.endsWith("mint-ui.css")) {
                    return editResponse("mint-ui.css");
                } else if (url != null && url.endsWith("mint-ui.min.js")) {
                    return editResponse("mint-ui.min.js");
                } else if (url != null && url.endsWith("vue.min.js")) {
                    return editResponse("vue.min.js");
                } else if (url != null && url.endsWith("vue-router.min.js")) {
                    return editResponse("vue-router.min.js");
                } else {
                    return super.shouldInterceptRequest(view, request);
                }

            }


            return super.shouldInterceptRequest(view, request);
        }


        /***
         * onReceivedError 用onPageFinished 去维护
         */

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Handled only from API 23 up, where this overload is delivered; older devices go
            // through the deprecated overload, so an error is not handled twice. Only main-frame
            // failures switch to the failure view, so a missing image or script leaves the page
            // showing.
            if (Build.VERSION.SDK_INT >= 23) {
                LogUtils.i(TAG, "onReceivedError errorCode = " + error.getErrorCode() + ",description = " + error.getDescription() + ",failingUrl = " + request.getUrl() + ",isForMainFrame = " + request.isForMainFrame());

                if (request.isForMainFrame()) {
                    mLoadingFailed.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    isLoadingError = true;
                    if (needTitleBar == false) {
                        headlayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Runs below API 23 only. This overload has no main-frame flag, so every error it
            // reports switches to the failure view.
            if (Build.VERSION.SDK_INT < 23) {
                LogUtils.i(TAG, "onReceivedError old errorCode  = " + errorCode + ",description = " + description + ",failingUrl = " + failingUrl);

                mLoadingFailed.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                isLoadingError = true;
                if (needTitleBar == false) {
                    headlayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.i(TAG, "onPageFinished isLoadingError = " + isLoadingError + ",url = " + url);

            try {
                // WebView still calls onPageFinished after an error, so the page is shown here
                // only if no error was flagged.
                if (!isLoadingError) {
                    webView.setVisibility(View.VISIBLE);
                    mLoadingFailed.setVisibility(View.GONE);
                    if (needTitleBar == false) {
                        headlayout.setVisibility(View.GONE);
                    }

                } else {
                    // Resetting the flag lets the next load start clean. For example, an error
                    // sets the flag, this branch shows the failure view and clears the flag, and a
                    // tap-to-reload that succeeds then takes the success branch.
                    isLoadingError = false;
                    webView.setVisibility(View.GONE);
                    mLoadingFailed.setVisibility(View.VISIBLE);
                    if (needTitleBar == false) {
                        headlayout.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i(TAG, "url = " + url);


            // A link counts as the app's own page when its host equals the host of curUrl, the URL
            // this activity was opened with.
            boolean ownPage = url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(curUrl).getHost());
            // Same-host http(s) links are loaded here with an explicit loadUrl. Because the method
            // always returns true, WebView never navigates on its own.
            if (!TextUtils.isEmpty(url) && url.startsWith("http") && ownPage) {
                view.loadUrl(url);
            } else {

                try {

                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // forbid launching activities without BROWSABLE category
                            intent.addCategory("android.intent.category.BROWSABLE");
                            // forbid explicit call
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= 15) {
                                intent.setSelector(null);
                            }
                            List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent, 0);
                            if (resolves.size() > 0) {
                                // A request code of -1 means no result is expected back.
                                startActivityIfNeeded(intent, -1);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }


                    }
                    // Reached for non-http schemes and for http links to other hosts. Both are
                    // handed to whatever app handles ACTION_VIEW, and if the launch throws, the
                    // third_app_uninstall toast is shown.
                    if (!url.startsWith("http") || !ownPage) {

                        try {
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(appIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.third_app_uninstall);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The SSL load waits on the user's choice: the continue button calls proceed and the
            // cancel button calls cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(HtmlMiningActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.continue_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.create().show();
        }
    };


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


    /**
     * The URL from the intent. It is the host reference in shouldOverrideUrlLoading and is
     * compared with MINING_URL in initData, onResume and onStop.
     */
    String curUrl;

    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {


        final String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        LogUtils.i(TAG, "url = " + url);

        curUrl = url;

        needTitleBar = getIntent().getBooleanExtra("needTitleBar", false);

        if (needTitleBar == false) {

            headlayout.setVisibility(View.GONE);
        } else {
            headlayout.setVisibility(View.VISIBLE);
        }

        if (!needTitleBar) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // With no title bar, from KitKat up the spacer gets the full width and the status
                // bar's height, with a dark background, so the page starts below it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) proveView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ScreenUtils.getStatusBarHeight();
                proveView.setLayoutParams(layoutParams);
                proveView.setBackgroundColor(Color.parseColor("#0b0b0b"));
            }


        } else {
            /***
             * 如果有顶部栏的时候
             */

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // With a title bar, the top padding of appLinear (when present) takes the status
                // bar height instead of the spacer.
                if (null != appLinear) {
                    appLinear.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);

                }
            }


        }


        setTitle(title);
        // A missing or empty URL shows a toast and finishes the activity. The return also skips
        // attaching the clients, so the file-chooser callbacks that need rxPermissions are never
        // wired up.
        if (TextUtils.isEmpty(url)) {
            showToast("请稍后再试");
            finish();
            return;
        }
        rxPermissions = new RxPermissions(this);


        miningJS = new MiningJS(this, webView);
        // WebView injects interfaces on the next page load, so registering before loadUrl lets the
        // first page see window.Android.
        webView.addJavascriptInterface(miningJS, "Android");


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A fixed 100% text zoom keeps the system font size from scaling page text.
        webSettings.setTextZoom(100);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, lets https pages load mixed content according to WebView's
            // compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The clients are attached before loadUrl so that interception, error handling and
        // progress apply to the first load.
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(mWebViewClient);
        webView.setDownloadListener(mDownloadListener);

        webView.loadUrl(url);


        // Only the mining page checks for app updates and fetches the device list.
        if (curUrl.equals(FileManager.MINING_URL)) {
            /**
             * 在挖矿界面
             */
            /**
             * 检测app是否需要升级
             */
            CheckAppUpdate();
            // Posts the JSON form of CatOperateUtils.catListMap() to FileManager.centercontroller.
            // enableShowToastOnError returns false, so failures show no toast, and onError only
            // delegates to the base class.
            NetUtil.getInstance().post(FileManager.centercontroller, TAG, new Gson().toJson(CatOperateUtils.catListMap()), new ConvertCallBack<ConvertBean<SnListBean>, SnListBean>() {


                @Override
                protected boolean enableShowToastOnError() {
                    return false;
                }

                @Override
                public void onNetRequestSuccess(SnListBean snListBean, Call call, Response response) {
                    boolean feedCatInPassFeed = false;
                    List<SnListBean.SnBeanDetail> cloudCatList = new ArrayList<>();
                    List<SnListBean.SnBeanDetail> unOpenCatList = new ArrayList<>();
                    List<SnListBean.SnBeanDetail> unCloudLoginCatList = new ArrayList<>();
                    // Devices with system_type 1 go to cloudCatList with openExploitNum set to 1.
                    // Others with init_status above 0 and is_admin 1 go to unCloudLoginCatList,
                    // and everything else goes to unOpenCatList.
                    for (SnListBean.SnBeanDetail detail : snListBean.getSnList()) {

                        if (detail.getCatDetail().getSystem_type() == 1) {
                            detail.getCatDetail().setOpenExploitNum(1);
                            cloudCatList.add(detail);
                        } else {
                            if (0 < detail.getCatDetail().getInit_status() && 1 == detail.getCatDetail().getIs_admin()) {
                                unCloudLoginCatList.add(detail);
                            } else {
                                unOpenCatList.add(detail);
                            }

                        }
                        // feedCatInPassFeed becomes true if any device is system_type 1 or has
                        // init_status above 0.
                        if (detail.getCatDetail().getSystem_type() == 1 || 0 < detail.getCatDetail().getInit_status()) {
                            feedCatInPassFeed = true;
                        }

                    }
                    // The two inserts at index 0 give the final order unopened, then
                    // uncloud-login, then cloud. For example, cloud [C], unCloudLogin [A] and
                    // unOpen [U] become [A, C] and then [U, A, C].
                    if (unCloudLoginCatList.size() > 0) cloudCatList.addAll(0, unCloudLoginCatList);
                    if (unOpenCatList.size() > 0) cloudCatList.addAll(0, unOpenCatList);


                    // When no device qualified but the list is not empty, the first device decides
                    // the next step. If its detail is useful, the current device's caches and
                    // database are cleared, that detail becomes the active device, and
                    // MainActivity restarts in a fresh task. Otherwise the caches are cleared, the
                    // database is closed and SplashActivity restarts in a fresh task.
                    if (!feedCatInPassFeed && snListBean.getSnList().size() > 0) {
                        CatDetailBean catDetailBean = snListBean.getSnList().
                                get(0).getCatDetail();
                        if (null != catDetailBean && catDetailBean.isUseful()) {
                            Dbutils.ClearCacheWithChangeCatDrive(HtmlMiningActivity.this);
                            Dbutils.clearDb(FileManager.getCatSn(), false);
                            try {
                                FileManager.catsn = "";
                                CommonUtil.initCatdetailCache(catDetailBean);
                                CommonUtil.setIsIneerWifi(false, "");
                                SystemClock.sleep(200);
                                finish();
                                Intent intent = new Intent(HtmlMiningActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            } catch (Exception e) {
                                LogUtils.LogE(e.getMessage());
                                e.printStackTrace();
                            }

                        } else {

                            Dbutils.ClearCache(HtmlMiningActivity.this, false, false);
                            Dbutils.closeDb();

                            Intent intent1 = new Intent(HtmlMiningActivity.this, SplashActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            finish();
                        }
                    } else {


                        // An empty list also resets to SplashActivity. Otherwise the ordered list
                        // goes to MiningJS's static setSnList, and the bridge instance is told to
                        // refresh.
                        if (snListBean.getSnList().size() == 0) {

                            Dbutils.ClearCache(HtmlMiningActivity.this, false, false);
                            Dbutils.closeDb();

                            Intent intent1 = new Intent(HtmlMiningActivity.this, SplashActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent1);
                            finish();
                        } else {
                            MiningJS.setSnList(cloudCatList, null);
                            miningJS.updateSnList();
                        }


                        // Runs after both branches above. A non-zero value under "StorageNum" plus
                        // the session reloads the page, and the value is then reset to 0, so each
                        // non-zero marker causes one reload.
                        int isCloudLgOut = SPUtils.getInt("StorageNum" + FileManager.session, 0);
                        if (0 != isCloudLgOut) {
                            webView.loadUrl(url);

                        }
                        SPUtils.saveInt("StorageNum" + FileManager.session, 0);

                    }
                }

                @Override
                protected void onError(Exception e) {
                    super.onError(e);
                }
            });
        }


    }

    private static List<SnListBean.SnBeanDetail> catList = null;


    private void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.select_picture));

        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
    }

    private Uri imageUri;
    /**
     * Each field holds a pending file-chooser callback until onActivityResult answers it and sets
     * it back to null.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Request codes 1 and 2 tell onActivityResult which stored callback the picked image belongs
     * to.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    public static final int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

    /**
     * Single-Uri variant: stores the callback and opens the same image picker under request code
     * 1.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.select_picture)), FILE_CHOOSER_RESULT_CODE);
    }

    @SuppressLint("NeedOnResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A canceled pick or a missing intent gives null, and so does an intent without data.
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // A result for a callback that is no longer pending is ignored.
                if (null == mUploadMessage) return;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                if (null == mUploadMessageForAndroid5) return;
                // The array callback gets a one-element array on success and an empty array
                // otherwise. For example, backing out of the picker gives RESULT_CANCELED, so
                // result is null and the callback gets new Uri[]{}.
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    mUploadMessageForAndroid5.onReceiveValue(uris);
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                mUploadMessageForAndroid5 = null;
                break;
        }
    }


    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {

        // Destroys the WebView after the base class's teardown; releaseWebViews sets the field to
        // null, so this null check covers that case.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    /*********
     * 内存释放
     **********/
    public synchronized void releaseWebViews() {
        // Detaches the WebView from its parent before destroying it, swallows any exception, and
        // sets the field to null. A second call, or onDestroy afterwards, then does nothing.
        if (webView != null) {
            try {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            } catch (Exception e) {

            }
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // When the WebView has history, back is handed to the page's goHistory('') function
        // instead of WebView.goBack, posted to the view's queue, and the key is consumed. Without
        // history, the key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {

            webView.post(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    webView.loadUrl("javascript:goHistory('')");

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mLoadingFailed})
    public void onViewClicked(View view) {
        // isFastClick debounces repeated taps. A reload runs through onReceivedError and
        // onPageFinished again, and those decide which view shows.
        if (UiUtlis.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mLoadingFailed:
                webView.reload();
                break;
        }
    }

    /**
     * Left empty, so a back press that reaches here does not finish the activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {

        // On the mining page, the screen is marked visible both in the static OpenFiles flag and
        // in preferences, before the base class resumes.
        if (curUrl.equals(FileManager.MINING_URL)) {
            OpenFiles.isOpenExploitActivity = true;
            SPUtils.saveBoolean("isOpenExploitActivity", true);
        }


        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {
        // Clears both visibility markers set in onResume when leaving the mining page.
        if (curUrl.equals(FileManager.MINING_URL)) {
            OpenFiles.isOpenExploitActivity = false;
            SPUtils.saveBoolean("isOpenExploitActivity", false);
        }


        super.onStop();
    }
}
