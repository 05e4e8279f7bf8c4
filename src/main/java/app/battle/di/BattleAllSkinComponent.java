/*
 * Declares an injector for BattleAllSkinActivity. The builder collects a HeroSkinView and an a
 * component, then build() returns the component that inject() belongs to.
 */
package app.battle.di;

import app.mvp.contract.battle.HeroSkinView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.battle.BattleAllSkinActivity;

public interface BattleAllSkinComponent {

    void inject(BattleAllSkinActivity activity);

    interface BattleAllSkinComponentBuilder {
        BattleAllSkinComponentBuilder module(HeroSkinView view);

        BattleAllSkinComponentBuilder appComponent(a appComponent);

        BattleAllSkinComponent build();
    }
}
