/*
 * Dagger factory that creates GalleryPreviewModel objects, each built over the repository manager
 * taken from the stored provider.
 */
package com.vellara.mvp.model.hero.skin;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPreviewModelFactory implements Factory<GalleryPreviewModel> {
  /**
   * Kept as a provider, not a resolved manager, so the lookup is deferred until a model is
   * actually requested through get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GalleryPreviewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GalleryPreviewModel get() {
    return new GalleryPreviewModel(repositoryManagerProvider.get());
  }

  public static GalleryPreviewModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GalleryPreviewModelFactory(repositoryManagerProvider);
  }
}
