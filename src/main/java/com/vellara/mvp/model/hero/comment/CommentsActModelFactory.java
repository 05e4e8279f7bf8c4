/*
 * Dagger factory producing CommentsActModel objects, each wired to the repository manager its
 * stored provider supplies.
 */
package com.vellara.mvp.model.hero.comment;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsActModelFactory implements Factory<CommentsActModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentsActModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentsActModel get() {
    // No instance is kept; every get() builds a new model from whatever the provider returns on
    // that call.
    return new CommentsActModel(repositoryManagerProvider.get());
  }

  public static CommentsActModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentsActModelFactory(repositoryManagerProvider);
  }
}
