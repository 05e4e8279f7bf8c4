/*
 * Supplies BattleAllHeroModel to Dagger, wrapping the repository manager obtained from the
 * injected provider.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleAllHeroModelFactory implements Factory<BattleAllHeroModel> {
  private final Provider<IRepositoryManager> provider;

  public BattleAllHeroModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static BattleAllHeroModelFactory create(Provider<IRepositoryManager> provider) {
    return new BattleAllHeroModelFactory(provider);
  }

  @Override
  public BattleAllHeroModel get() {
    // Every call returns a new model built from a fresh provider call, so separate requests never
    // share one.
    return new BattleAllHeroModel(provider.get());
  }
}
