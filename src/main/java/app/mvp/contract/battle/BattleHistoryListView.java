/*
 * View contract that receives a list of battle history entries together with an appendMode flag.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleHistory;

import java.util.ArrayList;

public interface BattleHistoryListView extends IView {
    void showBattleHistoryList(boolean appendMode, ArrayList<BattleHistory> historyList);
}
