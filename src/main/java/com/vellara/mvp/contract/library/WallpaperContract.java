package com.vellara.mvp.contract.library;

import app.hero.WallpaperListView;

/**
 * Contract of the wallpaper hub and its lists: the hub and each list are the same kind of view.
 */
public interface WallpaperContract {
    /**
     * Declares nothing of its own; every method comes from WallpaperListView.
     */
    interface View extends WallpaperListView {
    }
}
