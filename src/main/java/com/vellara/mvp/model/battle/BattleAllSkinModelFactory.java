/*
 * Dagger factory that builds a new BattleAllSkinModel on every get() call from the injected
 * provider's current value; create() is a static shorthand for the constructor.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.d.k;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BattleAllSkinModelFactory implements Factory<BattleAllSkinModel> {
  private final Provider<k> dataProvider;

  public BattleAllSkinModelFactory(Provider<k> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static BattleAllSkinModelFactory create(Provider<k> dataProvider) {
    return new BattleAllSkinModelFactory(dataProvider);
  }

  @Override
  public BattleAllSkinModel get() {
    return new BattleAllSkinModel(dataProvider.get());
  }
}
