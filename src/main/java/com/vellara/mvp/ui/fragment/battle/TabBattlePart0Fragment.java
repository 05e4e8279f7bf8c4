/*
 * Shows each side's per-player battle statistics in two views bound from fragment_tab_part0. After
 * initView inflates the layout and the generated binding fills the two fields, showBattleInfo
 * hands the left team to the top view and the right team to the bottom view.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleInfo;
import com.vellara.mvp.ui.widget.battle.BattleStatistcsView2;

public class TabBattlePart0Fragment extends BaseFragment {

    @BindView(R.id.battleStatistcsViewTop)
    BattleStatistcsView2 battleStatistcsViewTop;
    @BindView(R.id.battleStatistcsViewBottom)
    BattleStatistcsView2 battleStatistcsViewBottom;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_part0, container, false);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    /**
     * The win flag is negated for the bottom view, so the two views always receive opposite
     * results for the same battle.
     */
    public void showBattleInfo(BattleInfo battleInfo) {
        // 显示blueTeam 与  redTeam  各个队员的战斗统计数据
        battleStatistcsViewTop.showBattleData(battleInfo.leftTeam, battleInfo.isWin);
        battleStatistcsViewBottom.showBattleData(battleInfo.rightTeam, !battleInfo.isWin);


    }
}
