/*
 * Produces BattleAllHeroPresenter instances via Dagger's Factory interface, wiring each one to
 * FavoriteHeroListModel and FavoriteHeroListView. Control runs from get into the two-argument
 * constructor and then through BattleAllHeroPresenterInjector, which fills in the error handler,
 * the f_2 instance and the Application. The factory keeps no state beyond its five final
 * providers.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.FavoriteHeroListModel;
import app.mvp.contract.battle.FavoriteHeroListView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleAllHeroPresenterFactory implements Factory<BattleAllHeroPresenter> {
  private final Provider<FavoriteHeroListModel> modelProvider;

  private final Provider<FavoriteHeroListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Each argument is stored as is; the providers are invoked later, once per get call.
   */
  public BattleAllHeroPresenterFactory(Provider<FavoriteHeroListModel> modelProvider,
      Provider<FavoriteHeroListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static BattleAllHeroPresenterFactory create(Provider<FavoriteHeroListModel> modelProvider,
      Provider<FavoriteHeroListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    return new BattleAllHeroPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BattleAllHeroPresenter get() {
    // The model and view must be in place before the injector calls, since those operate on the
    // constructed instance. Each get yields a distinct presenter object.
    BattleAllHeroPresenter instance = new BattleAllHeroPresenter(modelProvider.get(), viewProvider.get());
    BattleAllHeroPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleAllHeroPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BattleAllHeroPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
