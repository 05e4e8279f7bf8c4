/*
 * Declares injection for a HeroDetailActivity and a Builder that needs a HeroDetailView and an app
 * component before build.
 */
package app.di.hero;

import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;

public interface HeroDetailComponent {

    void inject(HeroDetailActivity HeroDetailActivity);

    interface Builder {
        Builder view(app.hero.contract.HeroDetailView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        HeroDetailComponent build();
    }
}
