/*
 * Concrete CameraReplayComponent. It builds a chain of providers once in initialize, from
 * AppComponent's Retrofit and Context through CameraReplayModule to a CameraPresenter, and hands
 * that presenter provider to one members injector per activity. A Builder must be given both the
 * module and the AppComponent before build. The two nested provider classes adapt AppComponent
 * methods to Provider and reject null results. Each inject call delegates to the matching members
 * injector.
 */
package com.jalterel.catdrive.camerareplay.di.component;

import android.content.Context;

import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule;
import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule_ProvideContactApiManagerFactory;
import com.jalterel.catdrive.camerareplay.di.module.CameraReplayModule_ProvideContactModelFactory;
import com.jalterel.catdrive.camerareplay.http.CameraReplayApiManager;
import com.jalterel.catdrive.camerareplay.mvp.model.CameraReplayModel;
import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter;
import com.jalterel.catdrive.camerareplay.mvp.presenter.CameraPresenter_Factory;
import com.jalterel.catdrive.camerareplay.ui.CameraListActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraListActivity_MembersInjector;
import com.jalterel.catdrive.camerareplay.ui.CameraNewActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraNewActivity_MembersInjector;
import com.jalterel.catdrive.camerareplay.ui.CameraPlayActivity;
import com.jalterel.catdrive.camerareplay.ui.CameraPlayActivity_MembersInjector;
import com.jalterel.catdrive.core.di.component.AppComponent;

import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCameraReplayComponent implements CameraReplayComponent {
  /**
   * Each provider field is assigned once in initialize and is read only inside this class.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<CameraReplayApiManager> provideContactApiManagerProvider;

  private Provider<CameraReplayModel> provideContactModelProvider;

  private Provider<Context> getContextProvider;

  private Provider<CameraPresenter> cameraPresenterProvider;

  private MembersInjector<CameraListActivity> cameraListActivityMembersInjector;

  private MembersInjector<CameraPlayActivity> cameraPlayActivityMembersInjector;

  private MembersInjector<CameraNewActivity> cameraNewActivityMembersInjector;

  private DaggerCameraReplayComponent(Builder builder) {
    // Checked only when Java assertions are enabled. Build always passes its own builder, so the
    // value is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call takes providers assigned above it; moving a line
   * earlier would pass null. Retrofit feeds the API manager, the API manager feeds the model, and
   * the model plus Context feed the presenter.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(builder.appComponent);
    this.provideContactApiManagerProvider =
        CameraReplayModule_ProvideContactApiManagerFactory.create(
            builder.cameraReplayModule, getRetrofitProvider);
    this.provideContactModelProvider =
        CameraReplayModule_ProvideContactModelFactory.create(
            builder.cameraReplayModule, provideContactApiManagerProvider);
    this.getContextProvider =
        new com_jalterel_catdrive_core_di_component_AppComponent_getContext(builder.appComponent);
    // MembersInjectors.noOp means no field injection runs on the created CameraPresenter; it gets
    // only the model and context providers.
    this.cameraPresenterProvider =
        CameraPresenter_Factory.create(
            MembersInjectors.noOp(), provideContactModelProvider, getContextProvider);
    // All three activities share the same presenter provider, so they are wired to the same
    // dependency chain.
    this.cameraListActivityMembersInjector =
        CameraListActivity_MembersInjector.create(cameraPresenterProvider);
    this.cameraPlayActivityMembersInjector =
        CameraPlayActivity_MembersInjector.create(cameraPresenterProvider);
    this.cameraNewActivityMembersInjector =
        CameraNewActivity_MembersInjector.create(cameraPresenterProvider);
  }

  @Override
  public void inject(CameraListActivity cameraActivity) {
    cameraListActivityMembersInjector.injectMembers(cameraActivity);
  }

  @Override
  public void inject(CameraPlayActivity cameraActivity) {
    cameraPlayActivityMembersInjector.injectMembers(cameraActivity);
  }

  @Override
  public void inject(CameraNewActivity cameraActivity) {
    cameraNewActivityMembersInjector.injectMembers(cameraActivity);
  }

  /**
   * Collects the two required inputs. The private constructor means a Builder can only be obtained
   * through builder().
   */
  public static final class Builder {
    private CameraReplayModule cameraReplayModule;

    private AppComponent appComponent;

    private Builder() {}

    public CameraReplayComponent build() {
      // The module is checked first, so when both inputs are missing the error names
      // CameraReplayModule.
      if (cameraReplayModule == null) {
        throw new IllegalStateException(
            CameraReplayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraReplayComponent(this);
    }

    public Builder cameraReplayModule(CameraReplayModule cameraReplayModule) {
      // Preconditions.checkNotNull throws when a null is set, so build can only see null for a
      // setter that was never called.
      this.cameraReplayModule = Preconditions.checkNotNull(cameraReplayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter that asks AppComponent for the Context on every get instead of caching it.
   */
  private static class com_jalterel_catdrive_core_di_component_AppComponent_getContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_jalterel_catdrive_core_di_component_AppComponent_getContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null Context from AppComponent fails here with the given message instead of reaching the
      // presenter factory.
      return Preconditions.checkNotNull(
          appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for Retrofit; each get calls appComponent.getRetrofit again.
   */
  private static class com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit fails here with the given message before the API manager factory receives
      // it.
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
