/*
 * Dagger factory producing VoiceDetailModel objects, each constructed around the repository
 * manager the provider returns.
 */
package com.vellara.mvp.model.library;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceDetailModelFactory implements Factory<VoiceDetailModel> {
  /**
   * Held as a provider so the manager is resolved on each get() call instead of when the factory
   * is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VoiceDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VoiceDetailModel get() {
    return new VoiceDetailModel(repositoryManagerProvider.get());
  }

  public static VoiceDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VoiceDetailModelFactory(repositoryManagerProvider);
  }
}
