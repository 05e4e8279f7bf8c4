/*
 * Builds PrRankPresenter instances for Dagger. It takes a TopPlayerModel and RankView from their
 * providers for the constructor. It then injects the error handler, f_2 and Application through
 * PrRankPresenterInjector. Each get() yields a separate presenter built from fresh provider
 * values. create is a static shortcut.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import app.ranking.RankView;
import app.ranking.TopPlayerModel;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrRankPresenterFactory implements Factory<PrRankPresenter> {
  private final Provider<TopPlayerModel> modelProvider;

  private final Provider<RankView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The five providers are stored, not called. Resolution happens per get().
   */
  public PrRankPresenterFactory(
      Provider<TopPlayerModel> modelProvider,
      Provider<RankView> viewProvider,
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
  public PrRankPresenter get() {
    // The page field is not set here, so a new presenter starts with page 0, the int default.
    PrRankPresenter instance = new PrRankPresenter(modelProvider.get(), viewProvider.get());
    PrRankPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PrRankPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    PrRankPresenterInjector.injectApplication(instance, applicationProvider.get());
    // The instance is returned with all three dependency fields assigned.
    return instance;
  }

  public static PrRankPresenterFactory create(
      Provider<TopPlayerModel> modelProvider,
      Provider<RankView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new PrRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
