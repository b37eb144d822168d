/*
 * Dagger factory for CameraReplayApiManager. Each get() pulls a Retrofit from its provider and
 * passes it to the module's provides method, so every call yields a new manager. The Retrofit
 * instance is shared or not depending on how that provider behaves.
 */
package com.jalterel.catdrive.camerareplay.di.module;

import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraReplayModule_ProvideContactApiManagerFactory implements Factory<CameraReplayApiManager> {
  private final CameraReplayModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CameraReplayModule_ProvideContactApiManagerFactory(
      CameraReplayModule module, Provider<Retrofit> retrofitProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument first
    // fails inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraReplayApiManager get() {
    // A null manager from the module throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(
        module.provideContactApiManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraReplayApiManager> create(
      CameraReplayModule module, Provider<Retrofit> retrofitProvider) {
    return new CameraReplayModule_ProvideContactApiManagerFactory(module, retrofitProvider);
  }
}
