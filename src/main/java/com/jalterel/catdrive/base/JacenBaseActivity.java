/*
 * Base activity that gives subclasses a shared header bar and a fixed startup and teardown order.
 * onCreate runs init, which asks the subclass to set its layout, binds ButterKnife, finds the
 * shared header views, and then calls the subclass hooks findViewById, setListener and initData in
 * that order. Every header helper checks its view for null, so a layout without that view is
 * tolerated. Subscriptions added through addDisposable and the ButterKnife binding are released in
 * onDestroy.
 */
package com.jalterel.catdrive.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.titlebar.TitleBarUtil;
import com.jalterel.catdrive.core.util.ScreenUtils;
import com.jalterel.catdrive.utils.UiUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class JacenBaseActivity extends APPBaseActivity implements View.OnClickListener {

  protected LinearLayout appLinear;// 状态栏下布局
  protected View mProveView;// 状态栏view
  private ImageView mBackView;// 左箭头图标
  private TextView mTitleName;// 标题
  protected FrameLayout mMore;//更多按钮，布局
  private ImageView mMoreImage;// 更多按钮-图标
  private TextView mMoreBtn;// 更多按钮
  private RelativeLayout headLayout;//头部
  //ButterKnife的解绑对象,在view销毁时进行解绑
  private Unbinder mUnBinder;
  /**
   * Read only in initView during onCreate, so changing it after onCreate has run has no effect on
   * the background.
   */
  protected boolean needTransBg = true;
  // 统一管理订阅，在onDestroy中释放
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  protected void setNeedTransBg(boolean needTransBg) {
    this.needTransBg = needTransBg;
  }

  /**
   * Only valid before onDestroy, which sets the composite to null.
   */
  protected void addDisposable(Disposable disposable) {
    compositeDisposable.add(disposable);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(savedInstanceState);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Called first in init, so it must set the layout that ButterKnife and initView then look up
   * views in.
   */
  protected abstract void setContentView(Bundle savedInstanceState);

  protected abstract void setListener();

  protected abstract void initData();

  /**
   * A subclass hook with no argument, separate from the Activity lookup by id used in initView.
   */
  protected abstract void findViewById();

  /**
   * init view
   */
  private void initView() {
    // 实例化每一个activity里面都有的头部布局对象并对其进行修改
    mProveView = findViewById(R.id.proveView);
    if (mProveView != null) {
      ViewGroup.LayoutParams layoutParams = mProveView.getLayoutParams();
      // Sets the placeholder's height to the status bar height reported by ScreenUtils, so the
      // content below starts after that area.
      layoutParams.height = ScreenUtils.getStatusHeight(this);
      mProveView.setLayoutParams(layoutParams);
    }

    // 获取状态栏下布局实例
    appLinear = (LinearLayout) findViewById(R.id.appLinear);
    // 设置背景
    if(needTransBg && appLinear != null) {
      appLinear.setBackgroundResource(TitleBarUtil.getTitleBarBgResTop());
    }
    headLayout = (RelativeLayout) findViewById(R.id.headlayout);
    mBackView = (ImageView) findViewById(R.id.app_back);
    mTitleName = (TextView) findViewById(R.id.app_title);
    mMore = (FrameLayout) findViewById(R.id.more);
    mMoreImage = (ImageView) findViewById(R.id.icon_more);
    mMoreBtn = (TextView) findViewById(R.id.moreBtn);
    //设置点击事件监听
    UiUtlis.setViewOnClickListener(this, mBackView, mMoreBtn);

  }

  private void init(Bundle savedInstanceState) {
    this.setContentView(savedInstanceState);
    //必须在setContentView后面进行
    mUnBinder = ButterKnife.bind(this);
    initView();

    // 收集数据等操作
    this.findViewById();
    this.setListener();
    this.initData();

  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
    // Only the back arrow is handled; a click on the text more button reaches this switch but does
    // nothing.
    switch (v.getId()) {
    case R.id.app_back:
      this.finish();
      break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposes and clears the subscriptions, then drops the reference so nothing more can be added
    // after destruction.
    if(compositeDisposable != null){
      if(!compositeDisposable.isDisposed()){
        compositeDisposable.dispose();
      }
      compositeDisposable.clear();
      compositeDisposable = null;
    }
    // Unbinder.EMPTY is skipped, so only a real binding is unbound.
    if (mUnBinder != null && mUnBinder != Unbinder.EMPTY) {
      mUnBinder.unbind();
    }
    mUnBinder = null;
  }

  /**
   * set title
   */
  public void setTitle(String title) {
    if (mTitleName != null) {
      mTitleName.setText(title);
    }
  }

  /**
   * set title
   */
  @Override
  public void setTitle(int title) {
    if (mTitleName != null) {
      mTitleName.setText(title);
    }
  }

  /**
   * 设置标题color
   */
  @Override
  public void setTitleColor(int resid) {
    if (mTitleName != null) {
      // The argument is a color resource id that is resolved to a color here, not a color value
      // itself.
      mTitleName.setTextColor(getResources().getColor(resid));
    }
  }

  /**
   * 显示更多按钮，隐藏更多文字
   */
  protected void showMoreView() {
    // Shows the frame and hides the text, but does not unhide the icon, so after showMoreBtn the
    // icon stays gone.
    if (mMore != null) {
      mMore.setVisibility(View.VISIBLE);
    }
    if (mMoreBtn != null) {
      mMoreBtn.setVisibility(View.GONE);
    }

  }

  /**
   * 显示更多文字
   */
  protected void showMoreBtn() {
    // Switches the frame to text mode by showing the text and hiding the icon.
    if (mMore != null) {
      mMore.setVisibility(View.VISIBLE);
    }
    if (mMoreBtn != null) {
      mMoreBtn.setVisibility(View.VISIBLE);
    }
    if (mMoreImage != null) {
      mMoreImage.setVisibility(View.GONE);
    }
  }

  /**
   * 设置更多文字内容
   */
  protected void setMoreText(int strResId) {
    if (mMoreBtn != null) {
      mMoreBtn.setText(strResId);
    }
  }

  /**
   * 设置更多按钮图标
   */
  public void setMoreImageResource(int resid) {
    if (mMoreImage != null) {
      mMoreImage.setImageResource(resid);
    }
  }

  /**
   * 显示返回按钮
   */
  protected void showBackView() {
    if (mBackView != null) {
      mBackView.setVisibility(View.VISIBLE);
    }
  }

  protected void goneBackView() {
    if (mBackView != null) {
      mBackView.setVisibility(View.GONE);
    }
  }

  /**
   * 通过资源Id设置头部布局的背景
   */
  protected void setHeadLayoutBackGroundColor(int resId) {
    if (headLayout != null) {
      headLayout.setBackgroundResource(resId);
    }
  }
}
