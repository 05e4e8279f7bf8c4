/*
 * Builds the presenter for HeroesFragment and hands it over. HeroesBuilder collects a
 * LibraryDetailView and an app component. The constructor then sets up the providers. Each inject
 * call creates a new HeroesPresenter from the model and the view, and passes it with the fragment
 * to i.a. The model provider is memoized, so every presenter made by one component instance shares
 * the same HeroesModel. The builder's two setters must run before build, and build before inject.
 */
package app.di.library;

import app.hero.LibraryDetailView;

import com.jess.arms.application.i;
import com.vellara.mvp.model.library.HeroesModel;
import com.vellara.mvp.model.library.HeroesModelFactory;
import com.vellara.mvp.presenter.library.HeroesPresenter;
import com.vellara.mvp.ui.fragment.library.HeroesFragment;

/**
 * Component that builds the heroes presenter and injects it into the heroes fragment.
 */
public final class DaggerHeroesComponent implements HeroesComponent {
    /**
     * Wrapped in DoubleCheck: the first get runs the model factory, and later gets return that
     * same instance for the life of this component.
     */
    private javax.inject.Provider<HeroesModel> heroesModelProvider;

    /**
     * Not memoized: each get calls appComponent.f() again.
     */
    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private DaggerHeroesComponent(com.jess.arms.b.a.a appComponent, LibraryDetailView module) {
        this.module = module;
        initialize(appComponent, module);
    }

    public static HeroesComponent.Builder builder() {
        return new HeroesBuilder();
    }

    /**
     * Order matters here. The model factory is handed repositoryManagerProvider itself, so that
     * field must be assigned first or the factory would receive null.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, LibraryDetailView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.heroesModelProvider = dagger.internal.DoubleCheck.provider(HeroesModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
    }

    private HeroesPresenter createPresenter() {
        // Two inject calls on one component give two presenters backed by one shared model.
        return new HeroesPresenter(heroesModelProvider.get(), module);
    }

    private HeroesFragment injectFragment(HeroesFragment instance) {
        i.a(instance, createPresenter());
        return instance;
    }

    @Override
    public void inject(HeroesFragment fragment) {
        injectFragment(fragment);
    }

    private final LibraryDetailView module;

    /** Supplies the repository manager held by the app component. */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // If f() returns null, this throws NullPointerException with the message shown,
            // instead of passing null into the model.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class HeroesBuilder implements HeroesComponent.Builder {
        private LibraryDetailView module;

        private com.jess.arms.b.a.a appComponent;

        public HeroesBuilder bindModule(LibraryDetailView module) {
            // The null check runs at set time, so a null view fails at setModule rather than
            // later.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public HeroesBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HeroesComponent.Builder setModule(LibraryDetailView module) {
            return bindModule(module);
        }

        @Override
        public HeroesComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public HeroesComponent build() {
            // If either value was never set, build throws IllegalStateException naming the missing
            // type. A setter called twice keeps only its last value.
            dagger.internal.Preconditions.checkBuilderRequirement(module, LibraryDetailView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerHeroesComponent(appComponent, module);
        }
    }
}
