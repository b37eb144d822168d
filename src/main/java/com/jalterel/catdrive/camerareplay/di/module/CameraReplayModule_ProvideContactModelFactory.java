/*
 * Dagger factory for CameraReplayModel. On every get() it asks its provider for a
 * CameraReplayApiManager and hands it to the module, so each call builds a fresh model. When that
 * provider is the manager factory, one call here also creates a new manager.
 */
package com.jalterel.catdrive.camerareplay.di.module;

import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;
import com.jalterel.catdrive.camerareplay.mvp.model.CameraReplayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraReplayModule_ProvideContactModelFactory implements Factory<CameraReplayModel> {
  private final CameraReplayModule module;

  private final Provider<CameraReplayApiManager> apiManagerProvider;

  public CameraReplayModule_ProvideContactModelFactory(
      CameraReplayModule module, Provider<CameraReplayApiManager> apiManagerProvider) {
    assert module != null;
    this.module = module;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public CameraReplayModel get() {
    // The manager is obtained before the module is called, and a null model throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactModel(apiManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraReplayModel> create(
      CameraReplayModule module, Provider<CameraReplayApiManager> apiManagerProvider) {
    return new CameraReplayModule_ProvideContactModelFactory(module, apiManagerProvider);
  }
}
