/*
 * Supplies BattleDetailPresenter instances via Dagger's Factory interface. Each get takes a
 * BattleInfoModel and a BattleInfoView from their providers for the constructor. It then uses
 * BattleDetailPresenterInjector to place the error handler, the f_2 instance and the Application
 * into the new presenter before returning it.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleInfoModel;
import app.mvp.contract.battle.BattleInfoView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleDetailPresenterFactory implements Factory<BattleDetailPresenter> {
  private final Provider<BattleInfoModel> modelProvider;

  private final Provider<BattleInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The five providers are kept as given and resolved lazily, once per get.
   */
  public BattleDetailPresenterFactory(Provider<BattleInfoModel> modelProvider,
      Provider<BattleInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BattleDetailPresenterFactory create(Provider<BattleInfoModel> modelProvider,
      Provider<BattleInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    // Static factory method equivalent to calling the constructor with the same arguments.
    return new BattleDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BattleDetailPresenter get() {
    // Every call constructs a separate presenter. The three injections below need this instance to
    // exist already, which is why they follow the constructor.
    BattleDetailPresenter instance = new BattleDetailPresenter(modelProvider.get(), viewProvider.get());
    BattleDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BattleDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
