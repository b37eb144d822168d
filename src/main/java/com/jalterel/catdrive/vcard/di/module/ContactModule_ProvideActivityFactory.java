package com.jalterel.catdrive.vcard.di.module;

import android.app.Activity;

import dagger.a.a_2;
import dagger.a.c_2;

/**
 * Factory for the activity binding; get() rejects a null activity with an explicit message instead
 * of injecting null.
 */
public final class ContactModule_ProvideActivityFactory implements a_2<Activity> {
  private final ContactModule module;

  public ContactModule_ProvideActivityFactory(ContactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return c_2.a(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<Activity> create(ContactModule module) {
    return new ContactModule_ProvideActivityFactory(module);
  }
}
