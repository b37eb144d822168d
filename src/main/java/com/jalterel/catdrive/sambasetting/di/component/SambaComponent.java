/*
 * Declares the activity-scoped Dagger component for the Samba screens; it takes Retrofit and
 * Context from AppComponent, adds SambaModule's bindings, and injects SambaSettingActivity and
 * SambaDetailActivity.
 */
package com.jalterel.catdrive.sambasetting.di.component;

import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.core.di.scope.ActivityScoped;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule;
import com.jalterel.catdrive.sambasetting.ui.SambaDetailActivity;
import com.jalterel.catdrive.sambasetting.ui.SambaSettingActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = SambaModule.class,
        dependencies = AppComponent.class
)
public interface SambaComponent {
    void inject(SambaSettingActivity activity);

    void inject(SambaDetailActivity activity);
}
