package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.MembersInjector;
import dagger.a.a_2;
import dagger.a.b_2;

import javax.inject.Provider;

/**
 * Dagger factory that builds the presenter with constructor injection and then applies member
 * injection.
 */
public final class ContactBackUpPresenter_Factory implements a_2<ContactBackUpPresenter> {

    private final MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector;

    private final Provider<ContactModel> modelProvider;

    private final Provider<Context> contextProvider;

    public ContactBackUpPresenter_Factory(
            MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        // These asserts only run when assertions are enabled, so in a normal run a null provider
        // fails later at get.
        assert contactBackUpPresenterMembersInjector != null;
        this.contactBackUpPresenterMembersInjector = contactBackUpPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactBackUpPresenter get() {
        // Creates a new presenter on each call; b_2.a applies the members injector to it before
        // returning.
        return b_2.a(
                contactBackUpPresenterMembersInjector,
                new ContactBackUpPresenter(modelProvider.get(), contextProvider.get()));
    }

    /**
     * Static entry point the Dagger component uses to get this factory.
     */
    public static a_2<ContactBackUpPresenter> create(
            MembersInjector<ContactBackUpPresenter> contactBackUpPresenterMembersInjector,
            Provider<ContactModel> modelProvider,
            Provider<Context> contextProvider) {
        return new ContactBackUpPresenter_Factory(contactBackUpPresenterMembersInjector, modelProvider, contextProvider);
    }
}
