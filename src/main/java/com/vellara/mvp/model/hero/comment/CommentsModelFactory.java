/*
 * Dagger factory that creates CommentsModel objects, passing each one the repository manager
 * obtained from its provider.
 */
package com.vellara.mvp.model.hero.comment;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsModelFactory implements Factory<CommentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentsModel get() {
    return new CommentsModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider; no model is built until get() is called
   * on the result.
   */
  public static CommentsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentsModelFactory(repositoryManagerProvider);
  }
}
