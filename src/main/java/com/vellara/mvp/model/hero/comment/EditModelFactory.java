/*
 * Dagger factory that builds an EditModel around the repository manager its provider yields.
 */
package com.vellara.mvp.model.hero.comment;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditModelFactory implements Factory<EditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditModel get() {
    // The provider is queried on every call rather than once at construction, and a new model is
    // returned each time.
    return new EditModel(repositoryManagerProvider.get());
  }

  public static EditModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditModelFactory(repositoryManagerProvider);
  }
}
