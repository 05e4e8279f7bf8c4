/*
 * Dagger factory that returns a newly built RecomAccountModel from each get() call, taking the
 * IRepositoryManager from the stored provider.
 */
package com.vellara.mvp.model.recommend;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecomAccountModelFactory implements Factory<RecomAccountModel> {
  /**
   * Read anew on every get() call, so which manager each model receives follows the provider's
   * binding.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecomAccountModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static RecomAccountModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecomAccountModelFactory(repositoryManagerProvider);
  }

  @Override
  public RecomAccountModel get() {
    // Nothing is cached, so every call yields a separate model.
    return new RecomAccountModel(repositoryManagerProvider.get());
  }
}
