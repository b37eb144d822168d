/*
 * Wires MiningActivity's annotated fields and click method to its layout. The constructor finds
 * each required view, stores it on the activity, and sends clicks on the operation button through
 * a debouncing listener to onViewClicked. unbind undoes this.
 */
package com.jalterel.catdrive.view.activity.mining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class MiningActivity_ViewBinding implements Unbinder {
  private MiningActivity target;

  private View miningOperationStrategyBtnView;

  @UiThread
  public MiningActivity_ViewBinding(MiningActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiningActivity_ViewBinding(final MiningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.miningOperationStrategyBtn, "field 'miningOperationStrategyBtn' and method 'onViewClicked'");
    target.miningOperationStrategyBtn = Utils.castView(view, R.id.miningOperationStrategyBtn, "field 'miningOperationStrategyBtn'", TextView.class);
    miningOperationStrategyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tiptv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiningActivity target = this.target;
    // Calling unbind a second time throws. The button view is held in its own field so its
    // listener can still be removed after the activity's field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miningOperationStrategyBtn = null;
    target.tipTv = null;

    miningOperationStrategyBtnView.setOnClickListener(null);
    miningOperationStrategyBtnView = null;
  }
}
