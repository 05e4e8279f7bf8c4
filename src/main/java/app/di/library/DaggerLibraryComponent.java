/*
 * Builds the presenter for LibraryActivity and hands it over. LibraryBuilder gathers a
 * LibraryListView and an app component and passes both to the constructor, which prepares a
 * memoized model provider. Each inject call creates a fresh LibraryPresenter from that model and
 * the stored view, then passes the activity and presenter to g_2.a. Activities injected through
 * the same component instance share one LibraryModel but each gets its own presenter.
 */
package app.di.library;

import app.hero.LibraryListView;

import com.jess.arms.application.g_2;
import com.vellara.mvp.model.library.LibraryModel;
import com.vellara.mvp.model.library.LibraryModelFactory;
import com.vellara.mvp.presenter.library.LibraryPresenter;
import com.vellara.mvp.ui.activity.library.LibraryActivity;

/**
 * Component that builds the library presenter and injects it into the library activity.
 */
public final class DaggerLibraryComponent implements LibraryComponent {
    private javax.inject.Provider<LibraryModel> libraryModelProvider;

    /**
     * Re-queries the app component on every get, since it has no caching of its own.
     */
    private javax.inject.Provider<com.jess.arms.d.k> repositoryManagerProvider;

    private DaggerLibraryComponent(com.jess.arms.b.a.a appComponent, LibraryListView module) {
        this.module = module;
        initialize(appComponent, module);
    }

    public static LibraryComponent.Builder builder() {
        return new LibraryBuilder();
    }

    /**
     * repositoryManagerProvider is assigned first because LibraryModelFactory.create captures that
     * field's current value; reversing the two steps would hand it null.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, LibraryListView module) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        // DoubleCheck makes the model a per-component single instance: built on the first get,
        // reused afterwards.
        this.libraryModelProvider = dagger.internal.DoubleCheck.provider(LibraryModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
    }

    private LibraryPresenter createPresenter() {
        // The presenter is new per call and is not cached anywhere in this component.
        return new LibraryPresenter(libraryModelProvider.get(), module);
    }

    private LibraryActivity injectActivity(LibraryActivity instance) {
        g_2.a(instance, createPresenter());
        return instance;
    }

    @Override
    public void inject(LibraryActivity activity) {
        injectActivity(activity);
    }

    private final LibraryListView module;

    /** Supplies the repository manager held by the app component. */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // A null from f() becomes a NullPointerException carrying this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class LibraryBuilder implements LibraryComponent.Builder {
        private LibraryListView module;

        private com.jess.arms.b.a.a appComponent;

        public LibraryBuilder bindModule(LibraryListView module) {
            // A null view is rejected immediately, throwing NullPointerException from setModule.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public LibraryBuilder bindAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public LibraryComponent.Builder setModule(LibraryListView module) {
            return bindModule(module);
        }

        @Override
        public LibraryComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            return bindAppComponent(appComponent);
        }

        @Override
        public LibraryComponent build() {
            // Build refuses to proceed with IllegalStateException unless both setters have been
            // called. Each build call yields an independent component with its own memoized model.
            dagger.internal.Preconditions.checkBuilderRequirement(module, LibraryListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerLibraryComponent(appComponent, module);
        }
    }
}
