/*
 * Creates BattleAllSkinPresenter instances for Dagger's Factory interface. Its get method first
 * constructs the presenter with HeroSkinModel and HeroSkinView from their providers. It then lets
 * BattleAllSkinPresenterInjector assign the error handler, the f_2 instance and the Application.
 * The presenter's roleId field is not touched here, so it starts at 0.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.HeroSkinModel;
import app.mvp.contract.battle.HeroSkinView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleAllSkinPresenterFactory implements Factory<BattleAllSkinPresenter> {
  private final Provider<HeroSkinModel> modelProvider;

  private final Provider<HeroSkinView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps all five providers unresolved until get is called.
   */
  public BattleAllSkinPresenterFactory(Provider<HeroSkinModel> modelProvider,
      Provider<HeroSkinView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BattleAllSkinPresenterFactory create(Provider<HeroSkinModel> modelProvider,
      Provider<HeroSkinView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    // Static shortcut that forwards its five providers unchanged to the constructor.
    return new BattleAllSkinPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BattleAllSkinPresenter get() {
    BattleAllSkinPresenter instance = new BattleAllSkinPresenter(modelProvider.get(), viewProvider.get());
    // Injection runs on the finished instance because the constructor takes only model and view.
    // The presenter is returned once all three fields are set.
    BattleAllSkinPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleAllSkinPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BattleAllSkinPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
