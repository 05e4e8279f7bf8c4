/*
 * Builds and wires the objects that FollowActivity receives. The Builder collects a FollowPageView
 * and an appComponent of type a, build() checks both, and the private constructor runs initialize
 * to create the providers. The k, RxErrorHandler, f_2 and Application providers read from
 * appComponent on every get(). The FollowModel and FollowPresenter providers are memoized with
 * DoubleCheck, so one component instance creates at most one of each. inject passes the activity
 * and that presenter to g_2.a, so calls must go: builder setters, then build(), then inject.
 */
package app.di.user;

import android.app.Application;

import app.mvp.contract.follow.FollowPageView;
import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.user.FollowModel;
import com.vellara.mvp.model.user.FollowModelFactory;
import com.vellara.mvp.presenter.user.FollowPresenter;
import com.vellara.mvp.presenter.user.FollowPresenterFactory;
import com.vellara.mvp.ui.activity.user.FollowActivity;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFollowComponent implements FollowComponent {
    /**
     * DoubleCheck memoizes this provider, so all presenters built by this component share one
     * FollowModel, created on the first get().
     */
    private javax.inject.Provider<FollowModel> followModelProvider;
    /**
     * Has no caching of its own, so every get() calls appComponent.f() again.
     */
    private javax.inject.Provider<k> repositoryManagerProvider;
    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<FollowPresenter> followPresenterProvider;
    /**
     * Wraps the module given to the builder, so every get() returns that same object.
     */
    private javax.inject.Provider<FollowPageView> followPageView;

    /**
     * Only Builder.build() calls this constructor, after it has checked that both arguments are
     * set.
     */
    private DaggerFollowComponent(
            com.jess.arms.b.a.a appComponent, FollowPageView module) {
        initialize(appComponent, module);
    }

    public static FollowComponent.FollowComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Only providers are created here and nothing is fetched yet. Each provider is assigned before
     * it is passed to a factory, because the factories receive the field values as they are at
     * that moment. Moving a line down would pass null instead.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final FollowPageView module) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.followModelProvider =
                dagger.internal.DoubleCheck.provider(FollowModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
        this.followPageView = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The presenter is created at most once per component, on the first get(), and reused
        // after that.
        this.followPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        FollowPresenterFactory.create(
                                (javax.inject.Provider) followModelProvider,
                                followPageView,
                                errorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    /**
     * Two inject calls on one component, even for different activities, hand over the same
     * presenter instance.
     */
    private FollowActivity injectActivity(FollowActivity activity) {
        g_2.a(activity, followPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(FollowActivity activity) {
        injectActivity(activity);
    }

    /**
     * Both setter styles write the same two fields. module/appComponent return the interface type
     * and setModule/setAppComponent return Builder. A later call overwrites an earlier value.
     */
    private static final class Builder implements FollowComponent.FollowComponentBuilder {
        private FollowPageView module;
        private com.jess.arms.b.a.a appComponent;

        @Override
        public FollowComponent.FollowComponentBuilder module(FollowPageView module) {
            // A null argument throws NullPointerException here, not later at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FollowComponent.FollowComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public FollowComponent build() {
            // If a field was never set, checkBuilderRequirement throws IllegalStateException that
            // names the class, so the constructor never receives null.
            Preconditions.checkBuilderRequirement(module, FollowPageView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerFollowComponent(appComponent, module);
        }

        public Builder setModule(FollowPageView module) {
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
            // Reads appComponent.a() on every call. A null result throws NullPointerException with
            // this message instead of being injected.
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
            // Same pattern with appComponent.e(): no caching, and a null result throws.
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
            // Reads appComponent.b() on every get() and rejects null the same way.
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
            // Reads appComponent.f() on every call. A null result fails here, before it can reach
            // FollowModelFactory's product.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
