/*
 * Creates GalleryPreviewPresenter instances: get() fetches a HeroWallpaperModel and a
 * WallpaperView2 from the stored providers and delegates to newInstance, the only place the
 * constructor is called.
 */
package com.vellara.mvp.presenter.hero.skin;

import app.hero.HeroWallpaperModel;
import app.hero.WallpaperView2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPreviewPresenterFactory implements Factory<GalleryPreviewPresenter> {
  private final Provider<HeroWallpaperModel> firstProvider;

  private final Provider<WallpaperView2> secondProvider;

  public GalleryPreviewPresenterFactory(
      Provider<HeroWallpaperModel> firstProvider, Provider<WallpaperView2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GalleryPreviewPresenter get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  /**
   * Takes ready values instead of providers, so a presenter can be built directly from a model and
   * view already in hand.
   */
  public static GalleryPreviewPresenter newInstance(HeroWallpaperModel model, WallpaperView2 view) {
    return new GalleryPreviewPresenter(model, view);
  }
}
