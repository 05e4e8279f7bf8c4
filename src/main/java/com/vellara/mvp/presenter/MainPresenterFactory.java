/*
 * Supplies MainPresenter objects as a dagger Factory. The constructor keeps five Providers. Each
 * get call takes a HomeApi model and a ChannelView from two of them for the constructor, then sets
 * errorHandler, appManager and application in that order through MainPresenterMembersInjector.
 * Every call therefore returns a new presenter and queries each provider exactly once.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.ChannelView;
import app.channel.HomeApi;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<HomeApi> modelProvider;

  private final Provider<ChannelView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MainPresenterFactory(
      Provider<HomeApi> modelProvider,
      Provider<ChannelView> viewProvider,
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
   * Because injection follows construction, these three fields are still unset while
   * MainPresenter's constructor runs.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance =
        new MainPresenter(modelProvider.get(), viewProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut equal to calling the constructor with the same five providers, unchanged.
   */
  public static MainPresenterFactory create(
      Provider<HomeApi> modelProvider,
      Provider<ChannelView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
