/*
 * Dagger factory that builds ChatModel instances from the repository manager its provider
 * supplies.
 */
package com.vellara.mvp.model.im;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModelFactory implements Factory<ChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChatModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChatModel get() {
    // Returns a new model per call; the provider is asked for the manager each time.
    return new ChatModel(repositoryManagerProvider.get());
  }

  public static ChatModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChatModelFactory(repositoryManagerProvider);
  }
}
