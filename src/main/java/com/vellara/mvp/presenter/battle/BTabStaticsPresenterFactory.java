/*
 * Builds BTabStaticsPresenter instances for Dagger's Factory contract. Construction needs the
 * BattleSummaryModel and BattleSummaryView providers. The other three providers feed
 * BTabStaticsPresenterInjector, which sets the error handler, f_2 and Application fields once the
 * object exists. Every get call repeats the whole sequence and returns a newly constructed
 * presenter.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleSummaryModel;
import app.mvp.contract.battle.BattleSummaryView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BTabStaticsPresenterFactory implements Factory<BTabStaticsPresenter> {
  private final Provider<BattleSummaryModel> modelProvider;

  private final Provider<BattleSummaryView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps references, so a provider that fails will not surface until get calls it.
   */
  public BTabStaticsPresenterFactory(Provider<BattleSummaryModel> modelProvider,
      Provider<BattleSummaryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BTabStaticsPresenterFactory create(Provider<BattleSummaryModel> modelProvider,
      Provider<BattleSummaryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    // Returns a new factory wrapping the same five providers; no state is shared between factories
    // created this way.
    return new BTabStaticsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BTabStaticsPresenter get() {
    BTabStaticsPresenter instance = new BTabStaticsPresenter(modelProvider.get(), viewProvider.get());
    // Field setup happens after the constructor because the constructor does not accept these
    // three values. If a provider here throws, the half-built instance is never returned.
    BTabStaticsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BTabStaticsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BTabStaticsPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
