/*
 * Connects the five @BindView fields of ShareDetailActivity to their views when ButterKnife.bind
 * runs, and clears them again in unbind. The one-argument constructor searches the window's decor
 * view, the two-argument one any given root; each lookup throws if the id is missing or the view
 * has another type.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.view.widget.ShareDetailBottomLayout;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is what appears in the exception message when the view cannot
    // be found.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommTitleBar.class);
    target.gvShareDetail = Utils.findRequiredViewAsType(source, R.id.gv_share_detail, "field 'gvShareDetail'", GridView.class);
    target.activityShareDetail = Utils.findRequiredViewAsType(source, R.id.activity_share_detail, "field 'activityShareDetail'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.sharedetailLayout, "field 'mBottomLayout'", ShareDetailBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    // A second unbind throws instead of passing silently; target is nulled right after this check
    // so that any later call fails it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.gvShareDetail = null;
    target.activityShareDetail = null;
    target.tvEmpty = null;
    target.mBottomLayout = null;
  }
}
