/*
 * Connects CameraListActivity's views and click handlers with ButterKnife. The constructor looks
 * up each required view in the source, stores it in the activity's fields, and routes clicks on
 * four of them to onViewClicked through debouncing listeners. unbind clears those fields and
 * detaches the listeners, and works only once.
 */
package com.jalterel.catdrive.camerareplay.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.camerareplay.R;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;

public class CameraListActivity_ViewBinding implements Unbinder {
  private CameraListActivity target;

  /**
   * These keep the four clickable views so unbind can remove their listeners, including the two
   * that have no activity field.
   */
  private View view2131492890;
  private View view2131492967;
  private View view2131492891;
  private View view2131493017;

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraListActivity_ViewBinding(final CameraListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.app_title, "field 'appTitle' and method 'onViewClicked'");
    target.appTitle = Utils.castView(view, R.id.app_title, "field 'appTitle'", TextView.class);
    view2131492891 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", PullableRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", PullToRefreshLayout.class);
    target.iconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'iconMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'moreFL' and method 'onViewClicked'");
    target.moreFL = Utils.castView(view, R.id.more, "field 'moreFL'", FrameLayout.class);
    view2131493017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCameraEmptyRL = Utils.findRequiredViewAsType(source, R.id.mCameraEmptyRL, "field 'mCameraEmptyRL'", RelativeLayout.class);
    target.mCameraEmptyIV = Utils.findRequiredViewAsType(source, R.id.mCameraEmptyIV, "field 'mCameraEmptyIV'", ImageView.class);
    // app_back and mCameraAddCameraTV are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    view2131492890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCameraAddCameraTV, "method 'onViewClicked'");
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraListActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.appLinear = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.iconMore = null;
    target.moreFL = null;
    target.mCameraEmptyRL = null;
    target.mCameraEmptyIV = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131492891.setOnClickListener(null);
    view2131492891 = null;
    view2131493017.setOnClickListener(null);
    view2131493017 = null;
    view2131492890.setOnClickListener(null);
    view2131492890 = null;
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
  }
}
