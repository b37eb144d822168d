/*
 * Injects a CameraPresenter into a CameraNewActivity. It keeps the provider given at construction,
 * and each injectMembers call rejects a null activity and then passes the provider to
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.jalterel.catdrive.camerareplay.ui;

import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraNewActivity_MembersInjector implements MembersInjector<CameraNewActivity> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraNewActivity_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraNewActivity> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraNewActivity instance) {
    // A null activity fails here with a clear message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
