/*
 * Declares an injector for BattleDetailActivity2. The builder takes a BattleDetailView through
 * module() and an a component, and build() yields the component.
 */
package app.battle.di;

import app.mvp.contract.battle.BattleDetailView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.battle.BattleDetailActivity2;

public interface BattleDetailComponent2 {

    void inject(BattleDetailActivity2 activity);

    interface BattleDetailComponent2Builder {
        BattleDetailComponent2Builder module(BattleDetailView view);

        BattleDetailComponent2Builder appComponent(a appComponent);

        BattleDetailComponent2 build();
    }
}
