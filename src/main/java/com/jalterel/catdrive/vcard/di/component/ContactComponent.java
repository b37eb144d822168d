/*
 * Defines the injector for the three contact activities, scoped per activity; its bindings come
 * from ContactModule plus what AppComponent exposes, and each inject overload fills the fields of
 * one activity type.
 */
package com.jalterel.catdrive.vcard.di.component;

import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.di.scope.ActivityScoped;
import com.jalterel.catdrive.vcard.di.module.ContactModule;
import com.jalterel.catdrive.vcard.ui.ContactBackUpActivity;
import com.jalterel.catdrive.vcard.ui.ContactRecoverListActivity;
import com.jalterel.catdrive.vcard.ui.ContactVCardDetailListActivity;

import dagger.Component;

@ActivityScoped //自定义Scope
@Component(modules = ContactModule.class, dependencies = AppComponent.class) //声明Component的所属的Module,使多个Module形成集合
public interface ContactComponent {
    void inject(ContactBackUpActivity activity);

    void inject(ContactRecoverListActivity activity);

    void inject(ContactVCardDetailListActivity activity);
}
