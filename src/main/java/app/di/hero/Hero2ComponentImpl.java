/*
 * Gives a Hero2Activity a HeroPresenter built from a cached HeroModel and the HeroSelectView
 * supplied to the Builder. The model comes from a DoubleCheck provider and is created once per
 * component, but a new HeroPresenter is constructed on every inject call. The view is kept in a
 * final field rather than a provider because only createHeroPresenter needs it.
 */
package app.di.hero;

import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.HeroModel;
import com.vellara.mvp.model.hero.HeroModelFactory;
import com.vellara.mvp.presenter.hero.HeroPresenter;
import com.vellara.mvp.ui.activity.hero.Hero2Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Hero2ComponentImpl implements Hero2Component {
    private Provider<k> repositoryManagerProvider;

    private Provider<HeroModel> heroModelProvider;

    private final app.hero.contract.HeroSelectView view;

    private Hero2ComponentImpl(com.jess.arms.b.a.a appComponent, app.hero.contract.HeroSelectView view) {
        // Assigned before initialize; initialize itself does not use the view parameter.
        this.view = view;

        initialize(appComponent, view);

    }

    public static Hero2Component.Builder builder() {
        return new Builder();
    }


    private void initialize(final com.jess.arms.b.a.a appComponent, final app.hero.contract.HeroSelectView view) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        // The first heroModelProvider.get creates the model, and later calls, including those from
        // new presenters, return that same model.
        this.heroModelProvider = DoubleCheck.provider(HeroModelFactory.create(repositoryManagerProvider));

    }

    @Override
    public void inject(Hero2Activity activity) {
        injectHero2Activity(activity);
    }

    private Hero2Activity injectHero2Activity(Hero2Activity instance) {
        com.jess.arms.a.g_2.a(instance, createHeroPresenter());
        return instance;
    }

    /**
     * Runs once per inject, so two activities injected by one component get separate presenters
     * that share one model.
     */
    private HeroPresenter createHeroPresenter() {
        return new HeroPresenter(heroModelProvider.get(), view);
    }

    private static final class Builder implements Hero2Component.Builder {
        private app.hero.contract.HeroSelectView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder view(app.hero.contract.HeroSelectView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Hero2Component build() {
            // Throws IllegalStateException if view or appComponent was never set on this Builder.
            Preconditions.checkBuilderRequirement(view, app.hero.contract.HeroSelectView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new Hero2ComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Each call reads f() again and turns a null result into NullPointerException.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
