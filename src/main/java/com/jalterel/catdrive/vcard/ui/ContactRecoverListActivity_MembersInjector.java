/*
 * Fills the presenter field of a ContactRecoverListActivity from a Provider held since
 * construction. Each injectMembers call passes that Provider to BaseMVPActivity_MembersInjector,
 * which performs the assignment. A null activity is rejected with a NullPointerException before
 * anything is touched.
 */
package com.jalterel.catdrive.vcard.ui;

import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactRecoverListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactRecoverListActivity_MembersInjector
    implements MembersInjector<ContactRecoverListActivity> {
  private final Provider<ContactRecoverListPresenter> mPresenterProvider;

  public ContactRecoverListActivity_MembersInjector(
      Provider<ContactRecoverListPresenter> mPresenterProvider) {
    // Only checked when assertions are enabled; otherwise a null Provider is stored and fails
    // later, at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that just wraps the constructor.
   */
  public static MembersInjector<ContactRecoverListActivity> create(
      Provider<ContactRecoverListPresenter> mPresenterProvider) {
    return new ContactRecoverListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactRecoverListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
