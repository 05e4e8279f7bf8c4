/*
 * Dagger factory that creates VoiceModel instances from the repository manager its provider
 * supplies.
 */
package com.vellara.mvp.model.library;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceModelFactory implements Factory<VoiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VoiceModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VoiceModel get() {
    // Builds a separate model on every call, querying the provider again each time for the manager
    // it passes in.
    return new VoiceModel(repositoryManagerProvider.get());
  }

  public static VoiceModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VoiceModelFactory(repositoryManagerProvider);
  }
}
