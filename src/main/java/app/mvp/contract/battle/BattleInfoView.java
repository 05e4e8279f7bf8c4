/*
 * View contract that displays one battle info object.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.battle.BattleInfo;

public interface BattleInfoView extends IView {
    void showBattleInfo(BattleInfo mBattleInfo);
}
