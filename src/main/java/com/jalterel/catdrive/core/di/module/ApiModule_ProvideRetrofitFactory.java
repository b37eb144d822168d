package com.jalterel.catdrive.core.di.module;

import d.n;

import dagger.a.a_2;
import dagger.a.c_2;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Factory that builds a new n from freshly fetched client and URL values on every get.
 */
public final class ApiModule_ProvideRetrofitFactory implements a_2<n> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<HttpUrl> httpUrlProvider;

  public ApiModule_ProvideRetrofitFactory(
          ApiModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<HttpUrl> httpUrlProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert httpUrlProvider != null;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public n get() {
    // Both dependencies are pulled from their providers per call, so nothing is cached between
    // calls.
    return c_2.a(
        module.provideRetrofit(okHttpClientProvider.get(), httpUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<n> create(
          ApiModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<HttpUrl> httpUrlProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, httpUrlProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(OkHttpClient, HttpUrl)}. */
  public static n proxyProvideRetrofit(
          ApiModule instance, OkHttpClient okHttpClient, HttpUrl httpUrl) {
    return instance.provideRetrofit(okHttpClient, httpUrl);
  }
}
