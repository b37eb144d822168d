/*
 * Builds ContactBackUpPresenter for dependency injection. Its three fields are set in the
 * constructor: the model and context come from providers, and the members injector runs on the new
 * presenter before it is returned.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactBackUpPresenter_Factory implements Factory<ContactBackUpPresenter> {

    /**
     * Applied to each presenter after construction.
     */
    private final MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector;

    private final Provider<ContactModel> modelProvider;

    private final Provider<Context> contextProvider;

    /**
     * The null checks are assert statements, so they only run when the JVM has assertions enabled.
     */
    public ContactBackUpPresenter_Factory(
            MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        assert contactBackUpPresenterMembersInjector != null;
        this.contactBackUpPresenterMembersInjector = contactBackUpPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactBackUpPresenter get() {
        // Creates a new presenter on each call; MembersInjectors.injectMembers applies the members injector to it before
        // returning.
        return MembersInjectors.injectMembers(
                contactBackUpPresenterMembersInjector,
                new ContactBackUpPresenter(modelProvider.get(), contextProvider.get()));
    }

    /**
     * Static entry point that wraps the three dependencies in a new factory; each get() on it
     * builds a fresh presenter.
     */
    public static Factory<ContactBackUpPresenter> create(
            MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        return new ContactBackUpPresenter_Factory(contactBackUpPresenterMembersInjector, modelProvider, contextProvider);
    }
}
