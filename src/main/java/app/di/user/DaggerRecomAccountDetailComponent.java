/*
 * Supplies RecomAccountDetailFragment with its presenter. The Builder gathers a RecommendView and
 * an appComponent of type a, and build() creates the component, whose constructor calls
 * initialize. initialize sets up providers: those for k, RxErrorHandler, f_2 and Application read
 * from appComponent each time they are asked, while DoubleCheck memoizes the
 * RecomAccountDetailModel and RecomAccountDetailPresenter providers. inject passes the fragment
 * and that one presenter to i.a. The order is builder setters, build(), then inject.
 */
package app.di.user;

import android.app.Application;

import app.mvp.contract.follow.RecommendView;
import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.user.RecomAccountDetailModel;
import com.vellara.mvp.model.user.RecomAccountDetailModelFactory;
import com.vellara.mvp.presenter.user.RecomAccountDetailPresenter;
import com.vellara.mvp.presenter.user.RecomAccountDetailPresenterFactory;
import com.vellara.mvp.ui.fragment.user.RecomAccountDetailFragment;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecomAccountDetailComponent implements RecomAccountDetailComponent {
    /**
     * The fields are declared in a different order from the one initialize assigns them in. Only
     * that assignment order matters.
     */
    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private javax.inject.Provider<Application> applicationProvider;
    /**
     * Its get() always returns the RecommendView given to the builder.
     */
    private javax.inject.Provider<RecommendView> recommendView;
    /**
     * Memoized through DoubleCheck: one presenter per component, created on the first get().
     */
    private javax.inject.Provider<RecomAccountDetailPresenter> recomAccountDetailPresenterProvider;
    /**
     * Memoized: the single model for this component is built from repositoryManagerProvider on the
     * first get().
     */
    private javax.inject.Provider<RecomAccountDetailModel> recomAccountDetailModelProvider;
    /**
     * Not cached: each get() calls appComponent.f() again.
     */
    private javax.inject.Provider<k> repositoryManagerProvider;

    /**
     * Reached only through build(), so both arguments are non-null here.
     */
    private DaggerRecomAccountDetailComponent(
            com.jess.arms.b.a.a appComponent, RecommendView module) {
        initialize(appComponent, module);
    }

    public static RecomAccountDetailComponent.RecomAccountDetailComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Creates providers only; appComponent is not read until some get() runs.
     * repositoryManagerProvider must exist before the model factory call, and the model and view
     * providers must exist before the presenter factory call. The factories get the field values
     * as they are when called, so reordering would pass null.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final RecommendView module) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.recomAccountDetailModelProvider =
                dagger.internal.DoubleCheck.provider(
                        RecomAccountDetailModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
        // InstanceFactory.create would reject a null module; the builder has already checked it.
        this.recommendView = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The five providers are handed over now, but the presenter is created only when the
        // DoubleCheck wrapper is first asked for it.
        this.recomAccountDetailPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        RecomAccountDetailPresenterFactory.create(
                                (javax.inject.Provider) recomAccountDetailModelProvider,
                                recommendView,
                                errorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    /**
     * Every inject through one component, for any fragment, passes the same memoized presenter to
     * i.a.
     */
    private RecomAccountDetailFragment injectFragment(RecomAccountDetailFragment fragment) {
        i.a(fragment, recomAccountDetailPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(RecomAccountDetailFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Both setter styles write the same two fields. module/appComponent return the interface type
     * and setModule/setAppComponent return Builder, so a later call replaces an earlier value.
     */
    private static final class Builder
            implements RecomAccountDetailComponent.RecomAccountDetailComponentBuilder {
        private RecommendView module;
        private com.jess.arms.b.a.a appComponent;

        @Override
        public RecomAccountDetailComponent.RecomAccountDetailComponentBuilder module(
                RecommendView module) {
            // A null module throws NullPointerException at once instead of reaching build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RecomAccountDetailComponent.RecomAccountDetailComponentBuilder appComponent(
                com.jess.arms.b.a.a appComponent) {
            // A null appComponent throws NullPointerException at once.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both values must be set before build(). Each one is passed through
         * checkBuilderRequirement with its class first.
         */
        public RecomAccountDetailComponent build() {
            // An unset module makes this throw IllegalStateException that names RecommendView.
            Preconditions.checkBuilderRequirement(module, RecommendView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerRecomAccountDetailComponent(appComponent, module);
        }

        public Builder setModule(RecommendView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Each call reads appComponent.a(). A null result throws NullPointerException with
            // this message.
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.d.f_2> {
        private final com.jess.arms.b.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.f_2 get() {
            // Reads appComponent.e() each call and rejects null the same way.
            return Preconditions.checkNotNull(
                    appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Reads appComponent.b() each call and rejects null the same way.
            return Preconditions.checkNotNull(
                    appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements javax.inject.Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Each call reads appComponent.f(). A null result stops here with
            // NullPointerException.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
