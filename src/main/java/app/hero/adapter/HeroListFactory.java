/*
 * Supplies the Hero list from HeroAdapterFactory.createHeroList. The factory holds no state, so
 * create() always returns the one shared INSTANCE.
 */
package app.hero.adapter;

import com.vellara.mvp.model.entity.config.Hero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HeroListFactory implements Factory<List<Hero>> {
    @SuppressWarnings("unchecked")
    public static List<Hero> provideHeroList() {
        // If createHeroList returns null, this throws a NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(HeroAdapterFactory.createHeroList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final HeroListFactory INSTANCE = new HeroListFactory();

    public static HeroListFactory create() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Hero> get() {
        return provideHeroList();
    }
}
