/*
 * Wires MiningBatchPayListActivity's six annotated views and its shared click method to the
 * layout. The title, list, total and header views are only looked up and cast. The count view and
 * select-all button are stored and also given debouncing listeners that call onViewClicked. The
 * back view only gets a listener. unbind clears the fields and listeners in one pass.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class MiningBatchPayListActivity_ViewBinding implements Unbinder {
  private MiningBatchPayListActivity target;

  private View mMiningPayCountTVView;

  private View moreBtnView;

  private View appBackView;

  @UiThread
  public MiningBatchPayListActivity_ViewBinding(MiningBatchPayListActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiningBatchPayListActivity_ViewBinding(final MiningBatchPayListActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMiningPayTotalTV = Utils.findRequiredViewAsType(source, R.id.mMiningPayTotalTV, "field 'mMiningPayTotalTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMiningPayCountTV, "field 'mMiningPayCountTV' and method 'onViewClicked'");
    target.mMiningPayCountTV = Utils.castView(view, R.id.mMiningPayCountTV, "field 'mMiningPayCountTV'", TextView.class);
    mMiningPayCountTVView = view;
    // The debouncing wrapper forwards each accepted click to the single onViewClicked, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClicked'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", TextView.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appLinear = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'appLinear'", LinearLayout.class);
    // The back view has a click binding but no field on the activity, so only this class keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.app_back, "method 'onViewClicked'");
    appBackView = view;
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
    MiningBatchPayListActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.mRecyclerView = null;
    target.mMiningPayTotalTV = null;
    target.mMiningPayCountTV = null;
    target.moreBtn = null;
    target.appLinear = null;

    // Listeners are removed through the references held here, because the activity's fields were
    // just set to null.
    mMiningPayCountTVView.setOnClickListener(null);
    mMiningPayCountTVView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    appBackView.setOnClickListener(null);
    appBackView = null;
  }
}
