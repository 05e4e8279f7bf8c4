/*
 * View contract that displays one battle inventory object and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleInventory;

public interface BattleInventoryView extends IView {
    Activity getActivity();

    void showBattleInventory(BattleInventory mBattleInventory);
}
