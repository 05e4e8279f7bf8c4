/*
 * Supplies MatchDetailActModel to Dagger, passing in the repository manager that the injected
 * provider returns.
 */
package com.vellara.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDetailActModelFactory implements Factory<MatchDetailActModel> {
  private final Provider<IRepositoryManager> provider;

  public MatchDetailActModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static MatchDetailActModelFactory create(Provider<IRepositoryManager> provider) {
    return new MatchDetailActModelFactory(provider);
  }

  @Override
  public MatchDetailActModel get() {
    // The provider is read here, not in the constructor, so building the factory does not yet
    // fetch a manager.
    return new MatchDetailActModel(provider.get());
  }
}
