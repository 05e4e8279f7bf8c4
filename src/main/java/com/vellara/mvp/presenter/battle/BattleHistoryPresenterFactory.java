/*
 * Provides BattleHistoryPresenter instances for Dagger's Factory interface. A get call constructs
 * the presenter with the results of the BattleTrendModel and BattleHistoryListView providers. It
 * then routes the error handler, the f_2 instance and the Application through
 * BattleHistoryPresenterInjector into its fields. The factory holds only its five final providers
 * and caches nothing between calls.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.BattleHistoryListView;
import app.mvp.contract.battle.BattleTrendModel;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BattleHistoryPresenterFactory implements Factory<BattleHistoryPresenter> {
  private final Provider<BattleTrendModel> modelProvider;

  private final Provider<BattleHistoryListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<f_2> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Assigns the providers without invoking them; they are first used in get.
   */
  public BattleHistoryPresenterFactory(Provider<BattleTrendModel> modelProvider,
      Provider<BattleHistoryListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BattleHistoryPresenterFactory create(Provider<BattleTrendModel> modelProvider,
      Provider<BattleHistoryListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<f_2> appManagerProvider, Provider<Application> applicationProvider) {
    // Static alternative to the constructor that forwards the same five providers.
    return new BattleHistoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  @Override
  public BattleHistoryPresenter get() {
    BattleHistoryPresenter instance = new BattleHistoryPresenter(modelProvider.get(), viewProvider.get());
    // Field injection has to come after construction because the constructor takes only model and
    // view. The three setters are independent, so their order does not matter.
    BattleHistoryPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BattleHistoryPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BattleHistoryPresenterInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
