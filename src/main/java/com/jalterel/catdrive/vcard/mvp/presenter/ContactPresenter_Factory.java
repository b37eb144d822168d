/*
 * Dagger factory that builds ContactPresenter: get() takes a model and a context from their
 * providers, constructs the presenter, and then runs the members injector on it; create is the
 * static entry point.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
    private final MembersInjector<ContactPresenter> contactPresenterMembersInjector;
    private final Provider<ContactModel> modelProvider;

    private final Provider<Context> contextProvider;


    /**
     * These asserts check for null only when the JVM runs with assertions enabled; otherwise the
     * null checks do nothing.
     */
    public ContactPresenter_Factory(
            MembersInjector<ContactPresenter> contactPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        assert contactPresenterMembersInjector != null;
        this.contactPresenterMembersInjector = contactPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactPresenter get() {
        // Each call builds a new presenter, because this factory caches nothing.
        return MembersInjectors.injectMembers(
                contactPresenterMembersInjector,
                new ContactPresenter(modelProvider.get(), contextProvider.get()));
    }

    public static Factory<ContactPresenter> create(
            MembersInjector<ContactPresenter> contactPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        return new ContactPresenter_Factory(contactPresenterMembersInjector, modelProvider, contextProvider);
    }
}
