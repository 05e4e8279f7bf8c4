/*
 * Dagger factory whose get fetches a WallpaperListView from its provider and returns the
 * decoration ThreeColumnDecorationFactory builds for it, rejecting a null result.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import app.hero.WallpaperListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the three-column RecyclerView.ItemDecoration for a WallpaperListView; it differs from
 * WallpaperLayoutManagerFactory only in its source.
 */
public final class LayoutManagerModule implements Factory<RecyclerView.ItemDecoration> {
  /**
   * Queried on every get, so the factory itself holds no view between calls.
   */
  private final Provider<WallpaperListView> provider;

  public LayoutManagerModule(Provider<WallpaperListView> provider) {
    this.provider = provider;
  }

  /**
   * Static, so it can be called without a factory instance; a null decoration from
   * createItemDecoration makes checkNotNull throw a NullPointerException with the message shown.
   */
  public static RecyclerView.ItemDecoration provideLayoutManager(WallpaperListView view) {
    return Preconditions.checkNotNull(ThreeColumnDecorationFactory.createItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on each call, unlike the no-input list factories in this package, which
   * hand back one shared instance.
   */
  public static LayoutManagerModule create( Provider<WallpaperListView> provider) {
    return new LayoutManagerModule(provider);
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideLayoutManager(provider.get());
  }
}
