/*
 * Dagger factory that creates a new TeammateMatchModel on each get() call from the
 * IRepositoryManager its provider supplies.
 */
package com.vellara.mvp.model.recommend;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeammateMatchModelFactory implements Factory<TeammateMatchModel> {
  /**
   * The provider is read again for every model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeammateMatchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static TeammateMatchModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeammateMatchModelFactory(repositoryManagerProvider);
  }

  @Override
  public TeammateMatchModel get() {
    // Each call builds a fresh model. No caching is done at this level.
    return new TeammateMatchModel(repositoryManagerProvider.get());
  }
}
