/*
 * Supplies SambaApiManager to Dagger by calling SambaModule.provideContactApiManager with a
 * Retrofit fetched from the provider at get time; the component passes its AppComponent-backed
 * Retrofit provider into create.
 */
package com.jalterel.catdrive.sambasetting.di.module;

import com.jalterel.catdrive.sambasetting.http.SambaApiManager;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SambaModule_ProvideContactApiManagerFactory implements Factory<SambaApiManager> {
    private final SambaModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SambaModule_ProvideContactApiManagerFactory(SambaModule module,
                                                       Provider<Retrofit> retrofitProvider) {

        // These asserts run only when assertions are enabled; without them a null is stored and
        // fails later in get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SambaApiManager get() {
        // Each get first resolves Retrofit and then gets a new manager from the module, whose
        // method uses new; a null result throws a NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.provideContactApiManager(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SambaApiManager> create(SambaModule module, Provider<Retrofit> retrofitProvider) {
        return new SambaModule_ProvideContactApiManagerFactory(module, retrofitProvider);
    }
}
