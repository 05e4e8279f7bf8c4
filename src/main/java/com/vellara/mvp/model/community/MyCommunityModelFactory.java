/*
 * Dagger factory for MyCommunityModel. get asks the provider for a repository manager every time
 * and returns a new model, so callers never share one.
 */
package com.vellara.mvp.model.community;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommunityModelFactory implements Factory<MyCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public MyCommunityModelFactory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static MyCommunityModelFactory create(Provider<IRepositoryManager> repositoryManager) {
    return new MyCommunityModelFactory(repositoryManager);
  }

  @Override
  public MyCommunityModel get() {
    return new MyCommunityModel(
        repositoryManager.get());
  }
}
