/*
 * Loads one match by calling j_2.loadBattleDetail with the battle id from the intent. When the
 * result reaches showBattleInfo, the screen is filled through BattleDetailActivity2.showTeams.
 */
package com.vellara.mvp.ui.activity.battle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.battle.di.DaggerBattleDetailComponent;
import app.mvp.contract.battle.BattleInfoView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleInfo;
import com.vellara.mvp.presenter.battle.BattleDetailPresenter;

/**
 * One match of the signed-in player; shown like BattleDetailActivity2.
 */
public class BattleDetailActivity extends f_2<BattleDetailPresenter> implements BattleInfoView {

    public static void start(Context context, long battleId) {
        Intent intent = new Intent(context, BattleDetailActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_battle_id", battleId);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        // Uses the same layout as BattleDetailActivity2, which lets the shared showTeams find
        // tvBattleResult, tvBattleTime and both team lists here.
        return R.layout.activity_battle_detail;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerBattleDetailComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_battle_detail);
        // A missing battle id reads as 0.
        j_2.loadBattleDetail(getIntent().getLongExtra("intent_param_battle_id", 0));
    }

    @Override
    public void showBattleInfo(BattleInfo mBattleInfo) {
        // A null result leaves the screen unchanged, because showTeams returns early.
        BattleDetailActivity2.showTeams(this, mBattleInfo);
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
