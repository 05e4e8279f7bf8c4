/*
 * Hands Dagger a ReplyDetailModel on request, resolving its IRepositoryManager through a Provider
 * held in a final field; the static create() only calls the constructor.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyDetailModelFactory implements Factory<ReplyDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReplyDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ReplyDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new ReplyDetailModelFactory(repositoryManagerProvider);
  }

  @Override
  public ReplyDetailModel get() {
      // Builds a separate ReplyDetailModel on each get(), passing the manager that the provider
      // yields for that call.
      return new ReplyDetailModel(repositoryManagerProvider.get());
  }
}
