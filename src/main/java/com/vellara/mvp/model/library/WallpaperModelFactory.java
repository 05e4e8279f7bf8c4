/*
 * Dagger factory that builds WallpaperModel objects, each over the repository manager obtained
 * from its provider.
 */
package com.vellara.mvp.model.library;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperModelFactory implements Factory<WallpaperModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WallpaperModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WallpaperModel get() {
    return new WallpaperModel(repositoryManagerProvider.get());
  }

  public static WallpaperModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The static create only wraps the provider; models are built later, one per get() call.
    return new WallpaperModelFactory(repositoryManagerProvider);
  }
}
