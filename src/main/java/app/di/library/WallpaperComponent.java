package app.di.library;

import app.hero.WallpaperListView;

import com.vellara.mvp.ui.fragment.library.WallpaperFragment;

/**
 * Injects the wallpaper fragment; built from its view and the app component.
 */
public interface WallpaperComponent {
    void inject(WallpaperFragment fragment);

    /**
     * Both setters must be called before build; the shown implementation checks both values when
     * build is called.
     */
    interface Builder {
        Builder setModule(WallpaperListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        WallpaperComponent build();
    }
}
