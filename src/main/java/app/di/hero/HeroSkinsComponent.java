/*
 * Declares how HeroSkinsActivity is injected: a builder takes a HeroSkinView and an a instance,
 * and build() returns the component.
 */
package app.di.hero;

import app.hero.contract.HeroSkinView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.HeroSkinsActivity;

public interface HeroSkinsComponent {
    void inject(HeroSkinsActivity activity);

    interface Builder {

        Builder module(HeroSkinView module);

        Builder appComponent(a appComponent);
        HeroSkinsComponent build();
    }
}
