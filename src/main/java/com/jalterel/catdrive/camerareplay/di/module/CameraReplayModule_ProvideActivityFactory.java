package com.jalterel.catdrive.camerareplay.di.module;

import android.app.Activity;

import dagger.a.a_2;
import dagger.a.c_2;

/**
 * Factory for the module's Activity provider; the message below forbids a null from
 * provideActivity.
 */
public final class CameraReplayModule_ProvideActivityFactory implements a_2<Activity> {
  private final CameraReplayModule module;

  public CameraReplayModule_ProvideActivityFactory(CameraReplayModule module) {
    // Asserts only run when enabled, so a null module may get through and fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return c_2.a(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<Activity> create(CameraReplayModule module) {
    return new CameraReplayModule_ProvideActivityFactory(module);
  }
}
