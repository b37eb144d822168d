/*
 * Wires the activity's views and clicks. The constructor looks up each required view under source
 * and assigns it, cast, to the matching activity field. The six clickable views are back, the four
 * cover tiles and next step. Each gets a DebouncingOnClickListener that forwards to onViewClicked.
 * A reference to each clickable view is kept so unbind can detach its listener. unbind clears all
 * of this and can be called only once.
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

public class SharingCircleCoverActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and that is what marks the binding as cleared.
   */
  private SharingCircleCoverActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. Views without a
   * listener need no field.
   */
  private View backView;

  private View rlCover1View;

  private View rlCover2View;

  private View rlCover3View;

  private View rlCover4View;

  private View tvNextStepView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public SharingCircleCoverActivity_ViewBinding(SharingCircleCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharingCircleCoverActivity_ViewBinding(final SharingCircleCoverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method for that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Like every listener below, it forwards the tapped view to onViewClicked, which branches on
    // its id. DebouncingOnClickListener drops further clicks until its posted re-enable runs,
    // which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one call, with no listener and no
    // stored reference.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    target.ivCoverxuanzhong1 = Utils.findRequiredViewAsType(source, R.id.iv_coverxuanzhong1, "field 'ivCoverxuanzhong1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover1, "field 'rlCover1' and method 'onViewClicked'");
    target.rlCover1 = Utils.castView(view, R.id.rl_cover1, "field 'rlCover1'", RelativeLayout.class);
    rlCover1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'ivCover2'", ImageView.class);
    target.ivCoverxuanzhong2 = Utils.findRequiredViewAsType(source, R.id.iv_coverxuanzhong2, "field 'ivCoverxuanzhong2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover2, "field 'rlCover2' and method 'onViewClicked'");
    target.rlCover2 = Utils.castView(view, R.id.rl_cover2, "field 'rlCover2'", RelativeLayout.class);
    rlCover2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'ivCover3'", ImageView.class);
    target.ivCoverxuanzhong3 = Utils.findRequiredViewAsType(source, R.id.iv_coverxuanzhong3, "field 'ivCoverxuanzhong3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover3, "field 'rlCover3' and method 'onViewClicked'");
    target.rlCover3 = Utils.castView(view, R.id.rl_cover3, "field 'rlCover3'", RelativeLayout.class);
    rlCover3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'ivCover4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover4, "field 'rlCover4' and method 'onViewClicked'");
    target.rlCover4 = Utils.castView(view, R.id.rl_cover4, "field 'rlCover4'", RelativeLayout.class);
    rlCover4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step listener goes through this debounce first and then through the activity's own
    // Utils.isFastClick check.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySharingCircleCover = Utils.findRequiredViewAsType(source, R.id.activity_sharing_circle_cover, "field 'activitySharingCircleCover'", RelativeLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", LinearLayout.class);
    target.llColection = Utils.findRequiredViewAsType(source, R.id.ll_colection, "field 'llColection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingCircleCoverActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state counts as unbound from this point.
    this.target = null;

    // Nulling the activity's view fields releases the views once the binding is cleared.
    target.back = null;
    target.ivCover = null;
    target.ivCover1 = null;
    target.ivCoverxuanzhong1 = null;
    target.rlCover1 = null;
    target.ivCover2 = null;
    target.ivCoverxuanzhong2 = null;
    target.rlCover2 = null;
    target.ivCover3 = null;
    target.ivCoverxuanzhong3 = null;
    target.rlCover3 = null;
    target.ivCover4 = null;
    target.rlCover4 = null;
    target.tvNextStep = null;
    target.activitySharingCircleCover = null;
    target.rlCover = null;
    target.llColection = null;

    // Each stored view loses its listener and then its reference, so no click can reach
    // onViewClicked after unbind.
    backView.setOnClickListener(null);
    backView = null;
    rlCover1View.setOnClickListener(null);
    rlCover1View = null;
    rlCover2View.setOnClickListener(null);
    rlCover2View = null;
    rlCover3View.setOnClickListener(null);
    rlCover3View = null;
    rlCover4View.setOnClickListener(null);
    rlCover4View = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
