/*
 * Wires the text reader screen's views to TextReadActivity fields by id and routes clicks on
 * eleven of them to the activity's onViewClicked. The constructor looks up each view under a root
 * view and stores it in the matching field. For each clickable view it also keeps the raw view in
 * a private field and attaches a debounced listener. unbind undoes both: it nulls every activity
 * field, then removes each listener through the kept raw views, and it throws if called a second
 * time.
 */
package com.jalterel.catdrive.textreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterel.catdrive.textreader.page.PageView;

public class TextReadActivity_ViewBinding implements Unbinder {
  private TextReadActivity target;

  /**
   * Each of these eleven fields keeps one clickable view from the constructor, so unbind can
   * detach its listener without going through the activity fields it has just cleared.
   */
  private View view2131492890;

  private View view2131493040;

  private View view2131493037;

  private View view2131493034;

  private View view2131493041;

  private View view2131493036;

  private View view2131493035;

  private View view2131492989;

  private View view2131492988;

  private View view2131492984;

  private View view2131492983;

  @UiThread
  public TextReadActivity_ViewBinding(TextReadActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextReadActivity_ViewBinding(final TextReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or if the view is not of
    // the given class; the field name string is only used in its error message.
    target.mAppLayout = Utils.findRequiredViewAsType(source, R.id.appLinear, "field 'mAppLayout'", LinearLayout.class);
    // Clickable views take a second path: findRequiredView returns the raw View, castView narrows
    // it for the field, and the raw view is kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.app_back, "field 'appBack' and method 'onViewClicked'");
    target.appBack = Utils.castView(view, R.id.app_back, "field 'appBack'", ImageView.class);
    view2131492890 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eleven handlers calls the same onViewClicked and passes the clicked view, so
        // the activity tells the buttons apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.pvReadPage = Utils.findRequiredViewAsType(source, R.id.pv_read_page, "field 'pvReadPage'", PageView.class);
    target.readTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'readTvPageTip'", TextView.class);
    // The previous and next chapter views follow the same two-step pattern. The seek bar bound
    // between them is given no listener in this class.
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'readTvPreChapter' and method 'onViewClicked'");
    target.readTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'readTvPreChapter'", TextView.class);
    view2131493040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.readSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'readSbChapterProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'readTvNextChapter' and method 'onViewClicked'");
    target.readTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'readTvNextChapter'", TextView.class);
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The category and setting views also route to onViewClicked, and each is kept in its own
    // private field, just like the back view.
    view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'readTvCategory' and method 'onViewClicked'");
    target.readTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'readTvCategory'", TextView.class);
    view2131493034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_setting, "field 'readTvSetting' and method 'onViewClicked'");
    target.readTvSetting = Utils.castView(view, R.id.read_tv_setting, "field 'readTvSetting'", TextView.class);
    view2131493041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views, from the bottom menu through the progress bar, are only looked up and
    // stored, with no click handling.
    target.readLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'readLlBottomMenu'", LinearLayout.class);
    target.rvReadCategory = Utils.findRequiredViewAsType(source, R.id.rv_read_category, "field 'rvReadCategory'", RecyclerView.class);
    target.readDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'readDlSlide'", DrawerLayout.class);
    target.mTxtTitleTV = Utils.findRequiredViewAsType(source, R.id.mTxtTitleTV, "field 'mTxtTitleTV'", TextView.class);
    target.readTvPagePercent = Utils.findRequiredViewAsType(source, R.id.read_tv_page_percent, "field 'readTvPagePercent'", TextView.class);
    target.mTextReaderProgressTipLL = Utils.findRequiredViewAsType(source, R.id.mTextReaderProgressTipLL, "field 'mTextReaderProgressTipLL'", LinearLayout.class);
    target.mTextReaderProgressPB = Utils.findRequiredViewAsType(source, R.id.mTextReaderProgressPB, "field 'mTextReaderProgressPB'", ProgressBar.class);
    // The light-mode and font-mode views are bound and given click handlers in the same two steps
    // as the back view.
    view = Utils.findRequiredView(source, R.id.read_tv_light_mode, "field 'readTvLightMode' and method 'onViewClicked'");
    target.readTvLightMode = Utils.castView(view, R.id.read_tv_light_mode, "field 'readTvLightMode'", TextView.class);
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_tv_font_mode, "field 'readTvFontMode' and method 'onViewClicked'");
    target.readTvFontMode = Utils.castView(view, R.id.read_tv_font_mode, "field 'readTvFontMode'", TextView.class);
    view2131493035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chapter selector layout is only stored. The light pre and next image views that follow
    // are the two clickable views of the light controls.
    target.mTextReaderChapterSelectorLL = Utils.findRequiredViewAsType(source, R.id.mTextReaderChapterSelectorLL, "field 'mTextReaderChapterSelectorLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTextReaderLightPreIV, "field 'mTextReaderLightPreIV' and method 'onViewClicked'");
    target.mTextReaderLightPreIV = Utils.castView(view, R.id.mTextReaderLightPreIV, "field 'mTextReaderLightPreIV'", ImageView.class);
    view2131492989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTextReaderLightNextIV, "field 'mTextReaderLightNextIV' and method 'onViewClicked'");
    target.mTextReaderLightNextIV = Utils.castView(view, R.id.mTextReaderLightNextIV, "field 'mTextReaderLightNextIV'", ImageView.class);
    view2131492988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither system checkbox, nor the light or font progress seek bar, gets a listener from this
    // class; in those groups only the pre and next image views do.
    target.mTextReaderLightSystemCB = Utils.findRequiredViewAsType(source, R.id.mTextReaderLightSystemCB, "field 'mTextReaderLightSystemCB'", CheckBox.class);
    target.mTextReaderLightSelectorLL = Utils.findRequiredViewAsType(source, R.id.mTextReaderLightSelectorLL, "field 'mTextReaderLightSelectorLL'", LinearLayout.class);
    target.mTextReaderLightProgressSB = Utils.findRequiredViewAsType(source, R.id.mTextReaderLightProgressSB, "field 'mTextReaderLightProgressSB'", SeekBar.class);
    // The font pre and next views follow the light pair's pattern, with the font seek bar bound
    // between them as a plain field.
    view = Utils.findRequiredView(source, R.id.mTextReaderFontPreIV, "field 'mTextReaderFontPreIV' and method 'onViewClicked'");
    target.mTextReaderFontPreIV = Utils.castView(view, R.id.mTextReaderFontPreIV, "field 'mTextReaderFontPreIV'", ImageView.class);
    view2131492984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextReaderFontProgressSB = Utils.findRequiredViewAsType(source, R.id.mTextReaderFontProgressSB, "field 'mTextReaderFontProgressSB'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mTextReaderFontNextIV, "field 'mTextReaderFontNextIV' and method 'onViewClicked'");
    target.mTextReaderFontNextIV = Utils.castView(view, R.id.mTextReaderFontNextIV, "field 'mTextReaderFontNextIV'", ImageView.class);
    view2131492983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextReaderFontSystemCB = Utils.findRequiredViewAsType(source, R.id.mTextReaderFontSystemCB, "field 'mTextReaderFontSystemCB'", CheckBox.class);
    // Binding ends with the font selector layout. A missing or mistyped view anywhere above throws
    // before the later fields are set, so those fields stay unset.
    target.mTextReaderFontSelectorLL = Utils.findRequiredViewAsType(source, R.id.mTextReaderFontSelectorLL, "field 'mTextReaderFontSelectorLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextReadActivity target = this.target;
    // A binding can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first is what makes that check fail on any later call.
    this.target = null;

    // Every view field the constructor set is nulled, so activity code that runs after unbind sees
    // null rather than a detached view.
    target.mAppLayout = null;
    target.appBack = null;
    target.appTitle = null;
    target.pvReadPage = null;
    target.readTvPageTip = null;
    target.readTvPreChapter = null;
    target.readSbChapterProgress = null;
    target.readTvNextChapter = null;
    target.readTvCategory = null;
    target.readTvSetting = null;
    target.readLlBottomMenu = null;
    target.rvReadCategory = null;
    target.readDlSlide = null;
    target.mTxtTitleTV = null;
    target.readTvPagePercent = null;
    target.mTextReaderProgressTipLL = null;
    target.mTextReaderProgressPB = null;
    target.readTvLightMode = null;
    target.readTvFontMode = null;
    target.mTextReaderChapterSelectorLL = null;
    target.mTextReaderLightPreIV = null;
    target.mTextReaderLightNextIV = null;
    target.mTextReaderLightSystemCB = null;
    target.mTextReaderLightSelectorLL = null;
    target.mTextReaderLightProgressSB = null;
    target.mTextReaderFontPreIV = null;
    target.mTextReaderFontProgressSB = null;
    target.mTextReaderFontNextIV = null;
    target.mTextReaderFontSystemCB = null;
    target.mTextReaderFontSelectorLL = null;

    // Listeners are removed through the kept raw views because the activity fields are already
    // null at this point. Each kept reference is then dropped as well.
    view2131492890.setOnClickListener(null);
    view2131492890 = null;
    view2131493040.setOnClickListener(null);
    view2131493040 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493034.setOnClickListener(null);
    view2131493034 = null;
    view2131493041.setOnClickListener(null);
    view2131493041 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
    view2131492989.setOnClickListener(null);
    view2131492989 = null;
    view2131492988.setOnClickListener(null);
    view2131492988 = null;
    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131492983.setOnClickListener(null);
    view2131492983 = null;
  }
}
