/*
 * Gives CameraListActivity its presenter: it keeps a Provider of CameraPresenter, and
 * injectMembers hands it to BaseMVPActivity_MembersInjector.injectMPresenter, which fills the
 * inherited mPresenter field.
 */
package com.jalterel.catdrive.camerareplay.ui;

import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraListActivity_MembersInjector implements MembersInjector<CameraListActivity> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraListActivity_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraListActivity> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraListActivity instance) {
    // A null activity fails at once with a message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
