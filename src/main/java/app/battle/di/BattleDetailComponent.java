/*
 * Declares an injector for BattleDetailActivity. The builder takes a BattleInfoView through
 * module() and an a component, and build() yields the component.
 */
package app.battle.di;

import app.mvp.contract.battle.BattleInfoView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.battle.BattleDetailActivity;

public interface BattleDetailComponent {

    void inject(BattleDetailActivity activity);

    interface BattleDetailComponentBuilder {
        BattleDetailComponentBuilder module(BattleInfoView view);

        BattleDetailComponentBuilder appComponent(a appComponent);

        BattleDetailComponent build();
    }

}
