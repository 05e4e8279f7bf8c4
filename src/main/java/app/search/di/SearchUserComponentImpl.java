/*
 * Gives SearchUserFragment its SearchUserPresenter. A builder takes a SearchAccountView and an
 * appComponent, and build constructs this component, where initialize sets up providers a single
 * time. Four adapters pull objects from appComponent, the view is held as a constant instance, and
 * both model and presenter are cached per component. inject reads the cached presenter and passes
 * it, together with the fragment, to i.a. Separate components never share their model or
 * presenter, since each builds its own cached providers.
 */
package app.search.di;

import android.app.Application;

import app.search.SearchAccountView;

import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.search.SearchUserModel;
import com.vellara.mvp.model.search.SearchUserModelFactory;
import com.vellara.mvp.presenter.search.SearchUserPresenter;
import com.vellara.mvp.presenter.search.SearchUserPresenterFactory;
import com.vellara.mvp.ui.fragment.search.SearchUserFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchUserComponentImpl implements SearchUserComponent {
    private Provider<k> appManagerProvider;

    private Provider<SearchUserModel> searchUserModelGenerateProvider;

    private Provider<SearchAccountView> getModuleProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    private Provider<com.jess.arms.d.f_2> getImageLoaderProvider;

    private Provider<Application> getApplicationProvider;

    private Provider<SearchUserPresenter> searchUserPresenterGenerateProvider;

    private SearchUserComponentImpl(com.jess.arms.b.a.a appComponent, SearchAccountView module) {

        initialize(appComponent, module);
    }

    public static SearchUserComponent.Builder builder() {
        return new SearchUserBuilderImpl();
    }

    /**
     * Keep this order. A reference like searchUserModelGenerateProvider::get reads the field as
     * soon as the reference is created, so every provider given to the presenter factory must be
     * assigned above it; otherwise a NullPointerException is thrown here.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final SearchAccountView module) {

        // This adapter and the three that follow consult appComponent on every get and store
        // nothing.
        this.appManagerProvider = new AppManagerProvider(appComponent);

        // Wrapped by dagger.internal.DoubleCheck.provider, so one model instance is reused for the component's
        // lifetime.
        this.searchUserModelGenerateProvider =
                dagger.internal.DoubleCheck.provider(SearchUserModelFactory.create((Provider) appManagerProvider));

        // Returns the one SearchAccountView from setModule on every get.
        this.getModuleProvider = dagger.internal.InstanceFactory.create(module);

        this.provideRxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);


        this.getImageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.getApplicationProvider = new ApplicationProvider(appComponent);

        // Also wrapped by dagger.internal.DoubleCheck.provider, so the same presenter comes back on every inject
        // through this component.
        this.searchUserPresenterGenerateProvider = dagger.internal.DoubleCheck.provider(
                SearchUserPresenterFactory.create(
                        searchUserModelGenerateProvider::get,
                        getModuleProvider::get,
                        provideRxErrorHandlerProvider::get,
                        getImageLoaderProvider::get,
                        getApplicationProvider::get));
    }

    /**
     * The first call makes the presenter, which pulls the model and the appComponent objects
     * through their providers. A null from appComponent therefore appears as a
     * NullPointerException at this inject, not at build.
     */
    private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {

        i.a(instance, searchUserPresenterGenerateProvider.get());

        return instance;
    }

    @Override
    public void inject(SearchUserFragment searchUserFragment) {
        injectSearchUserFragment(searchUserFragment);
    }

    /**
     * Each setter throws NullPointerException on null straight away, and the last value set wins.
     * Each build call creates a fresh, independent component.
     */
    private static final class SearchUserBuilderImpl implements Builder {
        private SearchAccountView module;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public SearchUserComponent.Builder setModule(SearchAccountView module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SearchUserComponent.Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchUserComponent build() {
            // Throws IllegalStateException for any skipped setter. The module check comes first,
            // so with both unset the message names SearchAccountView.
            dagger.internal.Preconditions.checkBuilderRequirement(module, SearchAccountView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new SearchUserComponentImpl(appComponent, module);
        }
    }

    /**
     * Each get calls appComponent.f() and throws NullPointerException with the message below if it
     * returns null. The following adapters repeat this for b(), e() and a().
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
