/*
 * Builds the Samba screens' dependency graph by chaining providers: the builder takes a
 * SambaModule and the app-wide AppComponent, initialize links Retrofit to the API manager, the API
 * manager to the model, and the model plus the app Context to the presenter factory, and each
 * inject call hands a presenter to one of the two activities. Nothing here caches a provider
 * result, so every get walks back down the chain, while Retrofit and Context are fetched from
 * AppComponent at that moment rather than at build time.
 */
package com.jalterel.catdrive.sambasetting.di.component;

import android.content.Context;

import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule_ProvideContactApiManagerFactory;
import com.jalterel.catdrive.sambasetting.di.module.SambaModule_ProvideContactModelFactory;
import com.jalterel.catdrive.sambasetting.http.SambaApiManager;
import com.jalterel.catdrive.sambasetting.mvp.model.SambaModel;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter;
import com.jalterel.catdrive.sambasetting.mvp.presenter.SambaPresenter_Factory;
import com.jalterel.catdrive.sambasetting.ui.SambaDetailActivity;
import com.jalterel.catdrive.sambasetting.ui.SambaDetailActivity_MembersInjector;
import com.jalterel.catdrive.sambasetting.ui.SambaSettingActivity;
import com.jalterel.catdrive.sambasetting.ui.SambaSettingActivity_MembersInjector;

import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSambaComponent implements SambaComponent {
    /**
     * The provider fields are created once per component in initialize and reused by every inject
     * call.
     */
    private Provider<SambaApiManager> provideContactApiManagerProvider;

    private Provider<SambaModel> provideContactModelProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<Context> getContextProvider;

    private Provider<SambaPresenter> sambaPresenterProvider;

    private MembersInjector<SambaSettingActivity> sambaSettingActivityMembersInjector;

    private MembersInjector<SambaDetailActivity> sambaDetailActivityMembersInjector;

    private DaggerSambaComponent(Builder builder) {
        // Asserts run only when the VM enables them; build has already rejected a missing module
        // or app component.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed into the next one's create, so a field must be
     * assigned before it is used; swapping two steps would pass null into a factory whose
     * constructor asserts it is non-null.
     */
    private void initialize(final Builder builder) {

        // The adapter defers to AppComponent.getRetrofit on each get instead of capturing a
        // Retrofit now.
        this.getRetrofitProvider =
                new com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(builder.appComponent);

        this.provideContactApiManagerProvider =
                SambaModule_ProvideContactApiManagerFactory.create(
                        builder.sambaModule, getRetrofitProvider);

        this.provideContactModelProvider =
                SambaModule_ProvideContactModelFactory.create(
                        builder.sambaModule, provideContactApiManagerProvider);

        this.getContextProvider =
                new com_jalterel_catdrive_core_di_component_AppComponent_getContext(builder.appComponent);

        // The no-op members injector means nothing is injected into the presenter after its
        // constructor runs.
        this.sambaPresenterProvider =
                SambaPresenter_Factory.create(
                        MembersInjectors.noOp(), provideContactModelProvider, getContextProvider);

        this.sambaSettingActivityMembersInjector =
                SambaSettingActivity_MembersInjector.create(sambaPresenterProvider);

        this.sambaDetailActivityMembersInjector =
                SambaDetailActivity_MembersInjector.create(sambaPresenterProvider);
    }

    @Override
    public void inject(SambaSettingActivity activity) {
        // Sets the activity's injected members from sambaPresenterProvider, so both activities are
        // served by the same factory chain.
        sambaSettingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SambaDetailActivity activity) {
        sambaDetailActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SambaModule sambaModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one throws IllegalStateException naming it, e.g.
         * "com.jalterel.catdrive.sambasetting.di.module.SambaModule must be set".
         */
        public SambaComponent build() {
            if (sambaModule == null) {
                throw new IllegalStateException(SambaModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSambaComponent(this);
        }

        public Builder sambaModule(SambaModule sambaModule) {
            // Null is rejected here with a NullPointerException, so build only needs to catch a
            // setter that was never called.
            this.sambaModule = Preconditions.checkNotNull(sambaModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Turns the AppComponent's getRetrofit method into a Provider and fails with a
     * NullPointerException if that method returns null.
     */
    private static class com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit implements Provider<Retrofit> {
        private final AppComponent appComponent;

        com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    appComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for the app Context, with the same null check.
     */
    private static class com_jalterel_catdrive_core_di_component_AppComponent_getContext implements Provider<Context> {
        private final AppComponent appComponent;

        com_jalterel_catdrive_core_di_component_AppComponent_getContext(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
