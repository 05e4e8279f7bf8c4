/*
 * Dagger factory for a Wallpaper list taken from ThreeColumnDecorationFactory.createWallpaperList;
 * it has the same type as WallpaperListFactory but a different source.
 */
package app.decoration;

import com.vellara.mvp.model.entity.hero.Wallpaper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WallpaperListModule implements Factory<List<Wallpaper>> {
  /**
   * Holds no state, so create always returns this same object.
   */
  private static final WallpaperListModule INSTANCE = new WallpaperListModule();

  public static WallpaperListModule create() {
    return INSTANCE;
  }

  /**
   * Built afresh on each call; a null list throws a NullPointerException.
   */
  public static List<Wallpaper> provideWallpaperList() {
    return Preconditions.checkNotNull(ThreeColumnDecorationFactory.createWallpaperList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Wallpaper> get() {
    return provideWallpaperList();
  }
}
