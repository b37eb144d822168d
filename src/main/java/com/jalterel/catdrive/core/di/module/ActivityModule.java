/*
 * Dagger module that returns the Activity passed to its constructor, bound in the ActivityScoped
 * scope. It also implements IModel with an empty onDestroy and a null API manager.
 */
package com.jalterel.catdrive.core.di.module;

import android.app.Activity;

import com.jalterel.catdrive.core.di.scope.ActivityScoped;
import com.jalterel.catdrive.core.mvp.IModel;

import dagger.Provides;

@dagger.Module
public class ActivityModule implements IModel {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScoped
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * @return null
     */
    @Override
    public Object getApiManager() {
        return null;
    }
}
