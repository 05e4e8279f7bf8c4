/*
 * Builds HpRankPresenter instances for Dagger. Each get() takes a model and a view from their
 * providers and constructs the presenter. It then sets the error handler, f_2 and Application
 * fields through HpRankPresenterInjector. Nothing is cached, so every get() returns a new
 * presenter and pulls values from all five providers again. create is a static shortcut to the
 * constructor.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import app.ranking.RankModel2;
import app.ranking.TopPlayerView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HpRankPresenterFactory implements Factory<HpRankPresenter> {
  private final Provider<RankModel2> modelProvider;

  private final Provider<TopPlayerView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the five providers. No value is fetched until get() runs.
   */
  public HpRankPresenterFactory(
      Provider<RankModel2> modelProvider,
      Provider<TopPlayerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HpRankPresenter get() {
    // The model and view must be available as constructor arguments. The other three values can
    // only be assigned once the instance exists.
    HpRankPresenter instance = new HpRankPresenter(modelProvider.get(), viewProvider.get());
    // Each injector call assigns one field and reads none, so the order matters only for the order
    // in which the providers are queried.
    HpRankPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HpRankPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    HpRankPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static HpRankPresenterFactory create(
      Provider<RankModel2> modelProvider,
      Provider<TopPlayerView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Same as calling the constructor directly. The providers are not called here.
    return new HpRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
