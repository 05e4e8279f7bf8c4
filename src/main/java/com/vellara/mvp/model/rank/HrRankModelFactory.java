/*
 * Dagger factory that returns a new HrRankModel from each get() call, built with the
 * IRepositoryManager from the held provider.
 */
package com.vellara.mvp.model.rank;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HrRankModelFactory implements Factory<HrRankModel> {
  /**
   * Read on every get() call, so the manager instance depends on how the provider is bound.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HrRankModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HrRankModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HrRankModelFactory(repositoryManagerProvider);
  }

  @Override
  public HrRankModel get() {
    // No caching happens here, so each call yields a distinct model.
    return new HrRankModel(repositoryManagerProvider.get());
  }
}
