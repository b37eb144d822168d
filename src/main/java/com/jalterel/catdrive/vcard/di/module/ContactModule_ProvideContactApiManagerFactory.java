package com.jalterel.catdrive.vcard.di.module;

import com.jalterel.catdrive.vcard.http.ContactApiManager;

import d.n;

import dagger.a.a_2;
import dagger.a.c_2;

import javax.inject.Provider;

/**
 * Each get() pulls a retrofit from the provider and builds a new API manager, so instances are
 * never cached here.
 */
public final class ContactModule_ProvideContactApiManagerFactory
    implements a_2<ContactApiManager> {
  private final ContactModule module;

  private final Provider<n> retrofitProvider;

  public ContactModule_ProvideContactApiManagerFactory(
      ContactModule module, Provider<n> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApiManager get() {
    // Rejects a null manager from the module so a null never reaches the model factory.
    return c_2.a(
        module.provideContactApiManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<ContactApiManager> create(
      ContactModule module, Provider<n> retrofitProvider) {
    return new ContactModule_ProvideContactApiManagerFactory(module, retrofitProvider);
  }
}
