/*
 * Implements AppComponent by creating one provider for each exposed type from the two modules, and
 * each getter returns that provider's get result. The constructor runs initialize once. initialize
 * creates the context, URL and client providers before the Retrofit provider, because the Retrofit
 * factory takes the client and URL providers as its inputs. A Builder must be given an AppModule
 * before build. An ApiModule is optional, because build falls back to one made with its
 * no-argument constructor.
 */
package com.jalterel.catdrive.core.di.component;

import android.content.Context;

import com.jalterel.catdrive.core.di.module.ApiModule;
import com.jalterel.catdrive.core.di.module.ApiModule_ProvideApiServiceFactory;
import com.jalterel.catdrive.core.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.jalterel.catdrive.core.di.module.ApiModule_ProvideRetrofitFactory;
import com.jalterel.catdrive.core.di.module.AppModule;
import com.jalterel.catdrive.core.di.module.AppModule_ProvideContextFactory;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the base URL provider, which both getHttpUrl and the Retrofit factory read.
   */
  private Provider<HttpUrl> provideApiServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context factory keeps the AppModule taken from the builder, so the module given to the
    // builder is the one that supplies the context.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    this.provideApiServiceProvider = ApiModule_ProvideApiServiceFactory.create(builder.apiModule);

    this.provideOkHttpClientProvider =
        ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule);

    // No scoping wrapper is applied, so each getRetrofit call builds a new client, URL and Retrofit
    // instance.
    this.provideRetrofitProvider =
        ApiModule_ProvideRetrofitFactory.create(
            builder.apiModule, provideOkHttpClientProvider, provideApiServiceProvider);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public HttpUrl getHttpUrl() {
    return provideApiServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Only at this point is a missing appModule detected, as an IllegalStateException that names
     * the AppModule class. A missing apiModule is replaced with a fresh ApiModule instead.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null here is rejected by Preconditions.checkNotNull rather than being treated as unset.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: when this is never called, build supplies a default ApiModule, so a custom module
     * only matters when its provide methods are overridden.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
