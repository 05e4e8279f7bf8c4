/*
 * Supplies a HeroSearchAdapter made by HeroAdapterFactory.createAdapter from a HeroRecommendView
 * and a list of Hero, each taken from its own provider. create stores the two providers. get reads
 * both providers on each call and passes the values to provideHeroAdapter, which callers that
 * already hold the values can also use directly.
 */
package app.hero.adapter;

import app.hero.contract.HeroRecommendView;

import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.adapter.hero.HeroSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HeroAdapterFactory2 implements Factory<HeroSearchAdapter> {

  private final Provider<HeroRecommendView> repositoryProvider;
  private final Provider<List<Hero>> heroListProvider;

  public HeroAdapterFactory2(Provider<HeroRecommendView> repositoryProvider,
                             Provider<List<Hero>> heroListProvider) {
    this.repositoryProvider = repositoryProvider;
    this.heroListProvider = heroListProvider;
  }

  public static HeroAdapterFactory2 create(
      Provider<HeroRecommendView> repositoryProvider,
      Provider<List<Hero>> heroListProvider) {
    return new HeroAdapterFactory2(repositoryProvider, heroListProvider);
  }

  /**
   * If createAdapter returns null, this throws a NullPointerException with the message shown.
   */
  public static HeroSearchAdapter provideHeroAdapter(
      HeroRecommendView repository, List<Hero> heroes) {
    return Preconditions.checkNotNull(HeroAdapterFactory.createAdapter(repository, heroes),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HeroSearchAdapter get() {
    // Nothing is cached, so every get() queries both providers again and calls createAdapter
    // again.
    return provideHeroAdapter(repositoryProvider.get(), heroListProvider.get());
  }
}
