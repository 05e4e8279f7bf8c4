/*
 * Declares injection for a Hero2Activity and a Builder that must receive a HeroSelectView and an
 * app component before build.
 */
package app.di.hero;

import com.vellara.mvp.ui.activity.hero.Hero2Activity;

public interface Hero2Component {

    void inject(Hero2Activity HeroActivity);

    interface Builder {
        Builder view(app.hero.contract.HeroSelectView view);

        Builder appComponent(com.jess.arms.b.a.a appComponent);

        Hero2Component build();
    }
}
