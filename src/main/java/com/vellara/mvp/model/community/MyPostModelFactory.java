/*
 * Supplies MyPostModel instances to Dagger by pairing a stored IRepositoryManager provider with
 * the model constructor; the static create() gives the same result as calling new.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPostModelFactory implements Factory<MyPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyPostModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MyPostModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
      return new MyPostModelFactory(repositoryManagerProvider);
  }

  @Override
  public MyPostModel get() {
      // The repository manager is fetched from the provider on each call and passed straight in.
      return new MyPostModel(this.repositoryManagerProvider.get());
  }
}
