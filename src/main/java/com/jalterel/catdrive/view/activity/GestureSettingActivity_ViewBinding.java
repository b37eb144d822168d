/*
 * Binds the two views of GestureSettingActivity from a source view into its fields and routes
 * clicks on both to onViewClicked through debouncing listeners. The bound views are kept in fields
 * so unbind can detach their listeners and clear every reference.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class GestureSettingActivity_ViewBinding implements Unbinder {
  private GestureSettingActivity target;

  private View view2131296772;

  private View view2131296771;

  @UiThread
  public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
    // With no source given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureSettingActivity_ViewBinding(final GestureSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.gestureTrack, "field 'gestureTrackIV' and method 'onViewClicked'");
    target.gestureTrackIV = Utils.castView(view, R.id.gestureTrack, "field 'gestureTrackIV'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gestureSettingRela, "field 'gestureSettingRela' and method 'onViewClicked'");
    target.gestureSettingRela = Utils.castView(view, R.id.gestureSettingRela, "field 'gestureSettingRela'", RelativeLayout.class);
    view2131296771 = view;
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
    GestureSettingActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gestureTrackIV = null;
    target.gestureSettingRela = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture
    // target.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
