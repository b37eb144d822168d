/*
 * Supplies the Samba bindings: the held Activity, an API manager built on the shared Retrofit, and
 * a model wrapping that manager, forming the chain Retrofit to SambaApiManager to SambaModel that
 * the presenter depends on.
 */
package com.jalterel.catdrive.sambasetting.di.module;

import android.app.Activity;

import com.jalterel.catdrive.core.di.scope.ActivityScoped;
import com.jalterel.catdrive.sambasetting.http.SambaApiManager;
import com.jalterel.catdrive.sambasetting.mvp.model.SambaModel;

import retrofit2.Retrofit;

import dagger.Provides;

@dagger.Module
public class SambaModule {
    /**
     * Kept for the module's lifetime, so the module must not outlive its activity.
     */
    private Activity mActivity;

    public SambaModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScoped
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each request builds a new manager.
     */
    @Provides
    public SambaApiManager provideContactApiManager(Retrofit retrofit) {
        return new SambaApiManager(retrofit);
    }

    @Provides
    public SambaModel provideContactModel(SambaApiManager contactApiManager) {
        return new SambaModel(contactApiManager);
    }
}
