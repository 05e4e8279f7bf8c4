/*
 * Declares the injector for BTabInventoryFragment. The builder gathers a BattleInventoryView and
 * an a component, and DaggerBTabInventoryComponent supplies the implementation.
 */
package app.battle.di;

import app.mvp.contract.battle.BattleInventoryView;
import com.jess.arms.b.a.a;

import com.vellara.mvp.ui.fragment.battle.BTabInventoryFragment;

public interface BTabInventoryComponent {

    void inject(BTabInventoryFragment fragment);

    interface BTabInventoryComponentBuilder {
        BTabInventoryComponentBuilder module(BattleInventoryView view);

        BTabInventoryComponentBuilder appComponent(a appComponent);

        BTabInventoryComponent build();
    }

}
