/*
 * Lists a player's matches. a(Bundle) reads the account id and builds the adapter with a row click
 * that opens BattleDetailActivity2 for that account and the row's battleId. It then calls
 * j_2.loadBattleHistory for the account with 0 as the second argument. Results come back through
 * showBattleHistoryList, which hands the appendMode flag and the list to the adapter's
 * updateItems.
 */
package com.vellara.mvp.ui.activity.battle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.battle.di.DaggerBattleHistoryComponent;
import app.mvp.contract.battle.BattleHistoryListView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleHistory;
import com.vellara.mvp.presenter.battle.BattleHistoryPresenter;
import com.vellara.mvp.ui.adapter.battle.BattleHistoryAdapter;

import java.util.ArrayList;

/**
 * The full match history of a player; a row opens the match.
 */
public class BattleHistoryActivity extends f_2<BattleHistoryPresenter> implements BattleHistoryListView {
    private BattleHistoryAdapter adapter;
    /**
     * Kept as a field because the row-click lambda reads it after a(Bundle) returns, so the same
     * account is passed on to the detail screen.
     */
    private int roleId;

    public static void start(Context context, int accountId) {
        Intent intent = new Intent(context, BattleHistoryActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_user_account_id", accountId);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_battle_history;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerBattleHistoryComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_battle_history);
        // A missing extra reads as 0.
        roleId = getIntent().getIntExtra("intent_param_user_account_id", 0);
        // The adapter starts empty, and rows arrive through showBattleHistoryList.
        adapter = new BattleHistoryAdapter(this, new ArrayList(),
                item -> BattleDetailActivity2.start(this, roleId, item.battleId));
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        j_2.loadBattleHistory(roleId, 0);
    }

    @Override
    public void showBattleHistoryList(boolean appendMode, ArrayList<BattleHistory> historyList) {
        adapter.updateItems(appendMode, historyList);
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
