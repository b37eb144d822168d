/*
 * Fills the presenter field of a ContactBackUpActivity from a Provider held since construction.
 * Each injectMembers call passes the Provider to BaseMVPActivity_MembersInjector, which performs
 * the assignment. A null activity is rejected with a NullPointerException before anything is
 * touched.
 */
package com.jalterel.catdrive.vcard.ui;

import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactBackUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactBackUpActivity_MembersInjector
    implements MembersInjector<ContactBackUpActivity> {
  private final Provider<ContactBackUpPresenter> mPresenterProvider;

  public ContactBackUpActivity_MembersInjector(
      Provider<ContactBackUpPresenter> mPresenterProvider) {
    // Only checked when assertions are enabled; otherwise a null Provider is stored and fails
    // later, at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that just wraps the constructor.
   */
  public static MembersInjector<ContactBackUpActivity> create(
      Provider<ContactBackUpPresenter> mPresenterProvider) {
    return new ContactBackUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactBackUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
