/*
 * Assembles the VideoDetailActPresenter that a VideoDetailActivity receives, from a parent app
 * component and a VideoDetailView supplied by the caller. The Builder accepts both inputs, and
 * build() rejects a missing one before constructing the component. initialize() then creates the
 * providers in the order the presenter factory depends on. The model and the presenter are
 * memoized, giving one of each per component. The application, error-handler, image-loader and
 * repository providers call into the app component on every request. inject() gets the presenter
 * and passes it, with the activity, to com.jess.arms.a.g_2.a.
 */
package app.di.component;

import android.app.Application;

import app.channel.VideoDetailView;
import com.vellara.mvp.model.VideoDetailActModel;
import com.vellara.mvp.model.VideoDetailActModelFactory;
import com.vellara.mvp.presenter.VideoDetailActPresenter;
import com.vellara.mvp.presenter.VideoDetailActPresenterFactory;
import com.vellara.mvp.ui.activity.VideoDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoDetailComponent implements VideoDetailComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.d.k> repositoryManager;
    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private Provider<VideoDetailActModel> videoDetailModel;
    private Provider<VideoDetailView> videoDetailModule;
    /**
     * A single presenter per component: two injections through the same component instance share
     * it.
     */
    private Provider<VideoDetailActPresenter> presenter;

    private DaggerVideoDetailComponent(com.jess.arms.b.a.a appComponent, VideoDetailView module) {
        initialize(appComponent, module);
    }

    public static VideoDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The five providers consumed by VideoDetailActPresenterFactory.create are assigned first,
     * because create receives their current values. If one were still null at that point, null
     * would be passed along.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, VideoDetailView module) {
        // The repository provider is stored and handed to the model factory in one step.
        // DoubleCheck delays building the model until the first get() and then caches it.
        this.videoDetailModel = DoubleCheck.provider(VideoDetailActModelFactory.create((Provider) (this.repositoryManager = new RepositoryManagerProvider(appComponent))));
        // Turns the caller's module, already null-checked by the Builder, into a Provider that
        // always returns that same object.
        this.videoDetailModule = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck builds the presenter on the first get(), which the injection below triggers,
        // and returns it unchanged from then on.
        this.presenter = DoubleCheck.provider(VideoDetailActPresenterFactory.create((Provider) this.videoDetailModel, this.videoDetailModule, this.rxErrorHandlerProvider, this.imageLoaderProvider, this.applicationProvider));
    }

    @Override
    public void inject(VideoDetailActivity videoDetailActivity) {
        injectActivity(videoDetailActivity);
    }

    /**
     * presenter.get() runs before the hand-off, so the first injected activity causes the
     * presenter to be created; the activity is returned as passed in.
     */
    private VideoDetailActivity injectActivity(VideoDetailActivity instance) {
        com.jess.arms.a.g_2.a(instance, presenter.get());
        return instance;
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Not cached: appComponent.a() is consulted on each call, and a null result raises a
         * NullPointerException with the message below.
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
         * Same uncached, null-checked lookup as the other providers, via appComponent.f().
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

    private static final class Builder implements VideoDetailComponent.Builder {
        private VideoDetailView module;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder setModule(VideoDetailView module) {
            // Throws a NullPointerException immediately on null; calling it again replaces the
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public VideoDetailComponent build() {
            // Each required input is verified here; a skipped setter causes an
            // IllegalStateException naming that class, and no component is returned.
            Preconditions.checkBuilderRequirement(module, VideoDetailView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerVideoDetailComponent(appComponent, module);
        }
    }
}
