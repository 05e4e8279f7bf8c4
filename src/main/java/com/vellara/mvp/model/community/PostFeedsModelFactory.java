/*
 * Dagger factory for PostFeedsModel that reads an IRepositoryManager from its provider when a
 * model is requested, not when the factory is built; create() mirrors the constructor.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedsModelFactory implements Factory<PostFeedsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PostFeedsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static PostFeedsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new PostFeedsModelFactory(repositoryManagerProvider);
  }

  @Override
  public PostFeedsModel get() {
      // No instance is reused here; each call constructs a fresh PostFeedsModel.
      return new PostFeedsModel(this.repositoryManagerProvider.get());
  }
}
