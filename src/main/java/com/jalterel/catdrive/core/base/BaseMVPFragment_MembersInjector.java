/*
 * Assigns a BaseMVPFragment's presenter field from a Provider, calling the provider once per
 * injection.
 */
package com.jalterel.catdrive.core.base;

import com.jalterel.catdrive.core.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseMVPFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseMVPFragment_MembersInjector(Provider<P> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseMVPFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseMVPFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseMVPFragment<P> instance) {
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
    public static <P extends IPresenter> void injectMPresenter(BaseMVPFragment<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
