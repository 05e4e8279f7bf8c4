/*
 * Supplies BTabInventoryPresenter objects through Dagger's Factory interface. The five providers
 * are kept from construction. Each get builds the presenter from the model and view providers,
 * then hands the error handler, the f_2 instance and the Application to
 * BTabInventoryPresenterInjector, which writes them into the presenter's fields before it is
 * returned.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleInventoryModel;
import app.mvp.contract.battle.BattleInventoryView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BTabInventoryPresenterFactory implements Factory<BTabInventoryPresenter> {
  private final Provider<BattleInventoryModel> modelProvider;

  private final Provider<BattleInventoryView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public BTabInventoryPresenterFactory(Provider<BattleInventoryModel> modelProvider,
      Provider<BattleInventoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static creation point with the same parameter order as the constructor; it adds no checks or
   * caching.
   */
  public static BTabInventoryPresenterFactory create(Provider<BattleInventoryModel> modelProvider,
      Provider<BattleInventoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    return new BTabInventoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BTabInventoryPresenter get() {
    BTabInventoryPresenter instance = new BTabInventoryPresenter(modelProvider.get(), viewProvider.get());
    // These three writes must follow the constructor, which takes only model and view. They do not
    // depend on each other, so their order here is free.
    BTabInventoryPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BTabInventoryPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BTabInventoryPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
