/*
 * Supplies SearchHeroFragment with a SearchHeroPresenter. A builder gathers a HeroListView and an
 * appComponent, then build creates this component, whose initialize wires providers once: four
 * adapters fetch objects from appComponent, the view is wrapped as a fixed instance, and the model
 * and presenter are each cached for the component's lifetime. inject takes the cached presenter
 * and passes it, with the fragment, to i.a. Components built separately do not share a model or
 * presenter.
 */
package app.search.di;

import android.app.Application;

import app.search.HeroListView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.search.SearchHeroModel;
import com.vellara.mvp.model.search.SearchHeroModelFactory;
import com.vellara.mvp.presenter.search.SearchHeroPresenter;
import com.vellara.mvp.presenter.search.SearchHeroPresenterFactory;
import com.vellara.mvp.ui.fragment.search.SearchHeroFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHeroComponentImpl implements SearchHeroComponent {
    private Provider<k> appManagerProvider;

    private Provider<SearchHeroModel> searchHeroModelGenerateProvider;

    private Provider<HeroListView> getModuleProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    private Provider<com.jess.arms.d.f_2> getImageLoaderProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<SearchHeroPresenter> searchHeroPresenterGenerateProvider;

    private SearchHeroComponentImpl(com.jess.arms.b.a.a appComponent, HeroListView module) {

        initialize(appComponent, module);
    }

    public static SearchHeroComponent.Builder builder() {
        return new SearchHeroBuilderImpl();
    }

    /**
     * The statements must stay in this order. A method reference like
     * searchHeroModelGenerateProvider::get evaluates its field when the reference is formed, so a
     * provider assigned below the presenter factory call would make initialize throw
     * NullPointerException.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final HeroListView module) {

        // This adapter and the three below it ask appComponent anew on every get and hold no
        // result.
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // Wrapped by dagger.internal.DoubleCheck.provider, so the component creates one model and reuses it.
        this.searchHeroModelGenerateProvider =
                dagger.internal.DoubleCheck.provider(SearchHeroModelFactory.create((Provider) appManagerProvider));

        // Wraps the given view so every get returns that same object to the presenter factory.
        this.getModuleProvider = dagger.internal.InstanceFactory.create(module);

        this.provideRxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);


        this.getImageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.getApplicationProvider = new ApplicationProvider(appComponent);

        // Also wrapped by dagger.internal.DoubleCheck.provider, so every fragment injected through this component
        // gets the same presenter.
        this.searchHeroPresenterGenerateProvider = dagger.internal.DoubleCheck.provider(
                SearchHeroPresenterFactory.create(
                        searchHeroModelGenerateProvider::get,
                        getModuleProvider::get,
                        provideRxErrorHandlerProvider::get,
                        getImageLoaderProvider::get,
                        getApplicationProvider::get));
    }

    /**
     * The first call creates the presenter, which in turn draws the model and the appComponent
     * objects through their providers. A null from appComponent can therefore show up as a
     * NullPointerException here, not when the component is built.
     */
    private SearchHeroFragment injectSearchHeroFragment(SearchHeroFragment instance) {

        i.a(instance, searchHeroPresenterGenerateProvider.get());

        return instance;
    }

    @Override
    public void inject(SearchHeroFragment searchHeroFragment) {
        injectSearchHeroFragment(searchHeroFragment);
    }

    /**
     * Each setter throws NullPointerException on null right away, and a repeated call overwrites
     * the earlier value. build may run several times, giving an independent component each time.
     */
    private static final class SearchHeroBuilderImpl implements Builder {
        private HeroListView module;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public SearchHeroComponent.Builder setModule(HeroListView module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchHeroComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchHeroComponent build() {
            // A skipped setter makes build throw IllegalStateException. The module check runs
            // first, so if both are unset the message names HeroListView.
            dagger.internal.Preconditions.checkBuilderRequirement(module, HeroListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new SearchHeroComponentImpl(appComponent, module);
        }
    }

    /**
     * Each get calls appComponent.f() and, on null, throws NullPointerException with the message
     * below. The adapters for b(), e() and a() below follow the same pattern.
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
