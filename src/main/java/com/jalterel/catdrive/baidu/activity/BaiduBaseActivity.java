/*
 * Template base for the Baidu screens: subclasses supply the layout, the presenter and three setup
 * steps, and onCreate calls them in a fixed order. initView can therefore rely on the content view
 * and the presenter existing, and loadNetData on the listeners being set.
 */
package com.jalterel.catdrive.baidu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalterel.catdrive.baidu.http.BaiduNetUtil;
import com.jalterel.catdrive.baidu.mvp.BaiduPresenter;
import com.jalterel.catdrive.base.APPBaseActivity;

/**
 * Base of the Baidu screens: sets the layout, creates the presenter, then runs initView,
 * initListener and loadNetData in that order. On destroy the presenter lets go of the screen and
 * the screen's requests (tagged with TAG) are cancelled.
 */
public abstract class BaiduBaseActivity<P extends BaiduPresenter> extends APPBaseActivity {
    /**
     * Created in onCreate before initView, so subclasses may use it from initView onward; the null
     * check in onDestroy covers a createPresenter that returns null.
     */
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadNetData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mPresenter = createPresenter();
        initView();
        initListener();
        loadNetData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // Done before super.onDestroy, so this screen's pending requests are dropped as it goes
        // away.
        BaiduNetUtil.getInstance().cancelRequest(TAG);
        super.onDestroy();
    }
}
