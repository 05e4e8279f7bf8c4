/*
 * Produces NoticeModel objects for Dagger injection from an IRepositoryManager provider kept in a
 * final field; create() is a static shortcut for the constructor.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeModelFactory implements Factory<NoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NoticeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static NoticeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new NoticeModelFactory(repositoryManagerProvider);
  }

  @Override
  public NoticeModel get() {
      // A new NoticeModel per get() call, built with whatever manager the provider returns at that
      // moment.
      return new NoticeModel(this.repositoryManagerProvider.get());
  }
}
