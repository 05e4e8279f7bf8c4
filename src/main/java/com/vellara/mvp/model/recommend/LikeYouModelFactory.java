/*
 * Dagger factory that produces a new LikeYouModel on each get() call, using the IRepositoryManager
 * from the held provider.
 */
package com.vellara.mvp.model.recommend;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeYouModelFactory implements Factory<LikeYouModel> {
  /**
   * The provider is asked again on each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LikeYouModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static LikeYouModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LikeYouModelFactory(repositoryManagerProvider);
  }

  @Override
  public LikeYouModel get() {
    // No instance is kept, so two calls give two separate models.
    return new LikeYouModel(repositoryManagerProvider.get());
  }
}
