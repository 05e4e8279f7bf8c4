/*
 * Builds the presenter for SearchAllActivity and hands it over. The builder collects a SearchView
 * and an appComponent, and build passes both to the private constructor, which runs initialize
 * once to wire a chain of providers. Four small adapters read objects from appComponent, the view
 * is held as a fixed instance, and the model and presenter are cached per component. inject asks
 * the cached presenter provider for its value and passes it, with the activity, to g_2.a. A second
 * component built from the same builder gets its own model and presenter.
 */
package app.search.di;

import android.app.Application;

import app.search.SearchView;

import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.search.SearchAllModel;
import com.vellara.mvp.model.search.SearchAllModelFactory;
import com.vellara.mvp.presenter.search.SearchAllPresenter;
import com.vellara.mvp.presenter.search.SearchAllPresenterFactory;
import com.vellara.mvp.ui.activity.search.SearchAllActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllComponentImpl implements SearchAllComponent {
    private Provider<k> appManagerProvider;

    private Provider<SearchAllModel> searchAllModelGenerateProvider;

    private Provider<SearchView> getModuleProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    private Provider<com.jess.arms.d.f_2> getImageLoaderProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<SearchAllPresenter> searchAllPresenterGenerateProvider;

    private SearchAllComponentImpl(com.jess.arms.b.a.a appComponent, SearchView module) {

        initialize(appComponent, module);
    }

    public static SearchAllComponent.Builder builder() {
        return new SearchAllBuilderImpl();
    }

    /**
     * Assignment order matters here. Each method reference such as
     * searchAllModelGenerateProvider::get reads its field at the moment the reference is created.
     * Every provider handed to the presenter factory must therefore be assigned above that call,
     * or initialize fails with NullPointerException.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final SearchView module) {

        // Each adapter keeps the appComponent reference and calls it again on every get, caching
        // nothing; caching happens only where DoubleCheck wraps a provider.
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // Wrapped by dagger.internal.DoubleCheck.provider, so one model instance is kept per component and reused
        // on later injections.
        this.searchAllModelGenerateProvider =
                dagger.internal.DoubleCheck.provider(SearchAllModelFactory.create((Provider) appManagerProvider));

        // Returns the same view object on every get, so the presenter receives the exact instance
        // given to setModule.
        this.getModuleProvider = dagger.internal.InstanceFactory.create(module);

        this.provideRxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);


        this.getImageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.getApplicationProvider = new ApplicationProvider(appComponent);

        // Also wrapped by dagger.internal.DoubleCheck.provider, so repeated inject calls on this component give the
        // same presenter and model.
        this.searchAllPresenterGenerateProvider = dagger.internal.DoubleCheck.provider(
                SearchAllPresenterFactory.create(
                        searchAllModelGenerateProvider::get,
                        getModuleProvider::get,
                        provideRxErrorHandlerProvider::get,
                        getImageLoaderProvider::get,
                        getApplicationProvider::get));
    }

    /**
     * Creating the presenter on the first call is what pulls the model and the appComponent
     * objects through their providers. A null returned by appComponent can therefore surface as a
     * NullPointerException at this call rather than in build.
     */
    private SearchAllActivity injectSearchAllActivity(SearchAllActivity instance) {

        g_2.a(instance, searchAllPresenterGenerateProvider.get());

        return instance;
    }

    @Override
    public void inject(SearchAllActivity searchAllActivity) {
        injectSearchAllActivity(searchAllActivity);
    }

    /**
     * The setters reject null at once with NullPointerException and may be called in either order;
     * calling one twice keeps the later value. build can be called more than once, and each call
     * makes a separate component.
     */
    private static final class SearchAllBuilderImpl implements Builder {
        private SearchView module;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public SearchAllComponent.Builder setModule(SearchView module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchAllComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchAllComponent build() {
            // Throws IllegalStateException if a setter was skipped. module is checked first, so
            // with both missing the error names SearchView.
            dagger.internal.Preconditions.checkBuilderRequirement(module, SearchView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new SearchAllComponentImpl(appComponent, module);
        }
    }

    /**
     * Calls appComponent.f() on every get and throws NullPointerException with the message below
     * instead of returning null. The three adapters after it do the same with b(), e() and a().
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
