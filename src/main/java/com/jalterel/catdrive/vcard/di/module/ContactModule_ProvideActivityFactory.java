/*
 * Wraps ContactModule.provideActivity as a Factory: each get asks the module again and throws
 * NullPointerException with the given message if the module holds a null activity, while create is
 * a shorthand for the constructor.
 */
package com.jalterel.catdrive.vcard.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactModule_ProvideActivityFactory implements Factory<Activity> {
  private final ContactModule module;

  public ContactModule_ProvideActivityFactory(ContactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ContactModule module) {
    return new ContactModule_ProvideActivityFactory(module);
  }
}
