/*
 * Connects FormatCatHDActivity's annotated view fields and its onViewClicked handler to views in a
 * layout. The constructor looks up every required view by id, assigns it to the activity's field,
 * and gives the confirm and goincatdrive views click listeners that forward to onViewClicked.
 * unbind undoes all of it: it nulls the fields, removes both listeners and drops the target, and
 * refuses a second call.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.ConfirmTextView;

import pl.droidsonroids.gif.GifImageView;

public class FormatCatHDActivity_ViewBinding implements Unbinder {
  private FormatCatHDActivity target;

  private View view2131296553;

  private View view2131296788;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set; in
   * the activity, ButterKnife.bind follows setContentView.
   */
  @UiThread
  public FormatCatHDActivity_ViewBinding(FormatCatHDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormatCatHDActivity_ViewBinding(final FormatCatHDActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view is of another type; the quoted text names
    // the field in the resulting error.
    target.wouldRestartLinear = Utils.findRequiredViewAsType(source, R.id.wouldRestartLinear, "field 'wouldRestartLinear'", LinearLayout.class);
    target.operateLinear = Utils.findRequiredViewAsType(source, R.id.operateLinear, "field 'operateLinear'", LinearLayout.class);
    target.operateTv = Utils.findRequiredViewAsType(source, R.id.operateTv, "field 'operateTv'", TextView.class);
    target.operateTipTv = Utils.findRequiredViewAsType(source, R.id.operateTipTv, "field 'operateTipTv'", TextView.class);
    target.initGifView = Utils.findRequiredViewAsType(source, R.id.initgifview, "field 'initGifView'", GifImageView.class);
    target.formatTipTv = Utils.findRequiredViewAsType(source, R.id.formationTipTv, "field 'formatTipTv'", TextView.class);
    target.initLinear = Utils.findRequiredViewAsType(source, R.id.initLinear, "field 'initLinear'", LinearLayout.class);
    target.initTv = Utils.findRequiredViewAsType(source, R.id.initTv, "field 'initTv'", TextView.class);
    target.initTipTv = Utils.findRequiredViewAsType(source, R.id.initTipTv, "field 'initTipTv'", TextView.class);
    target.catLogoImg = Utils.findRequiredViewAsType(source, R.id.catLogoImg, "field 'catLogoImg'", ImageView.class);
    target.failedTipTv = Utils.findRequiredViewAsType(source, R.id.initfailedtv, "field 'failedTipTv'", TextView.class);
    target.connectKefuTv = Utils.findRequiredViewAsType(source, R.id.connectKefuTv, "field 'connectKefuTv'", TextView.class);
    // The confirm view is both a field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'mConfirmTextView' and method 'onViewClicked'");
    target.mConfirmTextView = Utils.castView(view, R.id.confirmTv, "field 'mConfirmTextView'", ConfirmTextView.class);
    // Kept so unbind can remove the listener from this exact view.
    view2131296553 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // format requests or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successlayout, "field 'successLayout'", RelativeLayout.class);
    // Only a listener is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.goincatdrivetv, "method 'onViewClicked'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is already null. Clearing the listeners stops the views
   * from holding references back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FormatCatHDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wouldRestartLinear = null;
    target.operateLinear = null;
    target.operateTv = null;
    target.operateTipTv = null;
    target.initGifView = null;
    target.formatTipTv = null;
    target.initLinear = null;
    target.initTv = null;
    target.initTipTv = null;
    target.catLogoImg = null;
    target.failedTipTv = null;
    target.connectKefuTv = null;
    target.mConfirmTextView = null;
    target.successLayout = null;

    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
