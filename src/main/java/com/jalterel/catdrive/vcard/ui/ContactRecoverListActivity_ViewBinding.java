/*
 * Connects ContactRecoverListActivity to its layout. Each view is looked up by id under a root
 * view, cast and assigned to the activity's field. Only the back button gets a listener, a
 * debounced one that calls onViewClicked. unbind clears every field and that listener, and throws
 * if run twice.
 */
package com.jalterel.catdrive.vcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.vcard.R;

public class ContactRecoverListActivity_ViewBinding implements Unbinder {
  private ContactRecoverListActivity target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131492890;

  @UiThread
  public ContactRecoverListActivity_ViewBinding(ContactRecoverListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactRecoverListActivity_ViewBinding(final ContactRecoverListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.app_back, "field 'appBack' and method 'onViewClicked'");
    target.appBack = Utils.castView(view, R.id.app_back, "field 'appBack'", ImageView.class);
    view2131492890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContactBackupEmptyTV = Utils.findRequiredViewAsType(source, R.id.mContactBackupEmptyTV, "field 'mContactBackupEmptyTV'", TextView.class);
    // Bound as a plain View, since checkEmpty only changes its visibility.
    target.mRecyclerViewInclude = Utils.findRequiredView(source, R.id.mRecyclerViewInclude, "field 'mRecyclerViewInclude'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRecoverListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBack = null;
    target.appTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mContactBackupEmptyTV = null;
    target.mRecyclerViewInclude = null;

    view2131492890.setOnClickListener(null);
    view2131492890 = null;
  }
}
