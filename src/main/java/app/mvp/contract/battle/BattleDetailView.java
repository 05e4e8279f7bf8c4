/*
 * View contract that displays one battle's info and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleInfo;

public interface BattleDetailView extends IView{
    void showBattleDetail(BattleInfo mBattleInfo);

    Activity getActivity();
}
