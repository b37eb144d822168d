/*
 * Wires TextCatalogueActivity's views by id. The constructor finds the back button, title and
 * recycler view under a root view, stores them in the activity's fields, and gives the back button
 * a debounced listener that calls onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listener, and it may run only once.
 */
package com.jalterel.catdrive.textreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextCatalogueActivity_ViewBinding implements Unbinder {
  private TextCatalogueActivity target;

  private View view2131492890;

  @UiThread
  public TextCatalogueActivity_ViewBinding(TextCatalogueActivity target) {
    // Binding against the decor view requires the activity's content view to be set already;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextCatalogueActivity_ViewBinding(final TextCatalogueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_back, "field 'appBack' and method 'onViewClicked'");
    target.appBack = Utils.castView(view, R.id.app_back, "field 'appBack'", ImageView.class);
    // The raw back view is kept so that unbind can remove its listener after the activity field is
    // nulled.
    view2131492890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCatalogueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.appBack = null;
    target.appTitle = null;
    target.mRecyclerView = null;

    view2131492890.setOnClickListener(null);
    view2131492890 = null;
  }
}
