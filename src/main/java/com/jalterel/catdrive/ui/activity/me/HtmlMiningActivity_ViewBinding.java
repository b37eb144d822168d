/*
 * Connects HtmlMiningActivity's view fields to the views of a layout and forwards clicks on the
 * loading-failed view to its onViewClicked. The constructor fills the fields; unbind clears them
 * and the listener, and may run only once.
 */
package com.jalterel.catdrive.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

/**
 * Binds the views of HtmlMiningActivity and routes the loading-failed view's clicks to onViewClicked.
 */
public class HtmlMiningActivity_ViewBinding implements Unbinder {
  private HtmlMiningActivity target;

  private View mLoadingFailedView;

  @UiThread
  public HtmlMiningActivity_ViewBinding(HtmlMiningActivity target) {
    // Without a given root, views are looked up from the activity's window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlMiningActivity_ViewBinding(final HtmlMiningActivity target, View source) {
    this.target = target;

    View view;
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.mLoadingFailed, "field 'mLoadingFailed' and method 'onViewClicked'");
    target.mLoadingFailed = view;
    // Kept apart from the target's field so unbind can still detach the listener after that field
    // is nulled.
    mLoadingFailedView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proveView = Utils.findRequiredView(source, R.id.proveView, "field 'proveView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlMiningActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlayout = null;
    target.webView = null;
    target.mProgressBar = null;
    target.mLoadingFailed = null;
    target.proveView = null;

    mLoadingFailedView.setOnClickListener(null);
    mLoadingFailedView = null;
  }
}
