package com.jalterel.catdrive.sambasetting.di.module;

import android.app.Activity;

import dagger.a.a_2;
import dagger.a.c_2;

/**
 * Returns the module's activity, failing on null.
 */
public final class SambaModule_ProvideActivityFactory implements a_2<Activity> {
    private final SambaModule module;

    public SambaModule_ProvideActivityFactory(SambaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // The module must be built with a non-null activity, or this throws.
        return c_2.a(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a_2<Activity> create(SambaModule module) {
        return new SambaModule_ProvideActivityFactory(module);
    }
}
