/*
 * Supplies a SplashActivity with a SplashPresenter built from a parent app component and a
 * NewsView given by the caller. The Builder gathers the two inputs, and build() validates them and
 * constructs the component. The component's initialize() then sets up each provider before the
 * presenter factory that uses it. SplashActModel and SplashPresenter are each created at most once
 * per component, whereas the application, error-handler, image-loader and repository lookups go
 * back to the app component on each request. inject() fetches the presenter and hands it, with the
 * activity, to com.jess.arms.a.g_2.a.
 */
package app.di.component;

import android.app.Application;

import app.channel.NewsView;
import com.vellara.mvp.model.SplashActModel;
import com.vellara.mvp.model.SplashActModelFactory;
import com.vellara.mvp.presenter.SplashPresenter;
import com.vellara.mvp.presenter.SplashPresenterFactory;
import com.vellara.mvp.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.d.k> repositoryManager;
    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private Provider<SplashActModel> splashModel;
    private Provider<NewsView> splashModule;
    /**
     * Acts as a per-component singleton: injecting two activities through one component gives both
     * of them the same presenter.
     */
    private Provider<SplashPresenter> presenter;

    private DaggerSplashComponent(com.jess.arms.b.a.a appComponent, NewsView module) {
        initialize(appComponent, module);
    }

    public static SplashComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are built before the presenter factory that consumes them. Reordering these lines
     * would pass a field that is still null into SplashPresenterFactory.create.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, NewsView module) {
        // The repository provider is created inline, stored, and fed to the model factory.
        // DoubleCheck then builds the model on first demand and keeps it.
        splashModel = DoubleCheck.provider(SplashActModelFactory.create((Provider) (repositoryManager = new RepositoryManagerProvider(appComponent))));
        // Wraps the module, which the Builder has already null-checked, so it can go where a
        // Provider is expected; get() returns that same object every time.
        splashModule = InstanceFactory.create(module);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        presenter = DoubleCheck.provider(SplashPresenterFactory.create((Provider) splashModel, splashModule, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectActivity(splashActivity);
    }

    /**
     * Calling presenter.get() creates the presenter on the first injection only; later calls
     * return the cached one.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
        com.jess.arms.a.g_2.a(instance, presenter.get());
        return instance;
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Fetched anew from appComponent.a() on each call; a null result becomes a
         * NullPointerException carrying the message below.
         */
        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.d.f_2> {
        private final com.jess.arms.b.a.a appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.f_2 get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Like the other nested providers, this one does no caching and rejects null, here for
         * appComponent.f().
         */
        @Override
        public com.jess.arms.d.k get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements SplashComponent.Builder {
        private NewsView module;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder setModule(NewsView module) {
            // Rejects null at once with a NullPointerException; a second call replaces the first
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SplashComponent build() {
            // Both inputs are required. If either setter was skipped, an IllegalStateException
            // names the missing class and no component is created.
            Preconditions.checkBuilderRequirement(module, NewsView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerSplashComponent(appComponent, module);
        }
    }
}
