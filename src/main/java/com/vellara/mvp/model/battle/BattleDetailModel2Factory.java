/*
 * Dagger factory that builds a new BattleDetailModel2 on every get() call from the injected
 * provider's current value; create() is a static shorthand for the constructor.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.d.k;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BattleDetailModel2Factory implements Factory<BattleDetailModel2> {
  private final Provider<k> dataProvider;

  public BattleDetailModel2Factory(Provider<k> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static BattleDetailModel2Factory create(Provider<k> dataProvider) {
    return new BattleDetailModel2Factory(dataProvider);
  }

  @Override
  public BattleDetailModel2 get() {
    return new BattleDetailModel2(dataProvider.get());
  }
}
