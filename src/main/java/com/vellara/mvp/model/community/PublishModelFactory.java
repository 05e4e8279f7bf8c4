/*
 * Creates PublishModel instances for Dagger, with the IRepositoryManager dependency supplied
 * through a Provider stored at construction; create() and the constructor are interchangeable.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishModelFactory implements Factory<PublishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PublishModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static PublishModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new PublishModelFactory(repositoryManagerProvider);
  }

  @Override
  public PublishModel get() {
      // The provider is asked for its manager on every call, and each call returns a new
      // PublishModel.
      return new PublishModel(this.repositoryManagerProvider.get());
  }
}
