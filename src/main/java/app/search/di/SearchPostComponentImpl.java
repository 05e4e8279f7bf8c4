/*
 * Provides SearchPostFragment with its SearchPostPresenter. The builder stores a SearchResultView
 * and an appComponent, and build hands them to the constructor, whose initialize links providers
 * once. Four adapters read from appComponent, the view is kept as a fixed instance, and the model
 * and presenter are cached inside this component. inject fetches the cached presenter and gives
 * it, with the fragment, to i.a. Two components built separately each hold their own model and
 * presenter.
 */
package app.search.di;

import android.app.Application;

import app.search.SearchResultView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.search.SearchPostModel;
import com.vellara.mvp.model.search.SearchPostModelFactory;
import com.vellara.mvp.presenter.search.SearchPostPresenter;
import com.vellara.mvp.presenter.search.SearchPostPresenterFactory;
import com.vellara.mvp.ui.fragment.search.SearchPostFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPostComponentImpl implements SearchPostComponent {
    private Provider<k> appManagerProvider;

    private Provider<SearchPostModel> searchPostModelGenerateProvider;

    private Provider<SearchResultView> getModuleProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    private Provider<com.jess.arms.d.f_2> getImageLoaderProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<SearchPostPresenter> searchPostPresenterGenerateProvider;

    private SearchPostComponentImpl(com.jess.arms.b.a.a appComponent, SearchResultView module) {

        initialize(appComponent, module);
    }

    public static SearchPostComponent.Builder builder() {
        return new SearchPostBuilderImpl();
    }

    /**
     * Order is required here. Method references such as searchPostModelGenerateProvider::get
     * capture their field's current value when created, so any provider passed to the presenter
     * factory must already be assigned, or a NullPointerException is thrown.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final SearchResultView module) {

        // This adapter and the next three call appComponent on every get and keep nothing between
        // calls.
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // Wrapped by dagger.internal.DoubleCheck.provider, so there is one model per component instance.
        this.searchPostModelGenerateProvider =
                dagger.internal.DoubleCheck.provider(SearchPostModelFactory.create((Provider) appManagerProvider));

        // Every get yields the exact SearchResultView passed to setModule.
        this.getModuleProvider = dagger.internal.InstanceFactory.create(module);

        this.provideRxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);


        this.getImageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.getApplicationProvider = new ApplicationProvider(appComponent);

        // Also wrapped by dagger.internal.DoubleCheck.provider, so injecting again through the same component
        // reuses this presenter.
        this.searchPostPresenterGenerateProvider = dagger.internal.DoubleCheck.provider(
                SearchPostPresenterFactory.create(
                        searchPostModelGenerateProvider::get,
                        getModuleProvider::get,
                        provideRxErrorHandlerProvider::get,
                        getImageLoaderProvider::get,
                        getApplicationProvider::get));
    }

    /**
     * The first call is where the presenter, the model and the appComponent objects are actually
     * obtained. A null coming from appComponent therefore raises NullPointerException during this
     * inject rather than during build.
     */
    private SearchPostFragment injectSearchPostFragment(SearchPostFragment instance) {

        i.a(instance, searchPostPresenterGenerateProvider.get());

        return instance;
    }

    @Override
    public void inject(SearchPostFragment searchPostFragment) {
        injectSearchPostFragment(searchPostFragment);
    }

    /**
     * Null passed to either setter fails at once with NullPointerException, and setting a value
     * again replaces the old one. Calling build repeatedly yields distinct components.
     */
    private static final class SearchPostBuilderImpl implements Builder {
        private SearchResultView module;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public SearchPostComponent.Builder setModule(SearchResultView module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchPostComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchPostComponent build() {
            // build throws IllegalStateException when a setter was not called. Because module is
            // checked before appComponent, a builder with neither set reports SearchResultView.
            dagger.internal.Preconditions.checkBuilderRequirement(module, SearchResultView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new SearchPostComponentImpl(appComponent, module);
        }
    }

    /**
     * On every get this reads appComponent.f() and throws NullPointerException with the message
     * below if it is null. The adapters below do the same for b(), e() and a().
     */
    private static class AppManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        AppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            k p = appComponent.f();
            dagger.internal.Preconditions.checkNotNull(
                    p, "Cannot return null from a non-@Nullable component method");
            return p;
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler p = appComponent.b();
            dagger.internal.Preconditions.checkNotNull(
                    p, "Cannot return null from a non-@Nullable component method");
            return p;
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.d.f_2> {
        private final com.jess.arms.b.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.f_2 get() {
            com.jess.arms.d.f_2 p = appComponent.e();
            dagger.internal.Preconditions.checkNotNull(
                    p, "Cannot return null from a non-@Nullable component method");
            return p;
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application p = appComponent.a();
            dagger.internal.Preconditions.checkNotNull(
                    p, "Cannot return null from a non-@Nullable component method");
            return p;
        }
    }
}
