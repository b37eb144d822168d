/*
 * Binds the activity's annotated fields to views looked up by id under a root view and routes
 * clicks on back, restore and the loading overlay to onViewClicked. Each required lookup throws if
 * the id is missing or has the wrong type, and the quoted field names are used only in that error
 * message. The three clickable views are also kept in fields so that unbind can remove their
 * listeners. unbind then nulls every bound field on the activity and can run only once.
 */
package com.jalterel.catdrive.vcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.custom.ContactNavigation;

public class ContactVCardDetailListActivity_ViewBinding implements Unbinder {
  private ContactVCardDetailListActivity target;

  private View appBackView;

  private View mRecoverTVView;

  private View mContactRecoverLoadingRLView;

  @UiThread
  public ContactVCardDetailListActivity_ViewBinding(ContactVCardDetailListActivity target) {
    // Uses the window's decor view as the root, so this constructor is only valid after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactVCardDetailListActivity_ViewBinding(final ContactVCardDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.app_back, "field 'appBack' and method 'onViewClicked'");
    target.appBack = Utils.castView(view, R.id.app_back, "field 'appBack'", ImageView.class);
    appBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked runs its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContactNavigation = Utils.findRequiredViewAsType(source, R.id.mContactNavigation, "field 'mContactNavigation'", ContactNavigation.class);
    view = Utils.findRequiredView(source, R.id.mRecoverTV, "field 'mRecoverTV' and method 'onViewClicked'");
    target.mRecoverTV = Utils.castView(view, R.id.mRecoverTV, "field 'mRecoverTV'", TextView.class);
    mRecoverTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSyncAnimIV = Utils.findRequiredViewAsType(source, R.id.mSyncAnimIV, "field 'mSyncAnimIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mContactRecoverLoadingRL, "field 'mContactRecoverLoadingRL' and method 'onViewClicked'");
    target.mContactRecoverLoadingRL = Utils.castView(view, R.id.mContactRecoverLoadingRL, "field 'mContactRecoverLoadingRL'", RelativeLayout.class);
    mContactRecoverLoadingRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactRecoverPercentTV = Utils.findRequiredViewAsType(source, R.id.mContactRecoverPercentTV, "field 'mContactRecoverPercentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactVCardDetailListActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later call hits the check above even if the
    // rest of this method throws.
    this.target = null;

    target.appLinear = null;
    target.appBack = null;
    target.appTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mContactNavigation = null;
    target.mRecoverTV = null;
    target.mSyncAnimIV = null;
    target.mContactRecoverLoadingRL = null;
    target.mContactRecoverPercentTV = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    appBackView.setOnClickListener(null);
    appBackView = null;
    mRecoverTVView.setOnClickListener(null);
    mRecoverTVView = null;
    mContactRecoverLoadingRLView.setOnClickListener(null);
    mContactRecoverLoadingRLView = null;
  }
}
