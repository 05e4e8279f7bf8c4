/*
 * Declares how HeroFavoriteActivity is injected: a builder takes a FavoriteView and an a instance,
 * and build() returns the injecting component.
 */
package app.di.hero;

import app.hero.contract.FavoriteView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.HeroFavoriteActivity;

public interface HeroFavoriteComponent {

    void inject(HeroFavoriteActivity activity);

    interface Builder {
        Builder module(FavoriteView module);

        Builder appComponent(a appComponent);

        HeroFavoriteComponent build();
    }
}
