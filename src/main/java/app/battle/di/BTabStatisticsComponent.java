/*
 * Declares the injector for BTabStatisticsFragment. The builder gathers a BattleSummaryView and an
 * a component, and DaggerBTabStatisticsComponent supplies the implementation.
 */
package app.battle.di;

import app.mvp.contract.battle.BattleSummaryView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.fragment.battle.BTabStatisticsFragment;

public interface BTabStatisticsComponent {

    void inject(BTabStatisticsFragment fragment);

    interface BTabStatisticsComponentBuilder {
        BTabStatisticsComponentBuilder module(BattleSummaryView view);

        BTabStatisticsComponentBuilder appComponent(a appComponent);

        BTabStatisticsComponent build();
    }

}
