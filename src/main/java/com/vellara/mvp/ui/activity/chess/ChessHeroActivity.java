/*
 * Shows heroes from ConfigCache in a two-column grid, filtered by a role strip and a faction
 * strip. roleFilter and factionFilter hold the current ids. Every change to either reloads the
 * grid through loadHeroes, which also shows the empty-state image when no hero matches.
 * initHeroList must run before any load because loadHeroes writes to heroAdapter. Tapping a hero
 * opens ChessHeroDetailActivity with that hero's id.
 */
package com.vellara.mvp.ui.activity.chess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.home.contract.MainNewsView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.RelationItem;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.presenter.chess.ChessHeroPresenter;
import com.vellara.mvp.ui.adapter.hero.ChessHeroAdapter;
import com.vellara.mvp.ui.adapter.library.MCRelationItemViewAdapter;

import java.util.ArrayList;

public class ChessHeroActivity extends f_2<ChessHeroPresenter> implements MainNewsView {
    @BindView(R.id.recyclerViewFaction)
    RecyclerView recyclerViewFaction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewRole)
    RecyclerView recyclerViewRole;
    @BindView(R.id.imgNoContent)
    ImageView imgNoContent;
    ChessHeroAdapter heroAdapter;
    MCRelationItemViewAdapter roleAdapter, factionAdapter;
    /**
     * Ids taken from the tapped strip items; both start at 0, and a sets them to 0 again through
     * setFilters.
     */
    public int roleFilter = 0, factionFilter = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChessHeroActivity.class).putExtra(
                "isInitToolbar", true));
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_chess_hero;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_hero);

        initRoleList();
        initFactionList();
        // Must come before setFilters, which calls loadHeroes and so needs heroAdapter.
        initHeroList();

        // Runs the first load, with both filters at 0.
        setFilters(0, 0);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

    @Override
    public void g(String message) {
    }

    @OnClick({})
    public void onClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    public void bindFilter(MCRelationItemViewAdapter filterAdapter, RelationItem item) {
        filterAdapter.selectRelation(item);
    }

    /**
     * Sets both filters and then loads once, where the two separate setters would each trigger a
     * load.
     */
    public void setFilters(int role, int faction) {
        roleFilter = role;
        factionFilter = faction;

        loadHeroes();
    }

    public void initRoleList() {

        MCRelationItemViewAdapter.OnItemClickListener listener = new MCRelationItemViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RelationItem item, int index) {
                bindFilter(roleAdapter, item);
                centerItem(recyclerViewRole, view);
                setRoleFilter(item.id);
            }
        };

        roleAdapter = new MCRelationItemViewAdapter(getActivity(), listener);
        LinearLayoutManager llmEquipType = new LinearLayoutManager(this);
        llmEquipType.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRole.setLayoutManager(llmEquipType);
        recyclerViewRole.setAdapter(roleAdapter);
        roleAdapter.setItems(GameDataHelper.getRoleFilters());

        // Preselects with a new RelationItem rather than one from the list, so whether an item
        // shows as selected depends on how selectRelation matches items.
        bindFilter(roleAdapter, new RelationItem(0, 0, ""));
    }

    public void initFactionList() {

        MCRelationItemViewAdapter.OnItemClickListener listener = new MCRelationItemViewAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, RelationItem item, int index) {
                bindFilter(factionAdapter, item);
                centerItem(recyclerViewFaction, view);
                setFactionFilter(item.id);

            }
        };

        factionAdapter = new MCRelationItemViewAdapter(getActivity(), listener);
        LinearLayoutManager llmEquipType = new LinearLayoutManager(this);
        llmEquipType.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFaction.setLayoutManager(llmEquipType);
        recyclerViewFaction.setAdapter(factionAdapter);
        factionAdapter.setItems(GameDataHelper.getFactionFilters());
        // Same preselection as the role strip.
        bindFilter(factionAdapter, new RelationItem(0, 0, ""));

    }

    /**
     * Scrolls by the item's left edge minus (screen width / 2 - item width / 2), which puts the
     * item's centre at the screen's centre. For example, a 720 px screen and a 120 px item at left
     * 100 give 100 - 300 = -200, a 200 px scroll back.
     */
    public void centerItem(RecyclerView recyclerViewRole, View view) {
        int itemWidth = view.getWidth(); //items的宽度
        int recyclerViewWidth = getResources().getDisplayMetrics().widthPixels;
        int targW = (recyclerViewWidth / 2 - itemWidth / 2);
        int ultimateOffset = view.getLeft() - targW;
        recyclerViewRole.smoothScrollBy(ultimateOffset, 0);
    }

    /**
     * Queries the cache again with both filters on every call. The result must be non-null because
     * its size is read.
     */
    public void loadHeroes() {

        ArrayList<MCHero> heroes = ConfigCache.filterMcHeroes(roleFilter, factionFilter);
        heroAdapter.updateHeroes(heroes);

        imgNoContent.setVisibility(heroes.size() == 0 ? View.VISIBLE : View.GONE);

    }

    public void setRoleFilter(int roleFilter) {
        this.roleFilter = roleFilter;
        loadHeroes();
    }

    public void setFactionFilter(int factionFilter) {
        this.factionFilter = factionFilter;
        loadHeroes();
    }

    public Activity getActivity() {
        return this;
    }

    public void initHeroList() {

        // Starts empty; the first heroes arrive from setFilters, called in a.
        ArrayList<MCHero> heroes = new ArrayList<>();
        ChessHeroAdapter.HeroClickListener listener = new ChessHeroAdapter.HeroClickListener() {
            @Override
            public void onHeroClick(MCHero hero) {
                // Only the hero id is passed to the detail screen.
                ChessHeroDetailActivity.launch(ChessHeroActivity.this, hero.id);
            }
        };


        heroAdapter = new ChessHeroAdapter(getActivity(), heroes, listener);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(heroAdapter);

    }


}
