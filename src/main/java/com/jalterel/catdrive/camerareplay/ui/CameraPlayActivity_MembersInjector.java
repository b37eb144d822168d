/*
 * Injects a CameraPresenter into a CameraPlayActivity. It keeps the provider passed at
 * construction or to create, and each injectMembers call rejects a null activity and then hands
 * the provider to BaseMVPActivity_MembersInjector.injectMPresenter, as the CameraNewActivity
 * injector does.
 */
package com.jalterel.catdrive.camerareplay.ui;

import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPlayActivity_MembersInjector implements MembersInjector<CameraPlayActivity> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraPlayActivity_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    // This check exists only when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraPlayActivity> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraPlayActivity instance) {
    // A null activity is rejected here with an explicit message before the base injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
