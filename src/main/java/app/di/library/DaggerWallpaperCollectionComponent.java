/*
 * Prepares WallpaperThreeColumnFragment. WallpaperCollectionBuilder supplies a WallpaperListView
 * and an app component. initialize creates memoized providers for a WallpaperModel, a list of
 * Wallpaper from WallpaperListModule and an item decoration from LayoutManagerModule fed with the
 * view. Each inject call creates a fresh WallpaperPresenter and passes it with the fragment to
 * i.a. It then sets the list and the decoration through WallpaperCollectionFragmentInjector. Since
 * the list and decoration are memoized per component, fragments injected through one component
 * share them.
 */
package app.di.library;

import androidx.recyclerview.widget.RecyclerView;

import app.decoration.LayoutManagerModule;
import app.decoration.WallpaperListModule;
import app.hero.WallpaperListView;

import com.jess.arms.application.i;
import com.vellara.mvp.model.entity.hero.Wallpaper;
import com.vellara.mvp.model.library.WallpaperModel;
import com.vellara.mvp.model.library.WallpaperModelFactory;
import com.vellara.mvp.presenter.library.WallpaperPresenter;
import com.vellara.mvp.ui.fragment.library.WallpaperCollectionFragmentInjector;
import com.vellara.mvp.ui.fragment.library.WallpaperThreeColumnFragment;

import java.util.List;

/**
 * Component that builds the wallpaper presenter and injects it, together with the wallpaper
 * list and the layout manager, into the three-column wallpaper fragment.
 */
public final class DaggerWallpaperCollectionComponent implements WallpaperCollectionComponent {
    /**
     * Memoized: one WallpaperModel per component instance, created on the first get.
     */
    private javax.inject.Provider<WallpaperModel> wallpaperModelProvider;

    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    /**
     * Memoized list. Every fragment injected by this component gets the identical List object, not
     * a copy.
     */
    private javax.inject.Provider<List<Wallpaper>> wallpaperCollectionProvider;

    /**
     * Wraps the builder's view so LayoutManagerModule can receive it as a Provider.
     */
    private javax.inject.Provider<WallpaperListView> moduleProvider;

    /**
     * Despite its name, this holds a RecyclerView.ItemDecoration, made once per component by
     * LayoutManagerModule.
     */
    private javax.inject.Provider<RecyclerView.ItemDecoration> adapterProvider;

    private DaggerWallpaperCollectionComponent(com.jess.arms.b.a.a appComponent, WallpaperListView module) {
        this.module = module;
        initialize(appComponent, module);
    }

    public static WallpaperCollectionComponent.Builder builder() {
        return new WallpaperCollectionBuilder();
    }

    /**
     * The repository provider must come before the model provider, and moduleProvider before
     * adapterProvider. Each factory captures the field's value when called. The list step has no
     * inputs and can sit anywhere.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, WallpaperListView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.wallpaperModelProvider = dagger.internal.DoubleCheck.provider(WallpaperModelFactory.create((javax.inject.Provider) repositoryManagerProvider));

        this.wallpaperCollectionProvider = dagger.internal.DoubleCheck.provider(WallpaperListModule.create());

        this.moduleProvider = dagger.internal.InstanceFactory.create(module);

        // Moving this line above the moduleProvider assignment would pass null to
        // LayoutManagerModule.create.
        this.adapterProvider = dagger.internal.DoubleCheck.provider(LayoutManagerModule.create(moduleProvider));
    }

    private WallpaperPresenter createPresenter() {
        // A new presenter each time; only the model behind it is shared.
        return new WallpaperPresenter(wallpaperModelProvider.get(), module);
    }

    private WallpaperThreeColumnFragment injectFragment(WallpaperThreeColumnFragment instance) {
        // The presenter is handed over first. The two setters then receive the memoized list and
        // decoration, for example the same decoration object for a second injected fragment.
        i.a(instance, createPresenter());
        WallpaperCollectionFragmentInjector.setWallpapers(instance, wallpaperCollectionProvider.get());
        WallpaperCollectionFragmentInjector.setDecoration(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(WallpaperThreeColumnFragment WallpaperThreeColumnFragment) {
        injectFragment(WallpaperThreeColumnFragment);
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
            // A null from f() becomes a NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class WallpaperCollectionBuilder implements WallpaperCollectionComponent.Builder {
        private WallpaperListView module;

        private com.jess.arms.b.a.a appComponent;

        public WallpaperCollectionBuilder bindModule(WallpaperListView module) {
            // Throws NullPointerException at once for a null view.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public WallpaperCollectionBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WallpaperCollectionComponent.Builder setModule(WallpaperListView module) {
            return bindModule(module);
        }

        @Override
        public WallpaperCollectionComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public WallpaperCollectionComponent build() {
            // Throws IllegalStateException if either builder value is missing, so inject never
            // runs with a null view or app component.
            dagger.internal.Preconditions.checkBuilderRequirement(module, WallpaperListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerWallpaperCollectionComponent(appComponent, module);
        }
    }
}
