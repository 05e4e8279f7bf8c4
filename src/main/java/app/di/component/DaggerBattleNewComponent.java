/*
 * Builds the objects that give a TabBattleNewFragment its BattleNewPresenter, using a parent app
 * component for shared services and a RoleView supplied by the caller. The Builder collects both
 * inputs, build() checks them and calls the constructor, and initialize() creates every provider
 * once, in the order the presenter factory needs. The model and the presenter are each memoized
 * per component, while the four small nested providers ask the app component again on every get().
 * inject() fetches the presenter and passes it, with the fragment, to com.jess.arms.a.i.a.
 */
package app.di.component;

import android.app.Application;

import app.channel.RoleView;
import com.vellara.mvp.model.TabBattleNewModel;
import com.vellara.mvp.model.TabBattleNewModelFactory;
import com.vellara.mvp.presenter.BattleNewPresenter;
import com.vellara.mvp.presenter.BattleNewPresenterFactory;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBattleNewComponent implements TabBattleNewComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<Application> applicationProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;
    private Provider<TabBattleNewModel> battleNewModel;
    private Provider<RoleView> battleNewModule;
    private Provider<BattleNewPresenter> presenter;

    private DaggerBattleNewComponent(com.jess.arms.b.a.a appComponent, RoleView module) {
        initialize(appComponent, module);
    }

    public static TabBattleNewComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. BattleNewPresenterFactory.create receives the provider fields
     * as they stand when it runs, so every field it reads must already be set by the lines above
     * it.
     */
    private void initialize(com.jess.arms.b.a.a appComponent, RoleView module) {
        // DoubleCheck calls the model factory only on the first get() and caches the result, so
        // one model serves this component for its whole life.
        battleNewModel = DoubleCheck.provider(TabBattleNewModelFactory.create(repositoryManager = new RepositoryManagerProvider(appComponent)));
        // Always hands back the same module object; the Builder has already refused null.
        battleNewModule = InstanceFactory.create(module);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // Also memoized: the first inject() creates the presenter, and every later inject() on
        // this component reuses it, even when the target is a different fragment.
        presenter = DoubleCheck.provider(BattleNewPresenterFactory.create((Provider) battleNewModel, battleNewModule, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
    }

    @Override
    public void inject(TabBattleNewFragment tabBattleNewFragment) {
        injectFragment(tabBattleNewFragment);
    }

    /**
     * The presenter.get() here is what triggers creation on first use; the fragment passed in is
     * returned as is.
     */
    private TabBattleNewFragment injectFragment(TabBattleNewFragment instance) {
        com.jess.arms.a.i.a(instance, presenter.get());
        return instance;
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No caching: each call re-reads appComponent.a(), and Preconditions.checkNotNull turns a
         * null result into a NullPointerException carrying the message below.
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

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Uses the same uncached, null-checked pattern as the other providers, here over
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

    private static final class Builder implements TabBattleNewComponent.Builder {
        private RoleView module;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder setModule(RoleView module) {
            // Null fails at once with a NullPointerException; calling this twice keeps only the
            // last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public TabBattleNewComponent build() {
            // If a setter was never called, checkBuilderRequirement throws an
            // IllegalStateException naming that class, so no half-built component is ever
            // returned.
            Preconditions.checkBuilderRequirement(module, RoleView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new DaggerBattleNewComponent(appComponent, module);
        }
    }
}
