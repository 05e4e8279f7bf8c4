/*
 * View contract for a summary screen that receives a battle brief, a statistics root, and battle
 * history entries with an appendMode flag, and exposes its hosting Activity.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleBrief;
import com.vellara.mvp.model.entity.battle.BattleHistory;
import com.vellara.mvp.model.entity.battle.BattleStaticsRoot;

import java.util.ArrayList;

public interface BattleSummaryView extends IView {
    Activity getActivity();

    void showSummaryBrief(BattleBrief mBattleBrief);

    void showSummaryStatics(BattleStaticsRoot mBattleStatics);

    void showSummaryHistory(boolean appendMode, ArrayList<BattleHistory> histories);
}
