/*
 * Factory that calls ApiModule.provideApiService on every get, so the next get picks up a changed
 * Api.centerUrl. A null result is rejected with a NullPointerException carrying the fixed message
 * rather than returned.
 */
package com.jalterel.catdrive.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ApiModule_ProvideApiServiceFactory implements Factory<HttpUrl> {
  private final ApiModule module;
  public ApiModule_ProvideApiServiceFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(ApiModule module) {
    return new ApiModule_ProvideApiServiceFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiService()}. */
  public static HttpUrl proxyProvideApiService(ApiModule instance) {
    return instance.provideApiService();
  }
}
