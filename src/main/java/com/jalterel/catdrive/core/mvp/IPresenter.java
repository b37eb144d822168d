/*
 * Presenter contract for binding to and unbinding from a view of type T.
 */
package com.jalterel.catdrive.core.mvp;

public interface IPresenter<T> {

    /**
     * Presenter层绑定View层，注入Activity/Fragment
     */
    void attachView(T mView);

    /**
     * Presenter层解绑，释放资源
     */
    void detachView();
}
