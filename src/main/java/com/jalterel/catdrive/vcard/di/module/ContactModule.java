/*
 * Supplies the contact bindings: it holds the activity given to its constructor and returns it
 * from provideActivity, and it builds a ContactApiManager from Retrofit and a ContactModel from
 * that manager, creating a new instance on every call.
 */
package com.jalterel.catdrive.vcard.di.module;

import android.app.Activity;

import com.jalterel.catdrive.core.di.scope.ActivityScoped;
import com.jalterel.catdrive.vcard.http.ContactApiManager;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactModule {
    private Activity mActivity;

    public ContactModule(Activity activity) {
        mActivity = activity;
    }

    @ActivityScoped
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    @Provides
    public ContactApiManager provideContactApiManager(Retrofit retrofit) {
        return new ContactApiManager(retrofit);
    }

    @Provides
    public ContactModel provideContactModel(ContactApiManager apiManager) {
        return new ContactModel(apiManager);
    }
}
