/*
 * Dagger members injector for the detail activity. It fills the mPresenter field declared on
 * BaseMVPActivity by handing this activity and the presenter provider to that class's injector.
 */
package com.jalterel.catdrive.sambasetting.ui;

import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SambaDetailActivity_MembersInjector implements MembersInjector<SambaDetailActivity> {
  private final Provider<SambaPresenter> mPresenterProvider;

  public SambaDetailActivity_MembersInjector(Provider<SambaPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SambaDetailActivity> create(
      Provider<SambaPresenter> mPresenterProvider) {
    return new SambaDetailActivity_MembersInjector(mPresenterProvider);
 }

  @Override
  public void injectMembers(SambaDetailActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before anything is
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives on the base class, so its injector does the assignment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
