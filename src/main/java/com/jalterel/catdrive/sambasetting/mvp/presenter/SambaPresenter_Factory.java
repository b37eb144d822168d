/*
 * Dagger factory for SambaPresenter. Each call to get pulls a model and a Context from their
 * providers, constructs a new presenter with them, and then runs the members injector on that
 * instance. The static create method only wraps the constructor.
 */
package com.jalterel.catdrive.sambasetting.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.sambasetting.mvp.model.SambaModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SambaPresenter_Factory implements Factory<SambaPresenter> {

    /**
     * Runs any field or method injection on the presenter after it has been constructed.
     */
    private final MembersInjector<SambaPresenter> sambaPresenterMembersInjector;
    private final Provider<SambaModel> modelProvider;
    private final Provider<Context> contextProvider;

    public SambaPresenter_Factory(
            MembersInjector<SambaPresenter> sambaPresenterMembersInjector,
            Provider<SambaModel> modelProvider,
            Provider<Context> contextProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, when get is called.
        assert sambaPresenterMembersInjector != null;
        this.sambaPresenterMembersInjector = sambaPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SambaPresenter get() {
        // Constructor injection happens first, then injectMembers completes the instance and
        // returns it.
        return MembersInjectors.injectMembers(
                sambaPresenterMembersInjector,
                new SambaPresenter(modelProvider.get(), contextProvider.get()));
    }

    public static Factory<SambaPresenter> create(
            MembersInjector<SambaPresenter> sambaPresenterMembersInjector,
            Provider<SambaModel> modelProvider,
            Provider<Context> contextProvider) {
        return new SambaPresenter_Factory(sambaPresenterMembersInjector, modelProvider, contextProvider);
    }
}
