/*
 * Declares the injector for BattleHistoryActivity. Its builder must receive a
 * BattleHistoryListView through module() and an a component before build() returns a component for
 * inject().
 */
package app.battle.di;

import app.mvp.contract.battle.BattleHistoryListView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.activity.battle.BattleHistoryActivity;

/**
 * 对局历史主页面
 */

public interface BattleHistoryComponent {

    void inject(BattleHistoryActivity activity);

    interface BattleHistoryComponentBuilder {
        BattleHistoryComponentBuilder module(BattleHistoryListView view);

        BattleHistoryComponentBuilder appComponent(a appComponent);

        BattleHistoryComponent build();
    }

}
