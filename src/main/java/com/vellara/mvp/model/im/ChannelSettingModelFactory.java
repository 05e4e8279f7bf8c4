/*
 * Dagger factory that creates ChannelSettingModel objects, each receiving the repository manager
 * its provider returns.
 */
package com.vellara.mvp.model.im;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelSettingModelFactory implements Factory<ChannelSettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChannelSettingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChannelSettingModel get() {
    // Nothing is cached: every get() builds a separate model and asks the provider for a manager
    // anew, so two calls give two distinct models.
    return new ChannelSettingModel(repositoryManagerProvider.get());
  }

  public static ChannelSettingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChannelSettingModelFactory(repositoryManagerProvider);
  }
}
