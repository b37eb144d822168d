/*
 * Dagger component for the camera replay activities. It is activity scoped, takes dependencies
 * from AppComponent and bindings from CameraReplayModule, and fills the injected fields of the
 * three activities below.
 */
package com.jalterel.catdrive.camerareplay.di.component;

import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule;
import com.jalterel.catdrive.camerareplay.ui.CameraListActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraNewActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraPlayActivity;
import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.di.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = CameraReplayModule.class)
public interface CameraReplayComponent{

    void inject(CameraListActivity activity);
    void inject(CameraPlayActivity activity);
    void inject(CameraNewActivity activity);
}
