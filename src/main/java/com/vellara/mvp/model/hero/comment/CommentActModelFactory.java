/*
 * Dagger factory that builds CommentActModel instances from an injected provider of the repository
 * manager.
 */
package com.vellara.mvp.model.hero.comment;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActModelFactory implements Factory<CommentActModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentActModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentActModel get() {
    // Each call constructs a fresh model and asks the provider for a repository manager at that
    // moment, so nothing is cached in this factory.
    return new CommentActModel(repositoryManagerProvider.get());
  }

  public static CommentActModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentActModelFactory(repositoryManagerProvider);
  }
}
