package app.di.library;

import app.hero.WallpaperListView;

import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;

/**
 * Injects the three-column wallpaper fragment; built from its view and the app component.
 */
public interface WallpaperCollectionComponent {
    void inject(WallpaperThreeColumnFragment wallpaperThreeColumnFragment);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called, before any injection.
     */
    interface Builder {
        Builder setModule(WallpaperListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        WallpaperCollectionComponent build();
    }
}
