/*
 * Wires UserActivity to a UserPresenter. The Builder takes a UserPageView and an appComponent of
 * type a, and build() checks that both are present before the constructor runs initialize.
 * initialize creates the providers: the k, RxErrorHandler, f_2 and Application providers call
 * appComponent on each get(), while the UserModel and UserPresenter providers go through
 * DoubleCheck and produce one instance per component. inject passes the activity and that
 * presenter to g_2.a, so build() must come before any inject.
 */
package app.di.user;

import android.app.Application;

import app.mvp.contract.follow.UserPageView;
import com.jess.arms.application.g_2;
import com.jess.arms.d.k;
import com.vellara.mvp.model.user.UserModel;
import com.vellara.mvp.model.user.UserModelFactory;
import com.vellara.mvp.presenter.user.UserPresenter;
import com.vellara.mvp.presenter.user.UserPresenterFactory;
import com.vellara.mvp.ui.activity.user.UserActivity;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserComponent implements UserComponent {
    /**
     * DoubleCheck makes this hold one UserModel per component, created when the presenter is first
     * built or the provider is first asked.
     */
    private javax.inject.Provider<UserModel> userModelProvider;
    /**
     * Each get() calls appComponent.f() again; nothing is stored.
     */
    private javax.inject.Provider<k> repositoryManagerProvider;
    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private javax.inject.Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<UserPresenter> userPresenterProvider;
    /**
     * Returns the builder's UserPageView on every get().
     */
    private javax.inject.Provider<UserPageView> userPageView;

    /**
     * Private. It runs only from build(), after both requirement checks.
     */
    private DaggerUserComponent(com.jess.arms.b.a.a appComponent, UserPageView module) {
        initialize(appComponent, module);
    }

    public static UserComponent.UserComponentBuilder builder() {
        return new Builder();
    }

    /**
     * No dependency is fetched here. Each provider field is filled before the factory call that
     * reads it, because the call copies the field's current value. If a field were assigned later,
     * the factory would get null.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final UserPageView module) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.userModelProvider =
                dagger.internal.DoubleCheck.provider(UserModelFactory.create((javax.inject.Provider) repositoryManagerProvider));
        // The module is already non-null from the builder, which InstanceFactory.create requires.
        this.userPageView = dagger.internal.InstanceFactory.create(module);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Builds the presenter lazily: the first get() creates it and later calls return the same
        // instance.
        this.userPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        UserPresenterFactory.create(
                                (javax.inject.Provider) userModelProvider,
                                userPageView,
                                errorHandlerProvider,
                                imageLoaderProvider,
                                applicationProvider));
    }

    /**
     * One component gives the same UserPresenter to every activity it injects, including repeated
     * injections.
     */
    private UserActivity injectActivity(UserActivity activity) {
        g_2.a(activity, userPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(UserActivity activity) {
        injectActivity(activity);
    }

    /**
     * module/appComponent return the interface type and setModule/setAppComponent return Builder.
     * Both pairs set the same fields, so the last call wins.
     */
    private static final class Builder implements UserComponent.UserComponentBuilder {
        private UserPageView module;
        private com.jess.arms.b.a.a appComponent;

        @Override
        public UserComponent.UserComponentBuilder module(UserPageView module) {
            // Throws NullPointerException immediately on a null module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public UserComponent.UserComponentBuilder appComponent(com.jess.arms.b.a.a appComponent) {
            // Throws NullPointerException immediately on a null appComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Construction happens only after both the page view and the app component are passed
         * through checkBuilderRequirement with their class.
         */
        public UserComponent build() {
            Preconditions.checkBuilderRequirement(module, UserPageView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerUserComponent(appComponent, module);
        }

        public Builder setModule(UserPageView module) {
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
            // Reads appComponent.a() anew each call. A null result throws NullPointerException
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
            // Reads appComponent.e() anew each call and rejects null the same way.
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
            // Reads appComponent.b() anew each call and rejects null the same way.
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
            // Reads appComponent.f() anew each call, so a null result fails here rather than
            // inside the model.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
