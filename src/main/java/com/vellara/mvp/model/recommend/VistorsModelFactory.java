/*
 * Dagger factory that makes a new VistorsModel on each get() call, using the IRepositoryManager
 * from the held provider.
 */
package com.vellara.mvp.model.recommend;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VistorsModelFactory implements Factory<VistorsModel> {
  /**
   * Asked for a manager on every get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VistorsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static VistorsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VistorsModelFactory(repositoryManagerProvider);
  }

  @Override
  public VistorsModel get() {
    // Nothing is stored, so every call yields its own model.
    return new VistorsModel(repositoryManagerProvider.get());
  }
}
