/*
 * Wires a TabMainFragment to a MainPresenter, taking shared services from a parent app component
 * and a ChannelView from the caller. The Builder stores the two inputs, and build() verifies both
 * and creates the component, whose initialize() assembles the providers in dependency order.
 * TabMainModel and MainPresenter are memoized, so each exists at most once per component. The
 * nested providers for application, error handler, image loader and repository query the app
 * component on every call. inject() obtains the presenter and passes it with the fragment to
 * com.jess.arms.a.i.a.
 */
package app.di.component;

import android.app.Application;

import app.channel.ChannelView;
import com.vellara.mvp.model.TabMainModel;
import com.vellara.mvp.model.TabMainModelFactory;
import com.vellara.mvp.presenter.MainPresenter;
import com.vellara.mvp.presenter.MainPresenterFactory;
import com.vellara.mvp.ui.fragment.TabMainFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTabMainComponent implements TabMainComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.d.k> repositoryManager;
    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private Provider<TabMainModel> tabMainModel;
    private Provider<ChannelView> tabMainModule;
    private Provider<MainPresenter> presenter;

    private DaggerTabMainComponent(com.jess.arms.b.a.a appComponent, ChannelView module) {
        initialize(appComponent, module);
    }

    public static TabMainComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Every field read by MainPresenterFactory.create must be assigned first. A bound method
     * reference evaluates its receiver when the line runs, so a field that is still null would
     * throw a NullPointerException right there.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, ChannelView module) {
        // The repository provider is both stored and passed to the model factory. DoubleCheck runs
        // that factory once, on the first get(), and caches the model.
        this.tabMainModel = DoubleCheck.provider(TabMainModelFactory.create((Provider) (this.repositoryManager = new RepositoryManagerProvider(appComponent))));
        this.tabMainModule = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Each this.x::get is a new Provider that forwards to the object the field held when this
        // line ran, so the presenter factory still reaches the memoized model. The outer
        // DoubleCheck makes the presenter one per component.
        this.presenter = DoubleCheck.provider(MainPresenterFactory.create(this.tabMainModel::get, this.tabMainModule::get, this.rxErrorHandlerProvider::get, this.imageLoaderProvider::get, this.applicationProvider::get));
    }

    @Override
    public void inject(TabMainFragment tabMainFragment) {
        injectFragment(tabMainFragment);
    }

    /**
     * presenter.get() creates the presenter on the first injection and returns the same one
     * afterwards; the fragment itself is returned unchanged.
     */
    private TabMainFragment injectFragment(TabMainFragment instance) {
        com.jess.arms.a.i.a(instance, presenter.get());
        return instance;
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No caching: appComponent.a() is called on every get(), and a null result is turned into
         * a NullPointerException with the message below.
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
         * Uncached and null-checked like its siblings, over appComponent.f().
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

    private static final class Builder implements TabMainComponent.Builder {
        private ChannelView module;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder setModule(ChannelView module) {
            // Null is refused immediately with a NullPointerException; a repeated call overwrites
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TabMainComponent build() {
            // The requirements are only checked here: a skipped setter yields an
            // IllegalStateException naming the missing class before the constructor runs.
            Preconditions.checkBuilderRequirement(module, ChannelView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerTabMainComponent(appComponent, module);
        }
    }
}
