/*
 * Injects a SearchActivity with three values: a SearchPresenter, a List of Hero and a
 * HeroSearchAdapter. DoubleCheck caches each of them per component. The adapter provider is built
 * from the same view provider and the same hero list provider the rest of the component uses. The
 * Builder takes the HeroRecommendView through its module method and the app component through
 * appComponent, and build requires both.
 */
package app.di.hero;

import app.hero.adapter.HeroListFactory;
import app.hero.adapter.HeroAdapterFactory2;

import com.jess.arms.d.k;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.hero.SearchModel;
import com.vellara.mvp.model.hero.SearchModelFactory;
import com.vellara.mvp.presenter.hero.SearchPresenter;
import com.vellara.mvp.presenter.hero.SearchPresenter_Factory;
import com.vellara.mvp.ui.activity.hero.SearchActivity;
import com.vellara.mvp.ui.activity.hero.SearchActivityFieldSetter;
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HeroSearchComponentImpl implements SearchComponent {
    private Provider<k> repositoryManagerProvider;

    private Provider<SearchModel> searchModelProvider;

    private Provider<app.hero.contract.HeroRecommendView> viewProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    /**
     * Cached, so every get on this component returns the same List, and that List is the one set
     * on the activity.
     */
    private Provider<List<Hero>> provideHeroListProvider;

    private Provider<HeroSearchAdapter> provideFollowAdapterProvider;

    private HeroSearchComponentImpl(com.jess.arms.b.a.a appComponent, app.hero.contract.HeroRecommendView view) {

        initialize(appComponent, view);

    }

    public static SearchComponent.Builder builder() {
        return new Builder();
    }

    /**
     * provideHeroListProvider must be assigned before the adapter provider, which captures it; the
     * list factory takes nothing from the app component or the view.
     */
    private void initialize(final com.jess.arms.b.a.a appComponent, final app.hero.contract.HeroRecommendView view) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

        this.searchModelProvider = DoubleCheck.provider(SearchModelFactory.create(repositoryManagerProvider));

        this.viewProvider = InstanceFactory.create(view);

        this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create((Provider) searchModelProvider, viewProvider));

        this.provideHeroListProvider = DoubleCheck.provider(HeroListFactory.create());

        // Takes viewProvider, which returns the same HeroRecommendView instance the presenter
        // factory receives.
        this.provideFollowAdapterProvider = DoubleCheck.provider(HeroAdapterFactory2.create(viewProvider, provideHeroListProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    /**
     * Injection runs in this order: the presenter through com.jess.arms.a.g_2.a, then the list,
     * then the adapter. Later calls on this component hand back the same three cached objects.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        com.jess.arms.a.g_2.a(instance, searchPresenterProvider.get());
        SearchActivityFieldSetter.setHeroList(instance, provideHeroListProvider.get());
        SearchActivityFieldSetter.setFollowAdapter(instance, provideFollowAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements SearchComponent.Builder {
        private app.hero.contract.HeroRecommendView view;

        private com.jess.arms.b.a.a appComponent;

        @Override
        public Builder module(app.hero.contract.HeroRecommendView view) {
            // A null view throws NullPointerException here rather than at build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchComponent build() {
            // Throws IllegalStateException naming the class of whichever value is still unset.
            Preconditions.checkBuilderRequirement(view, app.hero.contract.HeroRecommendView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new HeroSearchComponentImpl(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public k get() {
            // Queries f() each time and throws NullPointerException on a null result.
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
