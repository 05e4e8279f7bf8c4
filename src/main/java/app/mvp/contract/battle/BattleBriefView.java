/*
 * View contract for a screen that receives a single battle brief and a list of battle history
 * entries, and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleBrief;
import com.vellara.mvp.model.entity.battle.BattleHistory;

import java.util.ArrayList;

public interface BattleBriefView extends IView {
    Activity getActivity();

    void showBattleBrief(BattleBrief mBattleBrief);

    void showBattleHistory(boolean b, ArrayList<BattleHistory> histories);
}
