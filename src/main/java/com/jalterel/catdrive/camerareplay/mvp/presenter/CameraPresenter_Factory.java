/*
 * Builds CameraPresenter instances for injection: get() constructs one from the current model and
 * Context providers, then passes it through the members injector. The constructor's asserts reject
 * null arguments only when Java assertions are enabled. create is a static shorthand for the
 * constructor.
 */
package com.jalterel.catdrive.camerareplay.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.camerareplay.mvp.model.CameraReplayModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CameraPresenter_Factory implements Factory<CameraPresenter> {
  private final MembersInjector<CameraPresenter> cameraPresenterMembersInjector;

  private final Provider<CameraReplayModel> modelProvider;

  private final Provider<Context> contextProvider;  

  public CameraPresenter_Factory(
      MembersInjector<CameraPresenter> cameraPresenterMembersInjector,
      Provider<CameraReplayModel> modelProvider,
      Provider<Context> contextProvider) {  
    assert cameraPresenterMembersInjector != null;
    this.cameraPresenterMembersInjector = cameraPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a fresh presenter from values the providers return at that moment; the
   * factory keeps no instance itself.
   */
  @Override
  public CameraPresenter get() {
    return MembersInjectors.injectMembers(
        cameraPresenterMembersInjector,  
        new CameraPresenter(modelProvider.get(), contextProvider.get()));
  }

  public static Factory<CameraPresenter> create(
      MembersInjector<CameraPresenter> cameraPresenterMembersInjector,
      Provider<CameraReplayModel> modelProvider,
      Provider<Context> contextProvider) {
    return new CameraPresenter_Factory(cameraPresenterMembersInjector, modelProvider, contextProvider);
  }
}
