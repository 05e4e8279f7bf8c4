/*
 * Supplies PlayerSelectModel to Dagger, constructing it with the repository manager delivered by
 * the injected provider.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSelectModelFactory implements Factory<PlayerSelectModel> {
  private final Provider<IRepositoryManager> provider;

  public PlayerSelectModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  /**
   * Static create just wraps the constructor; both store the provider without calling it.
   */
  public static PlayerSelectModelFactory create(Provider<IRepositoryManager> provider) {
    return new PlayerSelectModelFactory(provider);
  }

  @Override
  public PlayerSelectModel get() {
    return new PlayerSelectModel(provider.get());
  }
}
