/*
 * Builds MyMessageModel objects for Dagger, holding a Provider of IRepositoryManager and asking it
 * for a manager each time a model is made; create() only wraps the constructor.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessageModelFactory implements Factory<MyMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyMessageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MyMessageModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new MyMessageModelFactory(repositoryManagerProvider);
  }

  @Override
  public MyMessageModel get() {
      // Every get() call builds a new MyMessageModel, so this factory caches nothing.
      return new MyMessageModel(this.repositoryManagerProvider.get());
  }
}
