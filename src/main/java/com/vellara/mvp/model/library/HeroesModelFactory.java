/*
 * Dagger factory that creates HeroesModel objects, each given the repository manager its provider
 * supplies.
 */
package com.vellara.mvp.model.library;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeroesModelFactory implements Factory<HeroesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HeroesModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HeroesModel get() {
    // A new model per call; the manager is fetched from the provider each time, not once up front.
    return new HeroesModel(repositoryManagerProvider.get());
  }

  public static HeroesModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HeroesModelFactory(repositoryManagerProvider);
  }
}
