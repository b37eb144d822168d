/*
 * Binds BindSuccessActivity's next-step text and root layout from a root view, and routes clicks
 * on the text to onViewClicked through ButterKnife's DebouncingOnClickListener, which drops a
 * repeat click arriving before the previous one is handled. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and removes the listener from the
 * kept view.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View view2131297870;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityBindSuccessActivitu = Utils.findRequiredViewAsType(source, R.id.activity_bind_success_activitu, "field 'activityBindSuccessActivitu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSuccessActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextStep = null;
    target.activityBindSuccessActivitu = null;

    view2131297870.setOnClickListener(null);
    view2131297870 = null;
  }
}
