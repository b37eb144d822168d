/*
 * Builds the object graph behind ContactComponent: the Builder collects a ContactModule and an
 * AppComponent, initialize wires providers in dependency order from Retrofit through
 * ContactApiManager and ContactModel up to the three presenters, and each inject call hands the
 * activity to the members injector that holds its presenter provider. No provider here is wrapped
 * in a caching provider, so each request to the model provider calls provideContactModel again,
 * which makes a new ContactModel and, through its own provider, a new ContactApiManager.
 */
package com.jalterel.catdrive.vcard.di.component;

import android.content.Context;

import com.jalterel.catdrive.core.di.component.AppComponent;
import com.jalterel.catdrive.vcard.di.module.ContactModule;
import com.jalterel.catdrive.vcard.di.module.ContactModule_ProvideContactApiManagerFactory;
import com.jalterel.catdrive.vcard.di.module.ContactModule_ProvideContactModelFactory;
import com.jalterel.catdrive.vcard.http.ContactApiManager;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactBackUpPresenter;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactBackUpPresenter_Factory;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactRecoverListPresenter;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactRecoverListPresenter_Factory;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactVCardDetailPresenter;
import com.jalterel.catdrive.vcard.mvp.presenter.ContactVCardDetailPresenter_Factory;
import com.jalterel.catdrive.vcard.ui.ContactBackUpActivity;
import com.jalterel.catdrive.vcard.ui.ContactBackUpActivity_MembersInjector;
import com.jalterel.catdrive.vcard.ui.ContactRecoverListActivity;
import com.jalterel.catdrive.vcard.ui.ContactRecoverListActivity_MembersInjector;
import com.jalterel.catdrive.vcard.ui.ContactVCardDetailListActivity;
import com.jalterel.catdrive.vcard.ui.ContactVCardDetailListActivity_MembersInjector;

import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactComponent implements ContactComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<ContactApiManager> provideContactApiManagerProvider;

  private Provider<ContactModel> provideContactModelProvider;

  private Provider<Context> getContextProvider;

  private Provider<ContactBackUpPresenter> contactBackUpPresenterProvider;

  private MembersInjector<ContactBackUpActivity> contactBackUpActivityMembersInjector;

  private Provider<ContactRecoverListPresenter> contactRecoverListPresenterProvider;

  private MembersInjector<ContactRecoverListActivity> contactRecoverListActivityMembersInjector;

  private Provider<ContactVCardDetailPresenter> contactVCardDetailPresenterProvider;

  private MembersInjector<ContactVCardDetailListActivity>
      contactVCardDetailListActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing module
   * or AppComponent; the assert runs only when Java assertions are enabled.
   */
  private DaggerContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call receives providers assigned above it; moving a line
   * above its inputs would hand a null provider to that factory, which the module factories catch
   * only by an assert that is skipped when assertions are off.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(builder.appComponent);

    // The api manager factory keeps the Retrofit provider rather than a Retrofit, so
    // AppComponent.getRetrofit is called again every time an api manager is requested.
    this.provideContactApiManagerProvider =
        ContactModule_ProvideContactApiManagerFactory.create(
            builder.contactModule, getRetrofitProvider);

    this.provideContactModelProvider =
        ContactModule_ProvideContactModelFactory.create(
            builder.contactModule, provideContactApiManagerProvider);

    this.getContextProvider =
        new com_jalterel_catdrive_core_di_component_AppComponent_getContext(builder.appComponent);

    // MembersInjectors.noOp() gives the presenter no member injection here; all three presenters
    // share the same model and context providers.
    this.contactBackUpPresenterProvider =
        ContactBackUpPresenter_Factory.create(
            MembersInjectors.noOp(), provideContactModelProvider, getContextProvider);

    // The activity injector keeps the presenter provider itself, so a presenter is obtained when
    // inject is called, not when the component is built.
    this.contactBackUpActivityMembersInjector =
        ContactBackUpActivity_MembersInjector.create(contactBackUpPresenterProvider);

    this.contactRecoverListPresenterProvider =
        ContactRecoverListPresenter_Factory.create(
            MembersInjectors.noOp(), provideContactModelProvider, getContextProvider);

    this.contactRecoverListActivityMembersInjector =
        ContactRecoverListActivity_MembersInjector.create(contactRecoverListPresenterProvider);

    this.contactVCardDetailPresenterProvider =
        ContactVCardDetailPresenter_Factory.create(
            MembersInjectors.noOp(), provideContactModelProvider, getContextProvider);

    this.contactVCardDetailListActivityMembersInjector =
        ContactVCardDetailListActivity_MembersInjector.create(
            contactVCardDetailPresenterProvider);
  }

  @Override
  public void inject(ContactBackUpActivity activity) {
    contactBackUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactRecoverListActivity activity) {
    contactRecoverListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactVCardDetailListActivity activity) {
    contactVCardDetailListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ContactModule contactModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required: build throws IllegalStateException naming the missing type, for
     * example "com.jalterel.catdrive.vcard.di.module.ContactModule must be set" when contactModule
     * was never called.
     */
    public ContactComponent build() {
      if (contactModule == null) {
        throw new IllegalStateException(ContactModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at the setter, so passing null fails here with a
     * NullPointerException instead of reaching build.
     */
    public Builder contactModule(ContactModule contactModule) {
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getRetrofit to a Provider so the factories can depend on it like any other
   * binding.
   */
  private static class com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_jalterel_catdrive_core_di_component_AppComponent_getRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from AppComponent throws NullPointerException with this message only when
      // a dependent object is requested, not when the component is built; the Context wrapper
      // below behaves the same way.
      return Preconditions.checkNotNull(
          appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalterel_catdrive_core_di_component_AppComponent_getContext
      implements Provider<Context> {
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
