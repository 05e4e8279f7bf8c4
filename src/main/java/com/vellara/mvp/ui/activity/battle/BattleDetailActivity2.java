/*
 * Loads one match for a given account. a(Bundle) stores the account id on j_2.roleId and then
 * requests the battle, and showBattleDetail fills the screen through showTeams. showTeams is
 * static and package-visible, so BattleDetailActivity fills its own identical layout the same way.
 * It writes the result line, the duration and one text row per player into the two team
 * containers.
 */
package com.vellara.mvp.ui.activity.battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.battle.di.DaggerBattleDetailComponent2;
import app.mvp.contract.battle.BattleDetailView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleData;
import com.vellara.mvp.model.entity.battle.BattleInfo;
import com.vellara.mvp.presenter.battle.BattleDetailPresenter2;

import java.util.ArrayList;

/**
 * One match of a player (own or another's): the result and both teams, opened from a match row of the statistics.
 */
public class BattleDetailActivity2 extends f_2<BattleDetailPresenter2> implements BattleDetailView {

    public static void start(Context context, int accountId, long battleId) {
        Intent intent = new Intent(context, BattleDetailActivity2.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_user_account_id", accountId);
        intent.putExtra("intent_param_battle_id", battleId);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_battle_detail;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerBattleDetailComponent2.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_battle_detail);
        // roleId is assigned before loadBattleDetail is called. Missing extras read as 0 for both
        // ids.
        j_2.roleId = getIntent().getIntExtra("intent_param_user_account_id", 0);
        j_2.loadBattleDetail(getIntent().getLongExtra("intent_param_battle_id", 0));
    }

    @Override
    public void showBattleDetail(BattleInfo mBattleInfo) {
        showTeams(this, mBattleInfo);
    }

    /** Fills the result line and one row per player of each team. */
    static void showTeams(Activity activity, BattleInfo info) {
        // A null info changes nothing, so the old result, time and rows stay as they were.
        // Otherwise battleDurning is split into the quotient and remainder of 60 for the duration
        // text: 754 gives 12 and 34.
        if (info == null) {
            return;
        }
        ((TextView) activity.findViewById(R.id.tvBattleResult)).setText(info.isWin ? R.string.STRID_victory : R.string.STRID_defeat);
        ((TextView) activity.findViewById(R.id.tvBattleTime)).setText(activity.getString(R.string.STRID_battle_duration,
                info.battleDurning / 60, info.battleDurning % 60));
        // leftTeam fills llMyTeam and rightTeam fills llEnemyTeam.
        addPlayers(activity, (LinearLayout) activity.findViewById(R.id.llMyTeam), info.leftTeam);
        addPlayers(activity, (LinearLayout) activity.findViewById(R.id.llEnemyTeam), info.rightTeam);
    }

    private static void addPlayers(Activity activity, LinearLayout team, ArrayList<BattleData> players) {
        // The container is cleared first, so a second call replaces the rows instead of adding to
        // them. A null list leaves the container empty.
        team.removeAllViews();
        if (players == null) {
            return;
        }
        for (BattleData player : players) {
            TextView row = new TextView(activity);
            // The kill, death and assist counts follow the name after two spaces: 5 kills, 2
            // deaths and 9 assists end the row with "5/2/9".
            row.setText(player.bdPlayerName + "  " + player.bdKill + "/" + player.bdDeath + "/" + player.bdAssist);
            // The row of the player flagged bgIsMyself is drawn in its selected state.
            row.setSelected(player.bgIsMyself);
            team.addView(row);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void g(String message) {
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }
}
