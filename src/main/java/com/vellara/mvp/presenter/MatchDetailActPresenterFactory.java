/*
 * Produces MatchDetailActPresenter objects for a dagger Factory. A ChannelDetailModel and a
 * ChannelSettingView, taken from their providers, go into the constructor. The errorHandler,
 * appManager and application values are then assigned through
 * MatchDetailActPresenterMembersInjector. Nothing is cached, so each get call asks all five
 * providers once and yields a new presenter.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.ChannelDetailModel;
import app.channel.ChannelSettingView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MatchDetailActPresenterFactory implements Factory<MatchDetailActPresenter> {
  private final Provider<ChannelDetailModel> modelProvider;

  private final Provider<ChannelSettingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MatchDetailActPresenterFactory(
      Provider<ChannelDetailModel> modelProvider,
      Provider<ChannelSettingView> viewProvider,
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
   * Field injection runs after the constructor, so MatchDetailActPresenter cannot rely on
   * errorHandler, appManager or application during construction. The order of the three injector
   * calls does not matter, since each sets a separate field.
   */
  @Override
  public MatchDetailActPresenter get() {
    MatchDetailActPresenter instance =
        new MatchDetailActPresenter(modelProvider.get(), viewProvider.get());
    MatchDetailActPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MatchDetailActPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    MatchDetailActPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that forwards all five providers as given.
   */
  public static MatchDetailActPresenterFactory create(
      Provider<ChannelDetailModel> modelProvider,
      Provider<ChannelSettingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new MatchDetailActPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
