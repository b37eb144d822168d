package com.jalterel.catdrive.core.app.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalterel.catdrive.core.di.component.AppComponent;

/**
 * Contract that BaseNormalFragment drives from onViewCreated: bind views, inject the component,
 * then initData.
 */
public interface IFragment {
    /**
     * 初始化布局
     * @return 表示布局id，提供给{@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    int getLayoutId();

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    void initData(@Nullable Bundle savedInstanceState);
    /**
     * @param msgCode 数据代码
     * @param obj 数据对象
     */
    void setupData(int msgCode, @Nullable Object obj);
    /**
     * @param message 消息对象
     */
    void setupData(@Nullable Object message);
    /**
     * 是否使用EventBus
     * @return
     */
    boolean useEventBus();
    /**
     * 注入Fragment component
     * @param appComponent appComponent
     */
    @NonNull
    void setupFragmentComponent(@NonNull AppComponent appComponent);
}
