/*
 * Adapts ApiModule.provideRetrofit to a Provider and draws its two inputs from the providers given
 * at creation. create and the constructor take the same three arguments. proxyProvideRetrofit
 * calls the module directly with ready values, skipping both the providers and the null check.
 */
package com.jalterel.catdrive.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory that builds a new Retrofit from freshly fetched client and URL values on every get.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<HttpUrl> httpUrlProvider;

  public ApiModule_ProvideRetrofitFactory(
          ApiModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<HttpUrl> httpUrlProvider) {
    // These asserts only run when assertions are enabled. Without them a null argument is stored
    // and fails at the first get.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert httpUrlProvider != null;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the URL, and each comes fresh from its provider. A null
    // Retrofit makes checkNotNull throw a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), httpUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
          ApiModule module,
          Provider<OkHttpClient> okHttpClientProvider,
          Provider<HttpUrl> httpUrlProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, httpUrlProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(OkHttpClient, HttpUrl)}. */
  public static Retrofit proxyProvideRetrofit(
          ApiModule instance, OkHttpClient okHttpClient, HttpUrl httpUrl) {
    return instance.provideRetrofit(okHttpClient, httpUrl);
  }
}
