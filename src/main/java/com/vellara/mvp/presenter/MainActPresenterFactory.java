/*
 * Builds MainActPresenter objects for a dagger Factory. Five Providers are kept from construction.
 * Each get call pulls a HomeService model and a TeamView into the presenter's constructor, then
 * fills errorHandler, appManager and application through MainActPresenterMembersInjector. So every
 * get call asks each provider once and returns a new presenter; whether the providers hand out
 * shared objects is up to them.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.HomeService;
import app.channel.TeamView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActPresenterFactory implements Factory<MainActPresenter> {
  private final Provider<HomeService> modelProvider;

  private final Provider<TeamView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MainActPresenterFactory(
      Provider<HomeService> modelProvider,
      Provider<TeamView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The three fields are set only after the constructor returns, so MainActPresenter's constructor
   * sees them unset and any code needing them must run later.
   */
  @Override
  public MainActPresenter get() {
    MainActPresenter instance =
        new MainActPresenter(modelProvider.get(), viewProvider.get());
    MainActPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainActPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainActPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor, passing the five providers through
   * unchanged.
   */
  public static MainActPresenterFactory create(
      Provider<HomeService> modelProvider,
      Provider<TeamView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainActPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
