/*
 * Builds NewsPresenter objects as a dagger Factory. An OfficialNewsService model and an
 * OfficialNewsView come from their providers into the constructor. Then errorHandler, appManager
 * and application are assigned via NewsPresenterMembersInjector in that order. Every get call
 * queries each of the five providers once and returns a newly built presenter rather than a cached
 * one.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import app.channel.OfficialNewsService;
import app.channel.OfficialNewsView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final Provider<OfficialNewsService> modelProvider;

  private final Provider<OfficialNewsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public NewsPresenterFactory(
      Provider<OfficialNewsService> modelProvider,
      Provider<OfficialNewsView> viewProvider,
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
   * Until these three injector calls finish, NewsPresenter's errorHandler, appManager and
   * application fields are unset, including throughout its constructor.
   */
  @Override
  public NewsPresenter get() {
    NewsPresenter instance =
        new NewsPresenter(modelProvider.get(), viewProvider.get());
    NewsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    NewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor that keeps the five providers as passed.
   */
  public static NewsPresenterFactory create(
      Provider<OfficialNewsService> modelProvider,
      Provider<OfficialNewsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new NewsPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
