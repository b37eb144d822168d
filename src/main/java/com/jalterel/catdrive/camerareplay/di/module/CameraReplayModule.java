/*
 * Dagger module for the camera replay feature. It hands out the Activity given at construction and
 * builds a chain in which an injected Retrofit yields an API manager, and that manager yields the
 * model.
 */
package com.jalterel.catdrive.camerareplay.di.module;

import android.app.Activity;

import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;
import com.jalterel.catdrive.camerareplay.mvp.model.CameraReplayModel;
import com.jalterel.catdrive.core.di.scope.ActivityScoped;

import retrofit2.Retrofit;

import dagger.Provides;

@dagger.Module
public class CameraReplayModule {
    private Activity mActivity;

    public CameraReplayModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @ActivityScoped
    @Provides
    public Activity provideActivity() {
        return this.mActivity;
    }

    /**
     * This method is not scoped, so each request builds a new manager around whatever Retrofit the
     * graph supplies.
     */
    @Provides
    public CameraReplayApiManager provideContactApiManager(Retrofit retrofit){
        return new CameraReplayApiManager(retrofit);
    }

    @Provides
    public CameraReplayModel provideContactModel(CameraReplayApiManager apiManager) {
        return new CameraReplayModel(apiManager);
    }
}
