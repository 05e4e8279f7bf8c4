/*
 * Builds the presenter for WallpaperFragment and hands it over. WallpaperBuilder gathers a
 * WallpaperListView and an app component. From these the constructor prepares a repository
 * provider and a memoized WallpaperModel provider. Each inject call creates a new
 * WallpaperPresenter over the shared model and the stored view, then passes fragment and presenter
 * to i.a. Unlike the list and collection variants, no list or decoration is injected here.
 */
package app.di.library;

import app.hero.WallpaperListView;

import com.jess.arms.application.i;
import com.vellara.mvp.model.library.WallpaperModel;
import com.vellara.mvp.model.library.WallpaperModelFactory;
import com.vellara.mvp.presenter.library.WallpaperPresenter;
import com.vellara.mvp.ui.fragment.library.WallpaperFragment;

/**
 * Component that builds the wallpaper presenter and injects it into the wallpaper fragment.
 */
public final class DaggerWallpaperComponent implements WallpaperComponent {
    /**
     * DoubleCheck caches the model after the first get, so all presenters from this component use
     * one instance.
     */
    private javax.inject.Provider<WallpaperModel> wallpaperModelProvider;

    /**
     * Uncached; every get calls appComponent.f() again.
     */
    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private DaggerWallpaperComponent(com.jess.arms.b.a.a appComponent, WallpaperListView module) {
        this.module = module;
        initialize(appComponent, module);
    }

    public static WallpaperComponent.Builder builder() {
        return new WallpaperBuilder();
    }

    private void initialize(com.jess.arms.b.a.a appComponent, WallpaperListView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        // Placed after the repository provider because the factory captures that field now;
        // swapping the two would give it null.
        this.wallpaperModelProvider = dagger.internal.DoubleCheck.provider(WallpaperModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
    }

    private WallpaperPresenter createPresenter() {
        // Fresh presenter per call. Two injected fragments share one model but not a presenter.
        return new WallpaperPresenter(wallpaperModelProvider.get(), module);
    }

    private WallpaperFragment injectFragment(WallpaperFragment instance) {
        i.a(instance, createPresenter());
        return instance;
    }

    @Override
    public void inject(WallpaperFragment fragment) {
        injectFragment(fragment);
    }

    private final WallpaperListView module;

    /** Supplies the repository manager held by the app component. */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Rejects a null from f() with NullPointerException and this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class WallpaperBuilder implements WallpaperComponent.Builder {
        private WallpaperListView module;

        private com.jess.arms.b.a.a appComponent;

        public WallpaperBuilder bindModule(WallpaperListView module) {
            // Fails fast with NullPointerException for a null view.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public WallpaperBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WallpaperComponent.Builder setModule(WallpaperListView module) {
            return bindModule(module);
        }

        @Override
        public WallpaperComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public WallpaperComponent build() {
            // Build throws IllegalStateException when a required value was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(module, WallpaperListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerWallpaperComponent(appComponent, module);
        }
    }
}
