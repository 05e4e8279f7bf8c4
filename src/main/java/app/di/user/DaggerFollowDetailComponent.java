/*
 * Builds the object graph that FollowDetailFragment receives. Its Builder takes a FollowListView
 * and an appComponent of type a, and build() refuses to continue until both are set. initialize
 * then wires the providers: the k, RxErrorHandler, f_2 and Application providers read from
 * appComponent on each get(), and DoubleCheck memoizes the FollowDetailModel and
 * FollowDetailPresenter providers. inject passes the fragment and the single presenter to i.a. Use
 * follows a fixed order: setters, then build(), then inject.
 */
package app.di.user;

import android.app.Application;

import app.mvp.contract.follow.FollowListView;
import com.jess.arms.application.i;
import com.jess.arms.d.k;
import com.vellara.mvp.model.user.FollowDetailModel;
import com.vellara.mvp.model.user.FollowDetailModelFactory;
import com.vellara.mvp.presenter.user.FollowDetailPresenter;
import com.vellara.mvp.presenter.user.FollowDetailPresenterFactory;
import com.vellara.mvp.ui.fragment.user.FollowDetailFragment;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFollowDetailComponent implements FollowDetailComponent {
    /**
     * Memoized by DoubleCheck, so each component instance holds one FollowDetailModel, made on the
     * first get() and shared by its presenter.
     */
    private javax.inject.Provider<FollowDetailModel> followDetailModelProvider;
    /**
     * Stores no result: every get() goes back to appComponent.f().
     */
    private javax.inject.Provider<k> repositoryManagerProvider;
    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<FollowDetailPresenter> followDetailPresenterProvider;
    /**
     * Always returns the exact FollowListView handed to the builder.
     */
    private javax.inject.Provider<FollowListView> followListView;

    /**
     * Private, so an instance exists only after the Builder's null checks and requirement checks
     * have passed.
     */
    private DaggerFollowDetailComponent(
            com.jess.arms.b.a.a appComponent, FollowListView module) {
        initialize(appComponent, module);
    }

    public static FollowDetailComponent.FollowDetailComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Nothing is created from appComponent here, only providers that will fetch later. Each
     * provider is assigned before the factory call that takes it. Because Java passes the field's
     * current value, a provider assigned after its use would reach the factory as null.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final FollowListView module) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.followDetailModelProvider =
                dagger.internal.DoubleCheck.provider(FollowDetailModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
        // InstanceFactory.create rejects null, but the builder has already ruled that out.
        this.followListView = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Creates the FollowDetailPresenter at most once per component, on the first get(), then
        // returns the same one.
        this.followDetailPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        FollowDetailPresenterFactory.create(
                                (javax.inject.Provider) followDetailModelProvider,
                                followListView,
                                errorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    /**
     * Calling inject again on the same component, for this fragment or another, passes the same
     * presenter instance to i.a.
     */
    private FollowDetailFragment injectFragment(FollowDetailFragment fragment) {
        i.a(fragment, followDetailPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(FollowDetailFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The interface methods and the setX methods set the same fields, so either style works and
     * the last call wins. Only the setX forms return the concrete Builder.
     */
    private static final class Builder implements FollowDetailComponent.FollowDetailComponentBuilder {
        private FollowListView module;
        private com.jess.arms.b.a.a appComponent;

        @Override
        public FollowDetailComponent.FollowDetailComponentBuilder module(FollowListView module) {
            // Fails right away with NullPointerException on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FollowDetailComponent.FollowDetailComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
            // Fails right away with NullPointerException on a null appComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public FollowDetailComponent build() {
            // A missing module or appComponent makes checkBuilderRequirement throw
            // IllegalStateException that names the missing class.
            Preconditions.checkBuilderRequirement(module, FollowListView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerFollowDetailComponent(appComponent, module);
        }

        public Builder setModule(FollowListView module) {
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
            // Reads appComponent.a() anew each time. A null result throws NullPointerException
            // with this message.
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
            // Reads appComponent.e() on every call and rejects null the same way.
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
            // Reads appComponent.b() on every get() and turns a null result into
            // NullPointerException.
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
            // Reads appComponent.f() every time, so a null result stops here before the model
            // factory can use it.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
