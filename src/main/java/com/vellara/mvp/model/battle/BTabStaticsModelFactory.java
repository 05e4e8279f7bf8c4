/*
 * Supplies BTabStaticsModel to Dagger, constructed with the repository manager that the injected
 * provider returns.
 */
package com.vellara.mvp.model.battle;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BTabStaticsModelFactory implements Factory<BTabStaticsModel> {
  private final Provider<IRepositoryManager> provider;

  public BTabStaticsModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static BTabStaticsModelFactory create(Provider<IRepositoryManager> provider) {
    return new BTabStaticsModelFactory(provider);
  }

  @Override
  public BTabStaticsModel get() {
    // Builds a new model on each get after a fresh provider lookup; nothing is cached.
    return new BTabStaticsModel(provider.get());
  }
}
