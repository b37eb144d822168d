/*
 * Activity base that runs a fixed order in onCreate: pre-hook, status bar setup, layout, view
 * binding, component injection, then data loading. It releases bindings and collected Rx
 * subscriptions in onDestroy.
 */
package com.jalterel.catdrive.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import butterknife.Unbinder;

import com.jalterel.catdrive.core.app.delegate.IActivity;
import com.jalterel.catdrive.core.di.module.ActivityModule;
import com.jalterel.catdrive.core.util.ButterKnifeUtils;

/**
 * Activity基类
 */
public abstract class BaseNormalActivity extends BaseActivity implements IActivity {

    private Unbinder mUnBinder;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subscriptions collected here are all disposed together in onDestroy.
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
    protected void onCreatePrepare(Bundle savedInstanceState) {}
    protected void onCreatePrepared(Bundle savedInstanceState) {}

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before BaseActivity.onCreate, so it sees the window before the status bar flags are
        // applied.
        onCreatePrepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        try {
            onLayoutPrepare();
            int layoutId = initView(savedInstanceState);
            //如果initView返回0,则不调用setContentView
            if (layoutId != 0) {
                setContentView(layoutId);
                mUnBinder = ButterKnifeUtils.bind(this);
                setupActivityComponent(BaseApplication.getInstance().getAppComponent());
                onCreatePrepared(savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData(savedInstanceState);
    }

    protected void onLayoutPrepare() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder = ButterKnifeUtils.unbind(mUnBinder);
        // Disposes every subscription added through addDisposable, then drops the container.
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * 是否使用eventBus,这里不使用
     * @return
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
    /**
     * 是否使用fragment，这里使用
     * @return
     */
    @Override
    public boolean useFragment() {
        return true;
    }
}
