/*
 * Dagger factory that returns the Activity stored in a CameraReplayModule and rejects a null
 * result instead of passing it on.
 */
package com.jalterel.catdrive.camerareplay.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraReplayModule_ProvideActivityFactory implements Factory<Activity> {
  private final CameraReplayModule module;

  public CameraReplayModule_ProvideActivityFactory(CameraReplayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A module built with a null Activity makes this throw NullPointerException, since the
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(CameraReplayModule module) {
    return new CameraReplayModule_ProvideActivityFactory(module);
  }
}
