/*
 * Dagger factory that builds a new BattleDetailModel on every get() call from the injected
 * provider's current value; create() is a static shorthand for the constructor.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.d.k;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BattleDetailModelFactory implements Factory<BattleDetailModel> {
  private final Provider<k> dataProvider;

  public BattleDetailModelFactory(Provider<k> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static BattleDetailModelFactory create(Provider<k> dataProvider) {
    return new BattleDetailModelFactory(dataProvider);
  }

  @Override
  public BattleDetailModel get() {
    return new BattleDetailModel(dataProvider.get());
  }
}
