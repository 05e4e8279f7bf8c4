/*
 * Creates BTabAnalysisPresenter instances for Dagger through the Factory interface, passing the
 * model and view from its two providers straight into the constructor.
 */
package com.vellara.mvp.presenter.battle;

import app.mvp.contract.battle.BattleStatsModel;
import app.mvp.contract.battle.BattleStatsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BTabAnalysisPresenterFactory implements Factory<BTabAnalysisPresenter> {
  private final Provider<BattleStatsModel> modelProvider;

  private final Provider<BattleStatsView> viewProvider;

  public BTabAnalysisPresenterFactory(Provider<BattleStatsModel> modelProvider, Provider<BattleStatsView> viewProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public static BTabAnalysisPresenterFactory create(Provider<BattleStatsModel> modelProvider, Provider<BattleStatsView> viewProvider) {
    return new BTabAnalysisPresenterFactory(modelProvider, viewProvider);
  }

  @Override
  public BTabAnalysisPresenter get() {
    // No injector call follows construction, so this presenter receives only the model and view;
    // both providers are queried afresh on every get.
    BTabAnalysisPresenter instance = new BTabAnalysisPresenter(modelProvider.get(), viewProvider.get());
    return instance;
  }
}
