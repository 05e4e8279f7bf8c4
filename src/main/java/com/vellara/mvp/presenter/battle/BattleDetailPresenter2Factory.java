/*
 * Builds BattleDetailPresenter2 objects for Dagger through the Factory interface. On every get it
 * constructs the presenter from the BattleDetailModel3 and BattleDetailView providers. It then
 * passes the error handler, the f_2 instance and the Application to
 * BattleDetailPresenter2Injector, which sets the matching fields. roleId is not touched, so it
 * starts at 0.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleDetailModel3;
import app.mvp.contract.battle.BattleDetailView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleDetailPresenter2Factory implements Factory<BattleDetailPresenter2> {
  private final Provider<BattleDetailModel3> modelProvider;

  private final Provider<BattleDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers only; none is called during construction.
   */
  public BattleDetailPresenter2Factory(Provider<BattleDetailModel3> modelProvider,
      Provider<BattleDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BattleDetailPresenter2Factory create(Provider<BattleDetailModel3> modelProvider,
      Provider<BattleDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    // Wraps the five providers in a new factory, unchanged and in the same order.
    return new BattleDetailPresenter2Factory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BattleDetailPresenter2 get() {
    BattleDetailPresenter2 instance = new BattleDetailPresenter2(modelProvider.get(), viewProvider.get());
    // These setters run after construction because the constructor accepts only model and view. If
    // any provider throws, get fails before the instance is returned.
    BattleDetailPresenter2Injector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleDetailPresenter2Injector.injectAppManager(instance, appManagerProvider.get());
    BattleDetailPresenter2Injector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
