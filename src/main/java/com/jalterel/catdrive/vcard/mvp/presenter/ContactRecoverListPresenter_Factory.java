/*
 * A Dagger Factory that supplies ContactRecoverListPresenter. get() takes a ContactModel and a
 * Context from the two providers, in that order, and calls the presenter's constructor. It then
 * runs the members injector over the new object and returns it. Each call to get() builds a
 * separate presenter. create() is a static shortcut to the constructor.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;

import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactRecoverListPresenter_Factory
  implements Factory<ContactRecoverListPresenter>
{
  private final MembersInjector<ContactRecoverListPresenter> contactRecoverListPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ContactModel> modelProvider;
  
  public ContactRecoverListPresenter_Factory(MembersInjector<ContactRecoverListPresenter> membersInjector, Provider<ContactModel> modelProvider, Provider<Context> contextProvider)
  {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored without any check.
    assert (membersInjector != null);
    this.contactRecoverListPresenterMembersInjector = membersInjector;
    assert (modelProvider != null);
    this.modelProvider = modelProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }
  
  public static Factory<ContactRecoverListPresenter> create(MembersInjector<ContactRecoverListPresenter> membersInjector, Provider<ContactModel> modelProvider, Provider<Context> contextProvider)
  {
    return new ContactRecoverListPresenter_Factory(membersInjector, modelProvider, contextProvider);
  }
  
  public ContactRecoverListPresenter get()
  {
    // The constructor arguments come first, and member injection runs on the finished object
    // afterwards.
    return (ContactRecoverListPresenter)MembersInjectors.injectMembers(this.contactRecoverListPresenterMembersInjector, new ContactRecoverListPresenter((ContactModel)this.modelProvider.get(), (Context)this.contextProvider.get()));
  }
}
