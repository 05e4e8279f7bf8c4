/*
 * Dagger factory that creates a fresh PrRankModel on each get() call from the IRepositoryManager
 * supplied by its provider.
 */
package com.vellara.mvp.model.rank;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrRankModelFactory implements Factory<PrRankModel> {
  /**
   * Queried on every get() call, not cached here.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PrRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static PrRankModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PrRankModelFactory(repositoryManagerProvider);
  }

  @Override
  public PrRankModel get() {
    // Each call returns a new model, so callers that need one shared instance must scope it
    // elsewhere.
    return new PrRankModel(repositoryManagerProvider.get());
  }
}
