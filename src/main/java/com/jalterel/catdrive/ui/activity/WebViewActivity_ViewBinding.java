/*
 * Binds WebViewActivity's four view fields from a root view and routes taps on the failure view to
 * onViewClicked. unbind clears every field again and may run only once.
 */
package com.jalterel.catdrive.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View loadingFailedView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so it must be created after the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // A required lookup throws if the id is missing from the layout, instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.mLoadingFailed, "field 'mLoadingFailed' and method 'onViewClicked'");
    target.mLoadingFailed = view;
    loadingFailedView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.includeTitleView = Utils.findRequiredView(source, R.id.include, "field 'includeTitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.mLoadingFailed = null;
    target.includeTitleView = null;

    // The click listener is removed so the view no longer refers to the activity.
    loadingFailedView.setOnClickListener(null);
    loadingFailedView = null;
  }
}
