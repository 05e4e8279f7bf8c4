package com.vellara.mvp.ui.activity.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.RoleListView;
import app.di.component.DaggerPlayerSelectComponent;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.player.RoleData;
import com.vellara.mvp.presenter.PlayerSelectPresenter;
import com.vellara.mvp.ui.adapter.PlayerSelectViewAdapter;

import java.util.ArrayList;

/**
 * The game roles of the signed-in account, one to choose.
 */
public class PlayerSelectActivity extends f_2<PlayerSelectPresenter> implements RoleListView {
    private PlayerSelectViewAdapter adapter;

    /**
     * Puts "isInitToolbar" true in the intent, as every start() in these screens does.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlayerSelectActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        // The layout must contain a RecyclerView with id swipe_target, or the setup below fails on
        // a null view.
        return R.layout.activity_player_select;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerPlayerSelectComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Until showRoleList hands roles in, the list is null. The callback reads the adapter
        // field only when it runs, so it works only after this assignment is done.
        adapter = new PlayerSelectViewAdapter(this, null, () -> adapter.notifyDataSetChanged());
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        j_2.loadRoles();
    }

    @Override
    public void showRoleList(ArrayList<RoleData> list) {
        adapter.setRoles(list);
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
