/*
 * Dagger factory that turns an IRepositoryManager provider into TopicModel instances; create() is
 * equivalent to the constructor.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicModelFactory implements Factory<TopicModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TopicModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static TopicModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new TopicModelFactory(repositoryManagerProvider);
  }

  @Override
  public TopicModel get() {
      // Each call asks the provider for a manager and returns a new TopicModel, with nothing kept
      // between calls.
      return new TopicModel(this.repositoryManagerProvider.get());
  }
}
