/*
 * Dagger factory that builds LibraryModel instances over the repository manager held behind a
 * provider.
 */
package com.vellara.mvp.model.library;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryModelFactory implements Factory<LibraryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LibraryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LibraryModel get() {
    return new LibraryModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; no model exists until get() is invoked on the returned factory.
   */
  public static LibraryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LibraryModelFactory(repositoryManagerProvider);
  }
}
