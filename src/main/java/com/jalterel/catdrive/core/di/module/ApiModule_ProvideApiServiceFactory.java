package com.jalterel.catdrive.core.di.module;

import dagger.a.a_2;
import dagger.a.c_2;

import okhttp3.HttpUrl;

/**
 * Factory for the base URL; a null parse result fails here instead of reaching the client builder.
 */
public final class ApiModule_ProvideApiServiceFactory implements a_2<HttpUrl> {
  private final ApiModule module;
  public ApiModule_ProvideApiServiceFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // HttpUrl.parse returns null for a malformed centerUrl, which makes this check throw.
    return c_2.a(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<HttpUrl> create(ApiModule module) {
    return new ApiModule_ProvideApiServiceFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiService()}. */
  public static HttpUrl proxyProvideApiService(ApiModule instance) {
    return instance.provideApiService();
  }
}
