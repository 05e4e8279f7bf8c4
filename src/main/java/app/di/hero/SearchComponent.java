/*
 * Declares how SearchActivity is injected: a builder takes a HeroRecommendView and an a instance,
 * and build() returns the injecting component.
 */
package app.di.hero;

import app.hero.contract.HeroRecommendView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.SearchActivity;

public interface SearchComponent {

    void inject(SearchActivity activity);

    interface Builder{

        Builder module(HeroRecommendView module);

        Builder appComponent(a appComponent);
        SearchComponent build();
    }
}
