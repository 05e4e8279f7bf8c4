/*
 * Declares an injector for BattleAllHeroActivity. Its builder collects a FavoriteHeroListView
 * through module() and an a component before build() returns the component.
 */
package app.battle.di;

import app.mvp.contract.battle.FavoriteHeroListView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.battle.BattleAllHeroActivity;

public interface BattleAllHeroComponent {

    void inject(BattleAllHeroActivity activity);

    interface BattleAllHeroComponentBuilder {
        BattleAllHeroComponentBuilder module(FavoriteHeroListView view);

        BattleAllHeroComponentBuilder appComponent(a appComponent);

        BattleAllHeroComponent build();
    }

}
