/*
 * Supplies a HeroSkinsActivity with a HeroSkinsPresenter made directly from a cached
 * HeroSkinsModel and the HeroSkinView given to the Builder. DoubleCheck creates the model lazily
 * once per component, but createHeroSkinsPresenter runs on every inject. Each injected activity
 * therefore gets its own presenter sharing that one model. build needs both the view, set through
 * module, and the app component.
 */
package app.di.hero;

import com.jess.arms.d.k;
import com.vellara.mvp.model.hero.HeroSkinsModel;
import com.vellara.mvp.model.hero.HeroSkinsModelFactory;
import com.vellara.mvp.presenter.hero.HeroSkinsPresenter;
import com.vellara.mvp.ui.activity.hero.HeroSkinsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeroSkinsComponentImpl implements HeroSkinsComponent {
    private Provider<k> repositoryManagerProvider;

    private Provider<HeroSkinsModel> heroSkinsModelProvider;

    /**
     * Kept as a plain field because only createHeroSkinsPresenter reads it; no provider wraps the
     * view here.
     */
    private final app.hero.contract.HeroSkinView view;

    private HeroSkinsComponentImpl(com.jess.arms.b.a.a appComponent, app.hero.contract.HeroSkinView view) {
        // Set before initialize, which takes the view but does not use it.
        this.view = view;

        initialize(appComponent, view);

    }

    public static HeroSkinsComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final com.jess.arms.b.a.a appComponent, final app.hero.contract.HeroSkinView view) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        // One model per component; repositoryManagerProvider calls f() only inside its own get.
        this.heroSkinsModelProvider = DoubleCheck.provider(HeroSkinsModelFactory.create(repositoryManagerProvider));

    }

    @Override
    public void inject(HeroSkinsActivity activity) {
        injectHeroSkinsActivity(activity);
    }

    private HeroSkinsActivity injectHeroSkinsActivity(HeroSkinsActivity instance) {
        com.jess.arms.a.g_2.a(instance, createHeroSkinsPresenter());
        return instance;
    }

    private HeroSkinsPresenter createHeroSkinsPresenter() {
        // A new presenter on each call; heroSkinsModelProvider.get returns the same model after
        // its first creation.
        return new HeroSkinsPresenter(heroSkinsModelProvider.get(), view);
    }

    private static final class Builder implements HeroSkinsComponent.Builder {
        private app.hero.contract.HeroSkinView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder module(app.hero.contract.HeroSkinView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HeroSkinsComponent build() {
            // Throws IllegalStateException if module or appComponent was skipped.
            Preconditions.checkBuilderRequirement(view, app.hero.contract.HeroSkinView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new HeroSkinsComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Reads f() again on every get; a null result becomes NullPointerException with this
            // message.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
