/*
 * Dagger component that wires an AboutPresenter into an AboutActivity. A caller takes the Builder
 * from builder(), supplies a non-null AboutModule and a com.jess.arms.b.a.a component, and build()
 * runs initialize once to set up a provider chain. The app component's f() feeds the AboutModel
 * factory, and the model plus the module feed the presenter factory. inject then passes the
 * activity and the presenter to g_2.a. The model and presenter providers are wrapped in
 * DoubleCheck, so one component instance creates at most one model and one presenter and reuses
 * them on every inject.
 */
package app.di.component;

import com.vellara.mvp.model.AboutModel;
import com.vellara.mvp.model.AboutModelFactory;
import com.vellara.mvp.presenter.AboutPresenter;
import com.vellara.mvp.presenter.AboutPresenterFactory;
import com.vellara.mvp.ui.activity.AboutActivity;

import app.di.module.AboutModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAboutActivityComponent implements AboutActivityComponent {
    private Provider<AboutModel> aboutModelProvider;
    private Provider<AboutModule> aboutModuleProvider;
    private Provider<com.jess.arms.d.k> appManagerProvider;
    private Provider<AboutPresenter> presenterProvider;

    private DaggerAboutActivityComponent(com.jess.arms.b.a.a appComponent, AboutModule aboutModule) {
        this.initialize(appComponent, aboutModule);
    }

    public static AboutActivityComponent.AboutActivityComponentBuilder builder() {
        return new DaggerAboutActivityComponent.Builder();
    }

    /**
     * Order matters here: each provider must exist before the factory that takes it is created.
     * The app manager provider therefore comes before the model, and the model and module come
     * before the presenter.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final AboutModule aboutModule) {
        this.appManagerProvider = new DaggerAboutActivityComponent.AboutAppManagerProvider(appComponent);
        this.aboutModelProvider = DoubleCheck.provider(AboutModelFactory.create((Provider) this.appManagerProvider));
        // InstanceFactory wraps the module object itself, so get() hands back the same AboutModule
        // the builder received.
        this.aboutModuleProvider = InstanceFactory.create(aboutModule);
        this.presenterProvider = DoubleCheck.provider(AboutPresenterFactory.create((Provider) this.aboutModelProvider, (Provider) this.aboutModuleProvider));
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
        // presenterProvider is memoized, so injecting two activities through one component gives
        // both the same presenter.
        com.jess.arms.a.g_2.a(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AboutActivity activity) {
        this.injectAboutActivity(activity);
    }

    private static final class Builder implements AboutActivityComponentBuilder {
        private AboutModule aboutModule;
        private com.jess.arms.b.a.a appComponent;

        private Builder() {
        }

        @Override
        public Builder aboutModule(AboutModule aboutModule) {
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AboutActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the type if a setter was
            // never called. The setters above already reject null when they are called.
            Preconditions.checkBuilderRequirement(this.aboutModule, AboutModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.b.a.a.class);
            return new DaggerAboutActivityComponent(this.appComponent, this.aboutModule);
        }
    }

    private static class AboutAppManagerProvider implements Provider<com.jess.arms.d.k> {
        private final com.jess.arms.b.a.a appComponent;

        AboutAppManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.k get() {
            // Runs on each get(), not at construction. A null from f() raises NullPointerException
            // with this message. Behind DoubleCheck, the model factory's use of it happens at most
            // once.
            return Preconditions.checkNotNull(this.appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
