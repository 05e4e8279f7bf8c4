/*
 * Dagger factory for a Wallpaper list taken from TwoColumnDecorationFactory.createWallpaperList;
 * it takes no inputs, so create returns one shared instance.
 */
package app.decoration;

import com.vellara.mvp.model.entity.hero.Wallpaper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WallpaperListFactory implements Factory<List<Wallpaper>> {
  /**
   * Holds no state, so create always returns this same object.
   */
  private static final WallpaperListFactory INSTANCE = new WallpaperListFactory();

  public static WallpaperListFactory create() {
    return INSTANCE;
  }

  /**
   * Built afresh on each call; a null list throws a NullPointerException.
   */
  public static List<Wallpaper> provideWallpaperList() {
    return Preconditions.checkNotNull(TwoColumnDecorationFactory.createWallpaperList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Wallpaper> get() {
    return provideWallpaperList();
  }
}
