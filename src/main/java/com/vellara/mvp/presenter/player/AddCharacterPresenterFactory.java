/*
 * Builds AddCharacterPresenter instances with both constructor and field injection. get() takes a
 * model and a view from their providers for the constructor, then pulls the error handler, app
 * manager and application from their providers and assigns them through
 * AddCharacterPresenterMembersInjector before returning. The five providers are fixed at
 * construction, and create() is a static equivalent of the constructor.
 */
package com.vellara.mvp.presenter.player;

import android.app.Application;

import app.login.LoginModel;
import app.login.LoginView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCharacterPresenterFactory implements Factory<AddCharacterPresenter> {
  private final Provider<LoginModel> modelProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public AddCharacterPresenterFactory(
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AddCharacterPresenterFactory create(
      Provider<LoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddCharacterPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider);
  }

  @Override
  public AddCharacterPresenter get() {
    AddCharacterPresenter instance =
        new AddCharacterPresenter(modelProvider.get(), viewProvider.get());
    // The fields must be filled before the presenter is returned, since its login methods read
    // application; every get() call asks each provider again and yields a new presenter.
    AddCharacterPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    AddCharacterPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    AddCharacterPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
