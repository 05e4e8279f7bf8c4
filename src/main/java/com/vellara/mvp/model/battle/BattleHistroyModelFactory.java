/*
 * Dagger factory that builds a new BattleHistroyModel on every get() call from the injected
 * provider's current value; create() is a static shorthand for the constructor.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.d.k;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BattleHistroyModelFactory implements Factory<BattleHistroyModel> {
  private final Provider<k> dataProvider;

  public BattleHistroyModelFactory(Provider<k> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static BattleHistroyModelFactory create(Provider<k> dataProvider) {
    return new BattleHistroyModelFactory(dataProvider);
  }

  @Override
  public BattleHistroyModel get() {
    return new BattleHistroyModel(dataProvider.get());
  }
}
