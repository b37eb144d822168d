/*
 * Adapts SambaModule.provideActivity to a Dagger Factory, so each get asks the module for its
 * stored Activity.
 */
package com.jalterel.catdrive.sambasetting.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SambaModule_ProvideActivityFactory implements Factory<Activity> {
    private final SambaModule module;

    public SambaModule_ProvideActivityFactory(SambaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // A module constructed with a null activity makes this throw a NullPointerException with
        // the given message.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(SambaModule module) {
        return new SambaModule_ProvideActivityFactory(module);
    }
}
