/*
 * Injection contract for GalleryPreviewActivity: its Builder takes a WallpaperView2 and the app
 * component, and build() yields the component that injects the activity.
 */
package app.gallery.di;

import app.hero.WallpaperView2;

import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity;

public interface GalleryPreviewComponent {

    void inject(GalleryPreviewActivity activity);

    interface Builder {
        Builder view(WallpaperView2 view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        GalleryPreviewComponent build();
    }
}
