/*
 * Turns ContactModule.provideContactApiManager into a Factory: it keeps the module and a Retrofit
 * provider, and each get pulls a Retrofit from that provider and passes it to the module, so no
 * api manager is reused between calls.
 */
package com.jalterel.catdrive.vcard.di.module;

import com.jalterel.catdrive.vcard.http.ContactApiManager;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactModule_ProvideContactApiManagerFactory
    implements Factory<ContactApiManager> {
  private final ContactModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContactModule_ProvideContactApiManagerFactory(
      ContactModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApiManager get() {
    // A null result from the module becomes a NullPointerException with this message;
    // provideContactApiManager as shown always returns a new object, so this check does not fire
    // with the current module.
    return Preconditions.checkNotNull(
        module.provideContactApiManager(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactApiManager> create(
      ContactModule module, Provider<Retrofit> retrofitProvider) {
    return new ContactModule_ProvideContactApiManagerFactory(module, retrofitProvider);
  }
}
