/*
 * Builds HrRankPresenter instances for Dagger. get() constructs the presenter from the model and
 * view providers, then uses HrRankPresenterInjector to set its error handler, f_2 and Application.
 * Every call creates a new presenter and queries all five providers again; no instance is kept.
 * create is a static equivalent of the constructor.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import app.ranking.HeroRankModel;
import app.ranking.HeroRankView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HrRankPresenterFactory implements Factory<HrRankPresenter> {
  private final Provider<HeroRankModel> modelProvider;

  private final Provider<HeroRankView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers for later use. Nothing is resolved at construction time.
   */
  public HrRankPresenterFactory(
      Provider<HeroRankModel> modelProvider,
      Provider<HeroRankView> viewProvider,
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
  public HrRankPresenter get() {
    // Construction needs only the model and view. The remaining dependencies are set on the
    // finished instance in the next three steps.
    HrRankPresenter instance = new HrRankPresenter(modelProvider.get(), viewProvider.get());
    HrRankPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HrRankPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    HrRankPresenterInjector.injectApplication(instance, applicationProvider.get());
    // By this point all three injected fields hold whatever their providers returned, including
    // null.
    return instance;
  }

  public static HrRankPresenterFactory create(
      Provider<HeroRankModel> modelProvider,
      Provider<HeroRankView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new HrRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
