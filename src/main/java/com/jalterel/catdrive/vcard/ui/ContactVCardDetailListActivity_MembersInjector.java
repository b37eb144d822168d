/*
 * Supplies the activity's presenter from a Provider by handing both to the base activity's shared
 * presenter-injection routine. create is a static factory that does the same as the constructor.
 */
package com.jalterel.catdrive.vcard.ui;

import com.jalterel.catdrive.core.base.BaseMVPActivity_MembersInjector;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactVCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactVCardDetailListActivity_MembersInjector implements MembersInjector<ContactVCardDetailListActivity> {
	private final Provider<ContactVCardDetailPresenter> mPresenterProvider;

	public ContactVCardDetailListActivity_MembersInjector(Provider<ContactVCardDetailPresenter> mPresenterProvider) {
		// The assert only runs when assertions are enabled, so a null provider can otherwise get
		// through here.
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<ContactVCardDetailListActivity> create(
			Provider<ContactVCardDetailPresenter> mPresenterProvider) {
		return new ContactVCardDetailListActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(ContactVCardDetailListActivity instance) {
		// A null activity is rejected with an explicit exception before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
	}
}
