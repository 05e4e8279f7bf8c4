/*
 * Supplies TabBattleNewModel to Dagger, giving each instance the repository manager read from the
 * injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabBattleNewModelFactory implements Factory<TabBattleNewModel> {
  private final Provider<IRepositoryManager> provider;

  public TabBattleNewModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static TabBattleNewModelFactory create(Provider<IRepositoryManager> provider) {
    return new TabBattleNewModelFactory(provider);
  }

  @Override
  public TabBattleNewModel get() {
    // Every get yields a distinct TabBattleNewModel; the provider is queried per call, and its
    // result is not stored.
    return new TabBattleNewModel(provider.get());
  }
}
