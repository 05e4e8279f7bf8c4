/*
 * Shows a user's heroes in a list that can be re-sorted by one of three criteria. The account id
 * from the launching Intent is set on j_2.roleId before j_2.refresh() is called, and hero lists
 * passed to showFavoriteList are appended to the adapter. Each of the three header layouts routes
 * through onClicked to a sort method that activates its own SortItemView, resets the other two,
 * asks the adapter to sort with the active view's order and then logs an event.
 */
package com.vellara.mvp.ui.activity.battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.battle.di.DaggerBattleAllHeroComponent;
import app.mvp.contract.battle.FavoriteHeroListView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.FavoriteHeros;
import com.vellara.mvp.presenter.battle.BattleAllHeroPresenter;
import com.vellara.mvp.ui.adapter.battle.HeroFavoriteAdapter;
import com.vellara.mvp.ui.widget.battle.SortItemView;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * 所有可用的英雄
 * 用于排序功能
 */
public class BattleAllHeroActivity extends f_2<BattleAllHeroPresenter> implements FavoriteHeroListView {

  @BindView(R.id.swipe_target)
  RecyclerView recyclerView;

  @BindView(R.id.llSaleTime)
  LinearLayout llSaleTime;
  @BindView(R.id.llWinRate)
  LinearLayout llWinRate;
  @BindView(R.id.llUserRate)
  LinearLayout llUserRate;

  @BindView(R.id.sortSaleTime)
  SortItemView sortSaleTime;
  @BindView(R.id.sortWinRate)
  SortItemView sortWinRate;
  @BindView(R.id.sortUseRate)
  SortItemView sortUseRate;

  /**
   * Created in initRecyclerView; every method that adds to or sorts the list relies on it being
   * non-null.
   */
  HeroFavoriteAdapter adapter;

  /**
   * The account id is carried under "intent_param_user_account_id"; a(Bundle) falls back to 0 when
   * it is absent.
   */
  public static void start(Context context, int userAccountId) {
    Intent intent = new Intent(context, BattleAllHeroActivity.class);
    intent.putExtra("isInitToolbar",true);
    intent.putExtra("intent_param_user_account_id", userAccountId);
    context.startActivity(intent);
  }

  @OnClick({R.id.llSaleTime,R.id.llUserRate,R.id.llWinRate})
  public void onClicked(View view) {
    // All three layouts share this handler, so the clicked view's id picks the sort; any other id
    // does nothing.
    switch (view.getId()) {
      case R.id.llSaleTime:
        sortBySaleTime();
        App.logEvent("ClientLog", Action.Battle_Inventroy_Sell_Sort);
        break;
      case R.id.llWinRate:
        sortByWinRate();
        App.logEvent("ClientLog", Action.Battle_Inventroy_WinRate_Sort);
        break;
      case R.id.llUserRate:
        sortByUseRate();
        App.logEvent("ClientLog", Action.Battle_Inventroy_Freq_Sort);
        break;
    }
  }

  @Override
  public int b(Bundle bundle) {
    return R.layout.activity_battle_all_hero;
  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {
    DaggerBattleAllHeroComponent
        .builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(this);
  }

  @Override
  public void a(Bundle savedInstanceState) {
    setTitle(R.string.STRID_inventory_hero);
    j_2.roleId = getIntent().getIntExtra("intent_param_user_account_id", 0);

    // The adapter is created before refresh() so any list delivered to showFavoriteList has
    // somewhere to go.
    initRecyclerView();
    j_2.refresh();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void showFavoriteList(FavoriteHeros favoriteHeros) {
    Timber.d("MBCOMICS: FavoriteHeros = " + favoriteHeros);
    // Appends rather than replaces, so a second delivery adds its heroes after those already
    // shown.
    adapter.addItems(favoriteHeros.getHeroSimples());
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

  public void initRecyclerView() {
    // The list starts empty and only fills through showFavoriteList; the listener overrides
    // nothing.
    ArrayList list = new ArrayList<>();
    adapter = new HeroFavoriteAdapter(this, list, new HeroFavoriteAdapter.FavoriteListener() {
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  /**
   * 按发售时间排序
   */
  public void sortBySaleTime(){
    Timber.d("sortWithSaleTime");
    // Only one criterion is active at a time: the other two indicators are reset before sorting.
    sortSaleTime.activate();
    sortWinRate.reset();
    sortUseRate.reset();
    // Sale time is sorted by hero id, in the order held by the just-activated indicator.
    adapter.sortByHeroId(sortSaleTime.getSortOrder());
  }

  /**
   * 按使用率排序
   */
  public void sortByUseRate(){
    Timber.d("sortWithUseRate");
    sortUseRate.activate();
    sortSaleTime.reset();
    sortWinRate.reset();
    adapter.sortByBattleCount(sortUseRate.getSortOrder());
  }

  /**
   * 按胜率排序
   */
  public void sortByWinRate(){
    Timber.d("sortWithWinRate");
    sortWinRate.activate();
    sortUseRate.reset();
    sortSaleTime.reset();
    adapter.sortByWinRate(sortWinRate.getSortOrder());
  }
}
