/*
 * Injects SambaSettingActivity's presenter. It holds a Dagger Provider for SambaPresenter, and
 * injectMembers hands that provider to the base activity's injector, which fills mPresenter.
 * create is a static factory equivalent to the constructor.
 */
package com.jalterel.catdrive.sambasetting.ui;

import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SambaSettingActivity_MembersInjector implements MembersInjector<SambaSettingActivity> {

    private final Provider<SambaPresenter> mPresenterProvider;

    public SambaSettingActivity_MembersInjector(Provider<SambaPresenter> mPresenterProvider) {
        // This null check runs only when Java assertions are enabled; otherwise a null provider is
        // accepted here.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SambaSettingActivity> create(Provider<SambaPresenter>
                                                                       mPresenterProvider) {
        return new SambaSettingActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SambaSettingActivity bindMembersInjector) {
        // A null target is rejected with an explicit exception before any field is touched.
        if (bindMembersInjector == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVPActivity_MembersInjector.injectMPresenter(bindMembersInjector, mPresenterProvider);
    }
}
