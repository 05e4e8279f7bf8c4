/*
 * Static setters that assign an item decoration and a wallpaper list directly to the divider and
 * dataSource fields of a WallpaperTwoColumnFragment, storing the passed list object itself.
 */
package com.vellara.mvp.ui.fragment.library;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.mvp.model.entity.hero.Wallpaper;

import java.util.List;

public final class WallpaperListFragmentInjector {
  public static void setDecoration(WallpaperTwoColumnFragment instance,
      RecyclerView.ItemDecoration divider) {
    instance.divider = divider;
  }

  public static void setWallpapers(WallpaperTwoColumnFragment instance,
      List<Wallpaper> wallpapers) {
    instance.dataSource = wallpapers;
  }
}
