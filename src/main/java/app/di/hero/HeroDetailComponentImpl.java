/*
 * Injects a HeroDetailActivity with a HeroDetailPresenter assembled by hand from a HeroDetailModel
 * and the HeroDetailView given to the Builder. The model provider is wrapped in DoubleCheck, so
 * one model is made lazily and shared by every presenter this component builds. The presenter
 * itself is not cached and is rebuilt on each inject. build succeeds only when both the view and
 * the app component were set.
 */
package app.di.hero;

import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.HeroDetailModel;
import com.vellara.mvp.model.hero.HeroDetailModelFactory;
import com.vellara.mvp.presenter.hero.HeroDetailPresenter;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroDetailComponentImpl implements HeroDetailComponent {
    private Provider<k> repositoryManagerProvider;

    private Provider<HeroDetailModel> heroDetailModelProvider;

    /**
     * Held directly because createHeroDetailPresenter passes it straight to the presenter
     * constructor; this component has no view provider.
     */
    private final app.hero.contract.HeroDetailView view;

    private HeroDetailComponentImpl(com.jess.arms.b.a.a appComponent, app.hero.contract.HeroDetailView view) {
        this.view = view;

        initialize(appComponent, view);

    }

    public static HeroDetailComponent.Builder builder() {
        return new Builder();
    }


    private void initialize(final com.jess.arms.b.a.a appComponent, final app.hero.contract.HeroDetailView view) {

        // Stores appComponent; f() is invoked only when this provider's get is called.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.heroDetailModelProvider = DoubleCheck.provider(HeroDetailModelFactory.create(repositoryManagerProvider));

    }

    @Override
    public void inject(HeroDetailActivity activity) {
        injectHeroDetailActivity(activity);
    }

    private HeroDetailActivity injectHeroDetailActivity(HeroDetailActivity instance) {
        com.jess.arms.a.g_2.a(instance, createHeroDetailPresenter());
        return instance;
    }

    /**
     * Returns a new presenter on each call; heroDetailModelProvider.get yields the same model
     * after the first call.
     */
    private HeroDetailPresenter createHeroDetailPresenter() {
        return new HeroDetailPresenter(heroDetailModelProvider.get(), view);
    }

    private static final class Builder implements HeroDetailComponent.Builder {
        private app.hero.contract.HeroDetailView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder view(app.hero.contract.HeroDetailView view) {
            // Rejects null immediately with NullPointerException instead of waiting for build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HeroDetailComponent build() {
            // A skipped Builder method shows up here as IllegalStateException naming the missing
            // type.
            Preconditions.checkBuilderRequirement(view, app.hero.contract.HeroDetailView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new HeroDetailComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // No caching: f() is called on every get, and a null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
