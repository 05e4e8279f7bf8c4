/*
 * Dagger factory whose get takes a WallpaperListView from its provider and returns the decoration
 * TwoColumnDecorationFactory builds for it. LayoutManagerModule takes the same view type but a
 * three-column source.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import app.hero.WallpaperListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the two-column RecyclerView.ItemDecoration for a WallpaperListView via createItemDecoration.
 */
public final class WallpaperLayoutManagerFactory implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Read on every get, so no view is cached in the factory.
   */
  private final Provider<WallpaperListView> provider;

  public WallpaperLayoutManagerFactory(Provider<WallpaperListView> provider) {
    this.provider = provider;
  }

  /**
   * Static, so it needs no factory instance; a null from createItemDecoration makes checkNotNull
   * throw a NullPointerException with the message shown.
   */
  public static RecyclerView.ItemDecoration provideLayoutManager(WallpaperListView view) {
    return Preconditions.checkNotNull(TwoColumnDecorationFactory.createItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Returns a new factory per call around the given provider.
   */
  public static WallpaperLayoutManagerFactory create( Provider<WallpaperListView> provider) {
    return new WallpaperLayoutManagerFactory(provider);
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideLayoutManager(provider.get());
  }
}
