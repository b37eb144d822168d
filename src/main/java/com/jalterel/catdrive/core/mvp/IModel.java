/*
 * Model contract: exposes its API manager and releases resources on destroy.
 */
package com.jalterel.catdrive.core.mvp;

public interface IModel<A> {

    A getApiManager();
    void onDestroy();
}
