/*
 * Dagger factory for the OkHttpClient binding: get delegates to ApiModule.provideOkHttpClient.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the message
 * shown, rather than passing null on.
 */
package com.jalterel.catdrive.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttp client; each get builds a new client from ApiModule.
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module) {
    return new ApiModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link ApiModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideOkHttpClient();
  }
}
