/*
 * View contract used by presenters: loading indicator, user messages and a completion signal.
 */
package com.jalterel.catdrive.core.mvp;

import android.support.annotation.NonNull;

public interface IView {

    /**
     * 显示加载框
     */
    void showLoading(@NonNull String content);

    /**
     * 关闭加载框
     */
    void hideLoading();

    /**
     * 显示提示信息
     */
    void showMessage(@NonNull String message);

    void complete();
}
