package com.jalterel.catdrive.core.app.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalterel.catdrive.core.di.component.AppComponent;

/**
 * Contract that BaseNormalActivity drives from its onCreate; initView runs before initData.
 */
public interface IActivity {
    /**
     * 是否使用EventBus
     * @return
     */
    boolean useEventBus();

    /**
     * 初始化布局
     * @param savedInstanceState
     * @return 表示布局id，如果等于0，将不调用setContentView()方法 , 提供给{@link Activity#setContentView(int)}
     */
    int initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    void initData(@Nullable Bundle savedInstanceState);
    /**
     * 是否使用fragment
     * @return
     */
    boolean useFragment();
    /**
     * 注入Activity component
     * @param appComponent
     */
    @NonNull
    void setupActivityComponent(@NonNull AppComponent appComponent);
}
