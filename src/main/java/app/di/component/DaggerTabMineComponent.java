/*
 * Provides a TabMineFragment with its MinePresenter, built from a parent app component plus a
 * ProfileView passed in by the caller. The Builder holds the two inputs until build() checks them
 * and constructs the component. Its initialize() creates the providers, with each one ready before
 * the factory that consumes it. The model and the presenter are created lazily and at most once
 * per component. The four nested providers re-query the app component each time. inject()
 * retrieves the presenter and hands it, along with the fragment, to com.jess.arms.a.i.a.
 */
package app.di.component;

import android.app.Application;

import app.channel.ProfileView;
import com.vellara.mvp.model.TabMineModel;
import com.vellara.mvp.model.TabMineModelFactory;
import com.vellara.mvp.presenter.MinePresenter;
import com.vellara.mvp.presenter.MinePresenterFactory;
import com.vellara.mvp.ui.fragment.TabMineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTabMineComponent implements TabMineComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.d.k> repositoryManager;
    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private Provider<TabMineModel> tabMineModel;
    private Provider<ProfileView> tabMineModule;
    private Provider<MinePresenter> presenter;

    private DaggerTabMineComponent(com.jess.arms.b.a.a appComponent, ProfileView module) {
        initialize(appComponent, module);
    }

    public static TabMineComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order is required: the method references passed to MinePresenterFactory.create read their
     * target fields immediately, and a null target would throw a NullPointerException at that
     * point.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, ProfileView module) {
        // The repository provider goes straight into the model factory. Wrapping the result in
        // DoubleCheck means the model is built on the first get() and then reused.
        this.tabMineModel = DoubleCheck.provider(TabMineModelFactory.create((Provider) (this.repositoryManager = new RepositoryManagerProvider(appComponent))));
        // InstanceFactory returns this exact module on every get().
        this.tabMineModule = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The method references forward to the provider objects assigned above, including the
        // cached model provider, and DoubleCheck keeps a single presenter for this component.
        this.presenter = DoubleCheck.provider(MinePresenterFactory.create(this.tabMineModel::get, this.tabMineModule::get, this.rxErrorHandlerProvider::get, this.imageLoaderProvider::get, this.applicationProvider::get));
    }

    @Override
    public void inject(TabMineFragment tabMineFragment) {
        injectFragment(tabMineFragment);
    }

    /**
     * The first call builds the presenter through presenter.get(), and later injections on the
     * same component receive that same instance.
     */
    private TabMineFragment injectFragment(TabMineFragment instance) {
        com.jess.arms.a.i.a(instance, presenter.get());
        return instance;
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call asks appComponent.a() again, and a null result throws a NullPointerException
         * with the message below instead of being injected.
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
         * Follows the same uncached, null-rejecting pattern over appComponent.f().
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

    private static final class Builder implements TabMineComponent.Builder {
        private ProfileView module;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder setModule(ProfileView module) {
            // Null is rejected at once with a NullPointerException; the last value set is the one
            // build() uses.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TabMineComponent build() {
            // Throws an IllegalStateException naming the missing class if either setter was never
            // called, so the constructor only ever sees two non-null inputs.
            Preconditions.checkBuilderRequirement(module, ProfileView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerTabMineComponent(appComponent, module);
        }
    }
}
