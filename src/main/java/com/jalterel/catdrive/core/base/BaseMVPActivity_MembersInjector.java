/*
 * Assigns a BaseMVPActivity's presenter field from a Provider, calling the provider once per
 * injection.
 */
package com.jalterel.catdrive.core.base;

import com.jalterel.catdrive.core.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseMVPActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseMVPActivity_MembersInjector(Provider<P> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseMVPActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseMVPActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseMVPActivity<P> instance) {
        // A null target fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static variant for callers holding only the provider; it has no null check, so a null
     * instance fails with a NullPointerException at the field write.
     */
    public static <P extends IPresenter> void injectMPresenter(BaseMVPActivity<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
