/*
 * Binds BindFailureActivity's views by id from a root view and sends clicks on the back button,
 * the failure-reason image and the retry button to its onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is kept in a field so that unbind
 * can remove its listener after clearing the activity's view fields.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

public class BindFailureActivity_ViewBinding implements Unbinder {
  private BindFailureActivity target;

  private View view2131296412;

  private View view2131296912;

  private View view2131297826;

  @UiThread
  public BindFailureActivity_ViewBinding(BindFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindFailureActivity_ViewBinding(final BindFailureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method given in this text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296412 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipImageView = Utils.findRequiredViewAsType(source, R.id.tipImageView, "field 'tipImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_failure_reason, "field 'ivFailureReason' and method 'onViewClicked'");
    target.ivFailureReason = Utils.castView(view, R.id.iv_failure_reason, "field 'ivFailureReason'", ImageView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_again, "field 'tvBindAgain' and method 'onViewClicked'");
    target.tvBindAgain = Utils.castView(view, R.id.tv_bind_again, "field 'tvBindAgain'", ConfirmTextView.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBindFailure = Utils.findRequiredViewAsType(source, R.id.activity_bind_failure, "field 'activityBindFailure'", RelativeLayout.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFailureActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tipImageView = null;
    target.ivFailureReason = null;
    target.tvBindAgain = null;
    target.activityBindFailure = null;
    target.tipTextView = null;

    // Detaching the listeners drops the views' references to the activity through these click
    // handlers.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
  }
}
