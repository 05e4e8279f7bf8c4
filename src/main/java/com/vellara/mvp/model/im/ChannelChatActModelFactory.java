/*
 * Dagger factory that produces ChannelChatActModel objects, each constructed with the repository
 * manager its provider supplies at call time.
 */
package com.vellara.mvp.model.im;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelChatActModelFactory implements Factory<ChannelChatActModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChannelChatActModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChannelChatActModel get() {
    return new ChannelChatActModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider in a new factory; calling create twice yields two independent
   * factories over the same provider.
   */
  public static ChannelChatActModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChannelChatActModelFactory(repositoryManagerProvider);
  }
}
