/*
 * Default model that keeps the API manager passed in and returns it; onDestroy calls that
 * manager's clearAllApiCache, so the manager must not be null.
 */
package com.jalterel.catdrive.core.mvp.module;

import com.jalterel.catdrive.core.http.BaseApiManager;
import com.jalterel.catdrive.core.mvp.IModel;

public class BaseModel<A extends BaseApiManager>  implements IModel<A> {


    protected A baseApiManager;

    public BaseModel(A baseApiManager) {
        this.baseApiManager = baseApiManager;
    }

    @Override
    public void onDestroy() {
        baseApiManager.clearAllApiCache();
    }

    @Override
    public A getApiManager() {
        return baseApiManager;
    }

}
