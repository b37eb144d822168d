package com.jalterel.catdrive.camerareplay.di.module;

import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;

import d.n;

import dagger.a.a_2;
import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Factory for the API manager provider; it reads the retrofitProvider value again on every get.
 */
public final class CameraReplayModule_ProvideContactApiManagerFactory implements a_2<CameraReplayApiManager> {
  private final CameraReplayModule module;

  private final Provider<n> retrofitProvider;

  public CameraReplayModule_ProvideContactApiManagerFactory(
      CameraReplayModule module, Provider<n> retrofitProvider) {
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; otherwise a null provider fails on the first get.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraReplayApiManager get() {
    // Each call asks retrofitProvider for a value and builds a new manager, so callers never share
    // one here.
    return c_2.a(
        module.provideContactApiManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<CameraReplayApiManager> create(
      CameraReplayModule module, Provider<n> retrofitProvider) {
    return new CameraReplayModule_ProvideContactApiManagerFactory(module, retrofitProvider);
  }
}
