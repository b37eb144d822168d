package com.jalterel.catdrive.sambasetting.di.module;

import com.jalterel.catdrive.sambasetting.http.SambaApiManager;

import d.n;

import dagger.a.a_2;
import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Creates a new API manager on every get, pulling Retrofit from its provider each time.
 */
public final class SambaModule_ProvideContactApiManagerFactory implements a_2<SambaApiManager> {
    private final SambaModule module;

    private final Provider<n> retrofitProvider;

    public SambaModule_ProvideContactApiManagerFactory(SambaModule module,
                                                       Provider<n> retrofitProvider) {

        // Asserts run only with assertions enabled; otherwise nulls are stored unchecked.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SambaApiManager get() {
        // A null from the module method fails here with the message below.
        return c_2.a(
                module.provideContactApiManager(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<SambaApiManager> create(SambaModule module, Provider<n> retrofitProvider) {
        return new SambaModule_ProvideContactApiManagerFactory(module, retrofitProvider);
    }
}
