/*
 * Turns ContactModule.provideContactModel into a Factory: each get first asks the api manager
 * provider for a manager and then hands it to the module, so one ContactModel request also causes
 * one api manager request and, with DaggerContactComponent's wiring, one Retrofit lookup.
 */
package com.jalterel.catdrive.vcard.di.module;

import com.jalterel.catdrive.vcard.http.ContactApiManager;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactModule_ProvideContactModelFactory implements Factory<ContactModel> {
    private final ContactModule module;

    private final Provider<ContactApiManager> apiManagerProvider;

    public ContactModule_ProvideContactModelFactory(
            ContactModule module, Provider<ContactApiManager> apiManagerProvider) {
        // These asserts check the inputs only when assertions are enabled; create passes its
        // arguments straight through, so with assertions off a null provider shows up later as a
        // NullPointerException inside get.
        assert module != null;
        this.module = module;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
    }

    @Override
    public ContactModel get() {
        return Preconditions.checkNotNull(
                module.provideContactModel(apiManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactModel> create(
            ContactModule module, Provider<ContactApiManager> apiManagerProvider) {
        return new ContactModule_ProvideContactModelFactory(module, apiManagerProvider);
    }
}
