/*
 * Connects SeleteAlbumActivity's fields to views found in a root view and routes clicks on two of
 * those views to its onViewClicked method. The constructor fills every field and registers both
 * listeners. It keeps the two clickable views so that unbind can detach their listeners; unbind
 * then clears everything and can run only once.
 */
package com.jalterel.catdrive.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;

public class SeleteAlbumActivity_ViewBinding implements Unbinder {
  private SeleteAlbumActivity target;

  private View view7f090300;

  private View view7f0902e0;

  @UiThread
  public SeleteAlbumActivity_ViewBinding(SeleteAlbumActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeleteAlbumActivity_ViewBinding(final SeleteAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.select_bak_photo, "field 'selectBakPhoto' and method 'onViewClicked'");
    target.selectBakPhoto = Utils.castView(view, R.id.select_bak_photo, "field 'selectBakPhoto'", LinearLayout.class);
    view7f090300 = view;
    // Both listeners are debounced and pass on the tapped view, so onViewClicked has to tell the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", CommTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeleteAlbumActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.selectBakPhoto = null;
    target.mNext = null;
    target.mTitleBar = null;

    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
