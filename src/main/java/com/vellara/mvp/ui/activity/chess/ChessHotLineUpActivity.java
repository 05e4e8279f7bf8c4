/*
 * Shows a list of hot lineups filtered by a role id and a faction id, each picked from its own
 * horizontal strip of filter items. a(Bundle) builds both strips and the lineup list, then loads
 * with both ids at 0. Tapping a filter item highlights it, scrolls it toward the screen centre and
 * stores its id. Every id change calls reloadLineUps, which asks ConfigCache for matching lineups,
 * turns each lineup's heroes into a HeroSortStats row, replaces the adapter's items, and shows
 * imgNoContent only when nothing matched.
 */
package com.vellara.mvp.ui.activity.chess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.home.contract.HomeView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.LineUpBean;
import com.vellara.mvp.model.bean.RelationItem;
import com.vellara.mvp.model.entity.config.MCLineUp;
import com.vellara.mvp.presenter.chess.ChessHotLineUpPresenter;
import com.vellara.mvp.ui.adapter.chess.ChessLineupAdapter;
import com.vellara.mvp.ui.adapter.library.MCRelationItemViewAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import timber.log.Timber;

import java.util.ArrayList;

public class ChessHotLineUpActivity extends f_2<ChessHotLineUpPresenter> implements HomeView {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.recyclerViewRole)
  RecyclerView recyclerViewRole;

  @BindView(R.id.recyclerViewFaction)
  RecyclerView recyclerViewFaction;

  MCRelationItemViewAdapter roleAdapter;
  MCRelationItemViewAdapter factionAdapter;

  ChessLineupAdapter lineupAdapter;

  /**
   * Current filters, both 0 until an item is tapped; each reload passes them unchanged to
   * ConfigCache.filterMcLineUps.
   */
  public int roleId = 0;
  public int factionId = 0;

  @BindView(R.id.imgNoContent) ImageView imgNoContent;

  public static void launch(Context context) {
    Intent intent = new Intent(context, ChessHotLineUpActivity.class);
    intent.putExtra("isInitToolbar", true);
    context.startActivity(intent);
  }

  public void bindItem(MCRelationItemViewAdapter adapter, RelationItem item) {
    adapter.selectRelation(item);
  }

  /**
   * Measures against the display width, not the list's width. For example, with a 1080px screen
   * and a 200px item the offset is 440, so an item whose left edge is at 700 is scrolled by 260
   * and its centre lands at 540.
   */
  public void scrollToCenter(RecyclerView recyclerView, View item) {
    int itemWidth = item.getWidth(); // Get the item width
    int screenWidth = getResources().getDisplayMetrics().widthPixels; // Get the screen width

    int offset = screenWidth / 2 - itemWidth / 2; // Calculate the offset to center the item
    recyclerView.smoothScrollBy(item.getLeft() - offset, 0); // Scroll to the center of the item
  }

  public void setupRoleList() {
    MCRelationItemViewAdapter.OnItemClickListener mItemClickListener =
        new MCRelationItemViewAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View itemView, RelationItem item, final int position) {
            // The tapped item is highlighted and centred before the filter changes, and the filter
            // change reloads the lineup list at once.
            bindItem(roleAdapter, item);
            scrollToCenter(recyclerViewRole, itemView);
            selectRole(item.id);
          }
        };

    roleAdapter = new MCRelationItemViewAdapter(getActivity(), mItemClickListener);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerViewRole.setLayoutManager(layoutManager);
    recyclerViewRole.setAdapter(roleAdapter);

    roleAdapter.setItems(GameDataHelper.getRoleFilters());

    // Preselects a placeholder RelationItem(0, 0, "") before any tap, in step with the 0 ids that
    // a(Bundle) passes to setFilter.
    bindItem(roleAdapter, new RelationItem(0, 0, ""));
  }

  /**
   * Same wiring as setupRoleList, except the strip is filled from the faction filters and a tap
   * updates factionId.
   */
  public void setupFactionList() {
    MCRelationItemViewAdapter.OnItemClickListener mItemClickListener =
        new MCRelationItemViewAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View itemView, RelationItem item, final int position) {
            bindItem(factionAdapter, item);
            scrollToCenter(recyclerViewFaction, itemView);
            selectFaction(item.id);
          }
        };

    factionAdapter = new MCRelationItemViewAdapter(getActivity(), mItemClickListener);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerViewFaction.setLayoutManager(layoutManager);
    recyclerViewFaction.setAdapter(factionAdapter);

    factionAdapter.setItems(GameDataHelper.getFactionFilters());

    bindItem(factionAdapter, new RelationItem(0, 0, ""));
  }

  public void setupLineupList() {
    // The list starts empty; rows arrive only through replaceItems in reloadLineUps.
    ArrayList<LineUpBean.HeroSortStats> items = new ArrayList<>();
    ChessLineupAdapter.OnLineupClickListener heroItemClickListener =
        new ChessLineupAdapter.OnLineupClickListener() {};
    lineupAdapter = new ChessLineupAdapter(getActivity(), items, heroItemClickListener);
    LinearLayoutManager layoutManager = new PreCacheLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(lineupAdapter);
  }

  /**
   * Sets both ids and reloads once, whereas selectRole and selectFaction each change one id and
   * reload.
   */
  public void setFilter(int roleId, int factionId) {
    this.roleId = roleId;
    this.factionId = factionId;
    reloadLineUps();
  }

  public void selectRole(int roleId) {
    this.roleId = roleId;
    reloadLineUps();
  }

  public void selectFaction(int factionId) {
    this.factionId = factionId;
    reloadLineUps();
  }

  /**
   * Requires setupLineupList to have run first, because lineupAdapter is dereferenced below.
   */
  public void reloadLineUps() {
    ArrayList<MCLineUp> lineUps = ConfigCache.filterMcLineUps(roleId, factionId);
    Timber.d("MBCOMICS: hotLineUps size = " + lineUps.size());

    ArrayList<LineUpBean.HeroSortStats> items = new ArrayList<>();
    // Builds one row per matching lineup from that lineup's heroes, keeping the order ConfigCache
    // returns.
    for (int i = 0; i < lineUps.size(); i++) {
      items.add(new LineUpBean.HeroSortStats(lineUps.get(i).getLineUpHeros()));
    }

    lineupAdapter.replaceItems(items);

    // For example, 3 matches set imgNoContent to GONE, while 0 matches leave it VISIBLE.
    int visibility = View.VISIBLE;
    if (items.size() != 0) {
      visibility = View.GONE;
    }
    imgNoContent.setVisibility(visibility);
  }

  @Override
  public void a(Bundle savedInstanceState) {
    setTitle(R.string.STRID_hot_lineup);
    // setupLineupList must come before setFilter, because setFilter reloads and reloadLineUps uses
    // lineupAdapter.
    setupRoleList();
    setupFactionList();
    setupLineupList();
    setFilter(0, 0);
  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {}

  @Override
  public int b(Bundle savedInstanceState) {
    return R.layout.activity_chess_hot_line_up;
  }

  @Override
  public void g(String message) {}

  /**
   * Returns the activity itself, which the adapters and layout managers above receive as their
   * Context.
   */
  public Activity getActivity() {
    return this;
  }

  @Override
  public void J() {
    g_2.b(this);
  }

  @Override
  public void W() {
    g_2.c(this);
  }

  @Override
  public void M() {
    g_2.a(this);
  }

  @OnClick({})
  public void onClicked(View view) {
    switch (view.getId()) {
      default:
        break;
    }
  }
}
