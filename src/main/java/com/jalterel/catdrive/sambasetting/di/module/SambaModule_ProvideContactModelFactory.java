/*
 * Supplies SambaModel to Dagger by calling SambaModule.provideContactModel with an API manager
 * pulled from its upstream provider at get time.
 */
package com.jalterel.catdrive.sambasetting.di.module;

import com.jalterel.catdrive.sambasetting.http.SambaApiManager;
import com.jalterel.catdrive.sambasetting.mvp.model.SambaModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SambaModule_ProvideContactModelFactory implements Factory<SambaModel> {
    private final SambaModule module;

    private final Provider<SambaApiManager> apiManagerProvider;

    public SambaModule_ProvideContactModelFactory(SambaModule module,
            Provider<SambaApiManager> apiManagerProvider) {
        assert module != null;
        this.module = module;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
    }

    @Override
    public SambaModel get() {
        // In this component the upstream provider is the API manager factory, so one model request
        // also builds one fresh manager and fetches Retrofit; a null model throws a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideContactModel(apiManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SambaModel> create(SambaModule module,
            Provider<SambaApiManager> apiManagerProvider) {
        return new SambaModule_ProvideContactModelFactory(module, apiManagerProvider);
    }
}
