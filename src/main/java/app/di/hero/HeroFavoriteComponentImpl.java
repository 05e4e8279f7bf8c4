/*
 * Wires a HeroFavoriteActivity to a HeroFavoritePresenter that takes five inputs: the
 * HeroFavoriteModel, the FavoriteView, an RxErrorHandler, an f_2 instance and the Application. The
 * view is set through the Builder's module method and the app component through appComponent, and
 * build demands both. Three inputs come from the app component through small providers that call
 * a(), b() and e() on every get and reject null. DoubleCheck caches the model and the presenter,
 * so each component makes at most one of each and reuses them on later inject calls.
 */
package app.di.hero;

import android.app.Application;

import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.HeroFavoriteModel;
import com.vellara.mvp.model.hero.HeroFavoriteModelFactory;
import com.vellara.mvp.presenter.hero.HeroFavoritePresenter;
import com.vellara.mvp.presenter.hero.HeroFavoritePresenter_Factory;
import com.vellara.mvp.ui.activity.hero.HeroFavoriteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HeroFavoriteComponentImpl implements HeroFavoriteComponent {
    private Provider<k> repositoryManagerProvider;

    private Provider<HeroFavoriteModel> heroFavoriteModelProvider;

    private Provider<app.hero.contract.FavoriteView> viewProvider;

    /**
     * Fed by b() on the app component each time get is called, like imageLoaderProvider with e()
     * and applicationProvider with a().
     */
    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.d.f_2> imageLoaderProvider;

    private Provider<Application> applicationProvider;

    private Provider<HeroFavoritePresenter> heroFavoritePresenterProvider;

    private HeroFavoriteComponentImpl(com.jess.arms.b.a.a appComponent, app.hero.contract.FavoriteView view) {

        initialize(appComponent, view);

    }

    public static HeroFavoriteComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Providers are created in dependency order: the repository provider before the model
     * provider, and every argument of the presenter factory before the presenter provider that
     * captures them.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final app.hero.contract.FavoriteView view) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.heroFavoriteModelProvider = DoubleCheck.provider(HeroFavoriteModelFactory.create(repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(view);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);

        this.applicationProvider = new ApplicationProvider(appComponent);

        // Because of DoubleCheck, the first inject builds the presenter from these five providers,
        // and every later inject on this component reuses it.
        this.heroFavoritePresenterProvider = DoubleCheck.provider(HeroFavoritePresenter_Factory.create((Provider) heroFavoriteModelProvider, viewProvider, rxErrorHandlerProvider, imageLoaderProvider, applicationProvider));
    }

    @Override
    public void inject(HeroFavoriteActivity activity) {
        injectHeroFavoriteActivity(activity);
    }

    private HeroFavoriteActivity injectHeroFavoriteActivity(HeroFavoriteActivity instance) {
        // Triggers lazy construction of the presenter on the first call and returns the same
        // presenter afterwards.
        com.jess.arms.a.g_2.a(instance, heroFavoritePresenterProvider.get());
        return instance;
    }

    private static final class Builder implements HeroFavoriteComponent.Builder {
        private app.hero.contract.FavoriteView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder module(app.hero.contract.FavoriteView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HeroFavoriteComponent build() {
            // Throws IllegalStateException if module or appComponent was never called.
            Preconditions.checkBuilderRequirement(view, app.hero.contract.FavoriteView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new HeroFavoriteComponentImpl(appComponent, view);
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.b.a.a appComponent;

        ApplicationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Reads a() on each call; a null result throws NullPointerException.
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
            // Reads e() on each call and rejects null the same way.
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Reads f() on each call; in this component only the model factory receives this
            // provider.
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
            // Reads b() on each call, rejecting null with NullPointerException.
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
