/*
 * Declares the injector for BTabAnalysisFragment. Its builder takes a BattleStatsView and an a
 * component, and DaggerBTabAnalysisComponent implements it.
 */
package app.battle.di;

import app.mvp.contract.battle.BattleStatsView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.fragment.battle.BTabAnalysisFragment;

public interface BTabAnalysisComponent {

    void inject(BTabAnalysisFragment fragment);

    interface BTabAnalysisComponentBuilder {
        BTabAnalysisComponentBuilder module(BattleStatsView view);

        BTabAnalysisComponentBuilder appComponent(a appComponent);

        BTabAnalysisComponent build();
    }
}
