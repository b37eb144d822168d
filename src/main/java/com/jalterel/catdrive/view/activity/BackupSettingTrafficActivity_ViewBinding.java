/*
 * Connects BackupSettingTrafficActivity to its layout. The constructor finds the traffic switch
 * icon and the confirm view, stores them in the activity's fields and routes clicks on both to
 * onViewClicked through debouncing listeners. unbind clears both fields, detaches both listeners
 * and throws if called again.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;

public class BackupSettingTrafficActivity_ViewBinding implements Unbinder {
  private BackupSettingTrafficActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners.
   */
  private View view2131296407;

  private View view2131296552;

  @UiThread
  public BackupSettingTrafficActivity_ViewBinding(BackupSettingTrafficActivity target) {
    // Looks up ids across the activity's whole decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupSettingTrafficActivity_ViewBinding(final BackupSettingTrafficActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.autoBackTrfficBtn, "field 'mAutoBackTrfficBtn' and method 'onViewClicked'");
    target.mAutoBackTrfficBtn = Utils.castView(view, R.id.autoBackTrfficBtn, "field 'mAutoBackTrfficBtn'", ImageView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296552 = view;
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
    BackupSettingTrafficActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoBackTrfficBtn = null;
    target.confirm = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
