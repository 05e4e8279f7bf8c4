/*
 * Dagger factory that builds a new TeammateConfigModel on each get() call, with the
 * IRepositoryManager taken from its provider.
 */
package com.vellara.mvp.model.recommend;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeammateConfigModelFactory implements Factory<TeammateConfigModel> {
  /**
   * Queried on each get() call, not once at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeammateConfigModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static TeammateConfigModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeammateConfigModelFactory(repositoryManagerProvider);
  }

  @Override
  public TeammateConfigModel get() {
    // Returns a distinct model every time. Sharing one instance depends on scoping outside this
    // class.
    return new TeammateConfigModel(repositoryManagerProvider.get());
  }
}
