/*
 * Connects CardFragment's view fields to views in the inflated layout by ID, and sends clicks on
 * three views to onViewClicked. Each lookup throws if the ID is missing or the view has another
 * type; the string argument names the field or method in that error. unbind reverses everything
 * and can run only once.
 */
package com.jalterel.catdrive.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.view.widget.MarqueeTextView;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * Each of these three fields holds a view that got a click listener, so unbind can remove that
   * listener.
   */
  private View view2131296920;

  private View view2131297827;

  private View view2131297894;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    target.catNameTv = Utils.findRequiredViewAsType(source, R.id.catNameTv, "field 'catNameTv'", TextView.class);
    target.catLogoImageView = Utils.findRequiredViewAsType(source, R.id.catLogoIamgeView, "field 'catLogoImageView'", ImageView.class);
    target.catSizeTv = Utils.findRequiredViewAsType(source, R.id.sizeTv, "field 'catSizeTv'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // The view is looked up once and then cast, so the same instance is stored in the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_lanwenhao, "field 'ivLanwenhao' and method 'onViewClicked'");
    target.ivLanwenhao = Utils.castView(view, R.id.iv_lanwenhao, "field 'ivLanwenhao'", ImageView.class);
    view2131296920 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before passing the click on to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_cat, "field 'tvBindCat' and method 'onViewClicked'");
    target.tvBindCat = Utils.castView(view, R.id.tv_bind_cat, "field 'tvBindCat'", TextView.class);
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFrontNumber = Utils.findRequiredViewAsType(source, R.id.tv_front_number, "field 'tvFrontNumber'", MarqueeTextView.class);
    target.needBindLl = Utils.findRequiredViewAsType(source, R.id.needBindLinear, "field 'needBindLl'", LinearLayout.class);
    target.tvCatPosition = Utils.findRequiredViewAsType(source, R.id.tv_cat_position, "field 'tvCatPosition'", TextView.class);
    target.tvCatPositionContainer = Utils.findRequiredViewAsType(source, R.id.catposition_container, "field 'tvCatPositionContainer'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.catInfoLl = Utils.findRequiredViewAsType(source, R.id.cationfoLinear, "field 'catInfoLl'", LinearLayout.class);
    target.catExceptionTv = Utils.findRequiredViewAsType(source, R.id.catHasExceptionTv, "field 'catExceptionTv'", TextView.class);
    target.catisBundLl = Utils.findRequiredViewAsType(source, R.id.isBindLinear, "field 'catisBundLl'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.cardnormalRl = Utils.findRequiredViewAsType(source, R.id.cardnormal, "field 'cardnormalRl'", RelativeLayout.class);
    target.cardscancodeLL = Utils.findRequiredViewAsType(source, R.id.cardscancode, "field 'cardscancodeLL'", LinearLayout.class);
    // This view gets only a listener and no fragment field, so the fragment cannot reach it
    // directly.
    view = Utils.findRequiredView(source, R.id.tv_scan_bind_cat, "method 'onViewClicked'");
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catNameTv = null;
    target.catLogoImageView = null;
    target.catSizeTv = null;
    target.tvSn = null;
    target.ivLanwenhao = null;
    target.tvBindCat = null;
    target.tvFrontNumber = null;
    target.needBindLl = null;
    target.tvCatPosition = null;
    target.tvCatPositionContainer = null;
    target.cardView = null;
    target.catInfoLl = null;
    target.catExceptionTv = null;
    target.catisBundLl = null;
    target.progress = null;
    target.cardnormalRl = null;
    target.cardscancodeLL = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners.
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
  }
}
