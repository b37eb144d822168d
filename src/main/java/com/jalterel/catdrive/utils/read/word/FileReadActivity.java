/*
 * Shows a document file in a WebView, and downloads it first when the local copy is not usable.
 * The base activity drives the flow through the callback from getReturnCallback. continueExcute
 * either opens mFile at once or calls downLoadFile, and a finished download feeds the new file
 * into loadFile. loadFile picks its source from the "loadHtml" intent extra. Any failure along the
 * way swaps the loading view for the failed view, and tapping that view starts the download again.
 */
package com.jalterel.catdrive.utils.read.word;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.activity.ViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class FileReadActivity extends ViewActivity implements View.OnClickListener {
    private FR fr = null;
    private boolean loadHtml = false;
    public int screenWidth;
    public WebView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setType(1);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each hook runs the base callback first and then adds this screen's reaction.
     */
    protected OnGetFileReturn getReturnCallback() {
        return new SimpleOnGetFileReturn() {
            public void continueExcute() {
                super.continueExcute();
                if (FileUtil.isUsefulFile_OpenFile(FileReadActivity.this.mFile)) {
                    FileReadActivity.this.loadFile();
                } else {
                    FileReadActivity.this.downLoadFile();
                }
            }

            public void downLoadSuccess(File dest) {
                super.downLoadSuccess(dest);
                // The downloaded file replaces mFile only if it passes the usability check;
                // otherwise mFile is left unchanged and the failure view is shown.
                if (FileUtil.isUsefulFile_OpenFile(dest)) {
                    FileReadActivity.this.mFile = dest;
                    FileReadActivity.this.loadFile();
                    return;
                }
                FileReadActivity.this.LogE("加载失败：" + FileReadActivity.this.mBeanFile);
                FileReadActivity.this.OpenError();
            }

            public void downloadProgress(long max, long pro, float speed, long speedtime) {
                super.downloadProgress(max, pro, speed, speedtime);
                // On every progress tick the loading view is shown and the failure view hidden, so
                // a retry started from the failure view turns back into a loading state.
                FileReadActivity.this.loadingView.setVisibility(View.VISIBLE);
                FileReadActivity.this.failedView.setVisibility(View.GONE);
            }

            public void openError() {
                super.openError();
                FileReadActivity.this.OpenError();
            }
        };
    }

    private void loadFile() {
        try {
            this.loadHtml = getIntent().getBooleanExtra("loadHtml", false);
            if (this.loadHtml) {
                String url = "file://" + this.mFile.getAbsolutePath();
                this.view.loadUrl(url);
            } else {
                this.fr = new FR(this.mFile.getAbsolutePath());
                this.view.loadUrl(this.fr.returnPath);
            }
            this.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE(this.mBeanFile + ":加载失败:" + this.mFile, e);
            OpenError();
        }
    }

    protected int getContentViewId() {
        return R.layout.load_view_activity;
    }

    private void OpenError() {
        this.loadingView.setVisibility(View.GONE);
        this.failedView.setVisibility(View.VISIBLE);
    }

    protected void initView() {
        this.view = (WebView) findViewById(R.id.wv_view);
        WebSettings webSettings = this.view.getSettings();
        this.view.getSettings().setBuiltInZoomControls(true);
        this.view.getSettings().setUseWideViewPort(true);
        this.view.getSettings().setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        this.view.requestFocusFromTouch();
        // Pinch zoom stays enabled from the settings above, while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Holds text scale at 100 percent so the system font size setting does not enlarge the
        // page text.
        webSettings.setTextZoom(100);
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth() - 10;
        this.view.setWebViewClient(new WebViewClient() {
            // Returning true for every request stops the page from navigating when a link inside
            // the document is tapped.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
    }

    protected void initListener() {
        this.failedView.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Only the view with id ll_open_failed reacts, by restarting the download; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.ll_open_failed:
                downLoadFile();
                return;
            default:
                return;
        }
    }

    protected void onDestroy() {
        // The WebView is emptied and destroyed after the base teardown so it is not kept alive
        // past the activity.
        super.onDestroy();
        this.view.removeAllViews();
        this.view.destroy();
    }
}
