/*
 * Dagger factory that builds ChannelChatModel instances over the repository manager provided to
 * it.
 */
package com.vellara.mvp.model.im;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelChatModelFactory implements Factory<ChannelChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChannelChatModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChannelChatModel get() {
    // A new model is created on each call, with the provider queried again each time rather than
    // once in the constructor.
    return new ChannelChatModel(repositoryManagerProvider.get());
  }

  public static ChannelChatModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChannelChatModelFactory(repositoryManagerProvider);
  }
}
