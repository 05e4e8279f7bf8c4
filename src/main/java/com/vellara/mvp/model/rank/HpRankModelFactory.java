/*
 * Dagger factory that builds a new HpRankModel on each get() call, using the IRepositoryManager
 * from the held provider.
 */
package com.vellara.mvp.model.rank;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HpRankModelFactory implements Factory<HpRankModel> {
  /**
   * Supplies the repository manager. It is read on every get() call, not once at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HpRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HpRankModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HpRankModelFactory(repositoryManagerProvider);
  }

  @Override
  public HpRankModel get() {
    // Each call creates a separate model. Whether they share one manager depends on the provider's
    // binding.
    return new HpRankModel(repositoryManagerProvider.get());
  }
}
