/*
 * A Dagger Factory for ContactVCardDetailPresenter. The constructor keeps the members injector and
 * the providers for the model and the context. get() builds a fresh presenter from the provided
 * ContactModel and Context, applies member injection to it, and returns it. create() only wraps
 * the constructor, so a new presenter comes from every get() and not from create().
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactVCardDetailPresenter_Factory
  implements Factory<ContactVCardDetailPresenter>
{
  private final MembersInjector<ContactVCardDetailPresenter> contactVCardDetailPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ContactModel> modelProvider;
  
  public ContactVCardDetailPresenter_Factory(MembersInjector<ContactVCardDetailPresenter> membersInjector, Provider<ContactModel> modelProvider, Provider<Context> contextProvider)
  {
    // These null checks take effect only when assertions are enabled at runtime.
    assert (membersInjector != null);
    this.contactVCardDetailPresenterMembersInjector = membersInjector;
    assert (modelProvider != null);
    this.modelProvider = modelProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }
  
  public static Factory<ContactVCardDetailPresenter> create(MembersInjector<ContactVCardDetailPresenter> membersInjector, Provider<ContactModel> modelProvider, Provider<Context> contextProvider)
  {
    return new ContactVCardDetailPresenter_Factory(membersInjector, modelProvider, contextProvider);
  }
  
  public ContactVCardDetailPresenter get()
  {
    // The model provider is called before the context provider, and injection runs once the
    // constructor has finished.
    return (ContactVCardDetailPresenter)MembersInjectors.injectMembers(this.contactVCardDetailPresenterMembersInjector, new ContactVCardDetailPresenter((ContactModel)this.modelProvider.get(), (Context)this.contextProvider.get()));
  }
}
