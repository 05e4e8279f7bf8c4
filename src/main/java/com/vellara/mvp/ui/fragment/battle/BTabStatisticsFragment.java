/*
 * Shows a player's battle statistics screen: a row of cup widgets, a six-axis radar chart and a
 * paged list of past battles, with pull-to-refresh and bottom load-more. Setup in a(Bundle) reads
 * the account id, zeroes the cups and radar, wires both swipe layouts and the list, then calls
 * f.refresh(). The show methods render the data passed to them. The last non-null statistics root
 * is cached, so a game-type change re-renders cups and radar locally through selectStatics, while
 * a season change calls f.loadStatics. History comes in pages of 10, and a shorter page turns
 * load-more off.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.contract.battle.BattleSummaryView;
import app.battle.di.BTabStatisticsComponent;
import app.battle.di.DaggerBTabStatisticsComponent;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.App;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ImageUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.t.ProgressInfo;
import com.vellara.mvp.model.entity.battle.BattleBrief;
import com.vellara.mvp.model.entity.battle.BattleHistory;
import com.vellara.mvp.model.entity.battle.BattleStatics;
import com.vellara.mvp.model.entity.battle.BattleStaticsRoot;
import com.vellara.mvp.presenter.battle.BTabStaticsPresenter;
import com.vellara.mvp.ui.activity.battle.BattleDetailActivity2;
import com.vellara.mvp.ui.adapter.battle.BattleHistoryAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;
import com.vellara.mvp.ui.widget.battle.CupView2;
import com.vellara.mvp.ui.widget.radar.RaderView;
import com.vellara.mvp.ui.widget.xPopup.SelectionPopup;

import timber.log.Timber;

import java.util.ArrayList;

public class BTabStatisticsFragment extends h<BTabStaticsPresenter>
        implements BattleSummaryView, b_2, a, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeToLoadLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgIndicator)
    ImageView imgIndicator;
    @BindView(R.id.radarView)
    RaderView radarView;
    // Statistics Cups
    @BindView(R.id.cupRankLevel)
    CupView2 cupRankLevel;
    @BindView(R.id.cupMatches)
    CupView2 cupMatches;
    @BindView(R.id.cupWinRate)
    CupView2 cupWinRate;
    @BindView(R.id.cupMvp)
    CupView2 cupMvp;
    @BindView(R.id.cupSavage)
    CupView2 cupSavage;
    @BindView(R.id.cupManiac)
    CupView2 cupManiac;
    @BindView(R.id.cupLegenday)
    CupView2 cupLegenday;
    @BindView(R.id.cupTripleKill)
    CupView2 cupTripleKill;
    @BindView(R.id.cupWinStreak)
    CupView2 cupWinStreak;
    @BindView(R.id.cupFirstBlood)
    CupView2 cupFirstBlood;
    @BindView(R.id.imgArrowSeason)
    ImageView imgArrowSeason;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.llIndicator)
    LinearLayout llIndicator;
    @BindView(R.id.llFullData)
    LinearLayout llFullData;
    @BindView(R.id.tvSeasonSelect)
    TextView tvSeasonSelect;
    @BindView(R.id.tvGameTypeSelect)
    TextView tvGameTypeSelect;
    @BindView(R.id.llGameTypeSelector)
    LinearLayout llGameTypeSelector;
    /**
     * Rebuilt on every open of the game-type selector, so it always starts from the current
     * gameTypeIndex.
     */
    private SelectionPopup gameTypePopup;

    @BindView(R.id.imgArrowGameType)
    ImageView imgArrowGameType;
    @BindView(R.id.llSeasonSelector)
    LinearLayout llSeasonSelector;
    private SelectionPopup seasonPopup;

    // Adapters
    BattleHistoryAdapter historyAdapter;

    /**
     * Last non-null root given to showSummaryStatics; refreshGameTypeStatics re-renders from it,
     * and while it is still null the cups are left as they are and the radar is zeroed.
     */
    public BattleStaticsRoot statisticsRoot;
    /**
     * Index into GameDataHelper.seasonNames, and also the value onSeasonSelected turns into
     * f.pageIndex.
     */
    public int seasonIndex = 0;
    /**
     * 0 = all, 1 = rank, 2 = classic, 3 = brawl, as mapped in selectStatics; any other value
     * selects nothing.
     */
    public int gameTypeIndex = 0;
    /**
     * Stays 0 when the arguments carry no account id, because Bundle.getInt returns 0 for a
     * missing key.
     */
    public int accountId = 0;

    public static BTabStatisticsFragment newInstance(int accountId) {
        Bundle bundle = new Bundle();
        // This key must match the one a(Bundle) reads, or the account id falls back to 0.
        bundle.putInt("intent_param_user_account_id", accountId);
        BTabStatisticsFragment mainFragment = new BTabStatisticsFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void showSummaryBrief(BattleBrief brief) {
        // Uses the same rank icon for both images, unlike the other cups, which take a _0 and a _1
        // drawable; updateCups never touches this cup, but resetCups overwrites it.
        cupRankLevel.bindItem(new ProgressInfo(GameDataHelper.getRankIcon(brief.briefRankLevel),
                GameDataHelper.getRankIcon(brief.briefRankLevel),
                getString(R.string.STRID_current_rank), brief.getRankLevel()));
        if (brief.isShowPoint) {
            cupRankLevel.showDiamond();
        }
    }

    @Override
    public void showSummaryStatics(BattleStaticsRoot staticsRoot) {
        if (staticsRoot == null) {
            return;
        }
        statisticsRoot = staticsRoot;

        updateCups(statisticsRoot);
        updateRadar(statisticsRoot);
    }

    @Override
    public void showSummaryHistory(boolean needFocusTop, ArrayList<BattleHistory> items) {
        historyAdapter.updateItems(needFocusTop, items);
        // Pages are requested 10 at a time in l(), so a page with fewer than 10 items is treated
        // as the end. For example, 7 items disable load-more, while exactly 10 keep it enabled,
        // even if no more exist.
        boolean isAllItemsLoaded = items.size() < 10;
        swipeToLoadLayout.setLoadMoreEnabled(!isAllItemsLoaded);
    }

    /**
     * Picks one game mode's statistics from the zone by gameTypeIndex. It returns null for a null
     * root, for an index outside 0–3 and for any exception while reading the zone, such as a null
     * bsZone.
     */
    public BattleStatics selectStatics(BattleStaticsRoot staticsRoot) {
        if (staticsRoot == null) {
            return null;
        }

        try {
            BattleStatics statics = null;
            if (gameTypeIndex == 0) {
                statics = staticsRoot.bsZone.bsAll;
            } else if (gameTypeIndex == 2) {
                statics = staticsRoot.bsZone.bsClassic;
            } else if (gameTypeIndex == 1) {
                statics = staticsRoot.bsZone.bsRank;
            } else if (gameTypeIndex == 3) {
                statics = staticsRoot.bsZone.bsBrawl;
            }
            return statics;
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Radar axes by index: 0 survival, 1 KDA, 2 tower push, 3 damage, 4 money, 5 participation.
     * Each raw value is divided by its cap, scaled to a percentage and bounded to 0–100.
     */
    public void updateRadar(BattleStaticsRoot staticsRoot) {
        BattleStatics statics = selectStatics(staticsRoot);
        if (statics == null) {
            radarView.setValue(0, 0);
            radarView.setValue(0, 1);
            radarView.setValue(0, 2);
            radarView.setValue(0, 3);
            radarView.setValue(0, 4);
            radarView.setValue(0, 5);
            return;
        }

        final float MAX_DPS = 5000;
        final float MAX_MONEY = 800;
        final float MAX_DEATH = 15;
        final float MAX_KDA = 7;
        final float MAX_JOIN = 80;
        final float MAX_TOWER_HURT = 7000;

        // bsKda is divided by 100 before the cap and bsJoin by 10. For example, bsKda 700 gives 7
        // / 7 = 1.0, so 100 after scaling, and bsJoin 400 gives 40 / 80 = 0.5, so 50.
        float kda = (float) (statics.bsKda / 100) / MAX_KDA;
        float join = (float) (statics.bsJoin / 10) / MAX_JOIN;
        float money = (float) statics.bsMoney / MAX_MONEY;
        float dps = (float) statics.bsHurt / MAX_DPS;
        // Survival is inverted, so fewer deaths give a larger value: an average of 3 deaths gives
        // (15 - 3) / 15 = 0.8, so 80. Any average of 15 or more is capped at 15 first and gives 0.
        float surviveLevel = (MAX_DEATH - GameDataHelper.clamp(statics.getAvgDeath(), 0, 15))
                / MAX_DEATH;
        float push = (float) statics.bsTowerHurt / MAX_TOWER_HURT;

        // 判断没有历史数据的情况，置0
        if (statics.bsTotal == 0) {
            kda = 0;
            join = 0;
            money = 0;
            dps = 0;
            surviveLevel = 0;
            push = 0;
        }

        // The bounds also absorb values above the caps: bsMoney 1200 gives 1.5, so 150, which
        // becomes 100.
        kda = GameDataHelper.clamp(kda * 100, 0, 100);
        join = GameDataHelper.clamp(join * 100, 0, 100);
        money = GameDataHelper.clamp(money * 100, 0, 100);
        dps = GameDataHelper.clamp(dps * 100, 0, 100);
        surviveLevel = GameDataHelper.clamp(surviveLevel * 100, 0, 100);
        push = GameDataHelper.clamp(push * 100, 0, 100);
        Timber.d("MBCOMIS:RADAR DATA = KDA = " + kda + " TEAM = " + join
                + " MONEY = " + money + " DPS = " + dps
                + " SURVIVE = " + surviveLevel + " PUSH = " + push, new Object[0]);

        // Axis order must match resetRadar and the null branch above, which zero the same six
        // indices.
        radarView.setValue(surviveLevel, 0);
        radarView.setValue(kda, 1);
        radarView.setValue(push, 2);
        radarView.setValue(dps, 3);
        radarView.setValue(money, 4);
        radarView.setValue(join, 5);
    }

    /**
     * Repeats the zeroing done in updateRadar's null branch; setup uses it so the chart shows
     * zeros before any data arrives.
     */
    public void resetRadar() {
        radarView.setValue(0, 0);
        radarView.setValue(0, 1);
        radarView.setValue(0, 2);
        radarView.setValue(0, 3);
        radarView.setValue(0, 4);
        radarView.setValue(0, 5);
    }

    /**
     * Does nothing for a null root, so the cups keep their previous values. It zeroes every cup
     * when the selected mode is missing, and otherwise rebinds all cups except the rank cup.
     */
    public void updateCups(BattleStaticsRoot root) {
        if (root == null) {
            return;
        }

        BattleStatics statics = selectStatics(root);

        if (statics == null) {
            resetCups();
            return;
        }

        cupMatches.bindItem(new ProgressInfo(R.drawable.icon_bt_match_0, R.drawable.icon_bt_match_1,
                getString(R.string.STRID_matches), statics.getBsTotal()));

        cupWinRate.bindItem(new ProgressInfo(R.drawable.icon_bt_winrate_0, R.drawable.icon_bt_winrate_1,
                getString(R.string.STRID_win_rate), statics.getWinRate()));

        cupMvp.bindItem(new ProgressInfo(R.drawable.icon_bt_mvp_0, R.drawable.icon_bt_mvp_1,
                getString(R.string.STRID_mvp), statics.getBsMvp()));

        cupLegenday.bindItem(new ProgressInfo(R.drawable.icon_bt_legendary_0, R.drawable.icon_bt_legendary_1,
                getString(R.string.STRID_legendary), statics.getBsLegendary()));

        cupSavage.bindItem(new ProgressInfo(R.drawable.icon_bt_savage_0, R.drawable.icon_bt_savage_1,
                getString(R.string.STRID_savage), statics.getBsSavage()));

        cupManiac.bindItem(new ProgressInfo(R.drawable.icon_bt_maniac_0, R.drawable.icon_bt_maniac_1,
                getString(R.string.STRID_maniac), statics.getBsManiac()));

        cupTripleKill.bindItem(new ProgressInfo(R.drawable.icon_bt_triplekill_0, R.drawable.icon_bt_triplekill_1,
                getString(R.string.STRID_triple_kill), statics.getBsTripleKill()));

        cupWinStreak.bindItem(new ProgressInfo(R.drawable.icon_bt_winstreak_0, R.drawable.icon_bt_winstreak_1,
                getString(R.string.STRID_win_streak), statics.getBsWinStreak()));

        cupFirstBlood.bindItem(new ProgressInfo(R.drawable.icon_bt_firstblood_0, R.drawable.icon_bt_firstblood_1,
                getString(R.string.STRID_first_blood), statics.getBsFirstBlood()));
    }

    /**
     * Zeroes all ten cups including the rank cup, so switching to a mode with no statistics also
     * hides the rank that showSummaryBrief bound.
     */
    public void resetCups() {
        cupRankLevel.bindItem(new ProgressInfo(R.drawable.icon_bt_l7, R.drawable.icon_bt_l1,
                getString(R.string.STRID_current_rank), "0"));

        cupMatches.bindItem(new ProgressInfo(R.drawable.icon_bt_match_0, R.drawable.icon_bt_match_1,
                getString(R.string.STRID_matches), "0"));

        cupWinRate.bindItem(new ProgressInfo(R.drawable.icon_bt_winrate_0, R.drawable.icon_bt_winrate_1,
                getString(R.string.STRID_win_rate), "0"));

        cupMvp.bindItem(new ProgressInfo(R.drawable.icon_bt_mvp_0, R.drawable.icon_bt_mvp_1,
                getString(R.string.STRID_mvp), "0"));

        cupLegenday.bindItem(new ProgressInfo(R.drawable.icon_bt_legendary_0, R.drawable.icon_bt_legendary_1,
                getString(R.string.STRID_legendary), "0"));

        cupSavage.bindItem(new ProgressInfo(R.drawable.icon_bt_savage_0, R.drawable.icon_bt_savage_1,
                getString(R.string.STRID_savage), "0"));

        cupManiac.bindItem(new ProgressInfo(R.drawable.icon_bt_maniac_0, R.drawable.icon_bt_maniac_1,
                getString(R.string.STRID_maniac), "0"));

        cupTripleKill.bindItem(new ProgressInfo(R.drawable.icon_bt_triplekill_0, R.drawable.icon_bt_triplekill_1,
                getString(R.string.STRID_triple_kill), "0"));

        cupWinStreak.bindItem(new ProgressInfo(R.drawable.icon_bt_winstreak_0, R.drawable.icon_bt_winstreak_1,
                getString(R.string.STRID_win_streak), "0"));

        cupFirstBlood.bindItem(new ProgressInfo(R.drawable.icon_bt_firstblood_0, R.drawable.icon_bt_firstblood_1,
                getString(R.string.STRID_first_blood), "0"));
    }


    @Override
    public void M() {
        super.M();
        // Null check in case the view field is not bound when this runs.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void e() {

    }

    @Override
    public void l() {
        // Runs the request 100 ms later on the view's message queue. It first clears the loading
        // state, then asks for the next 10 battles after the last id the adapter holds.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field may be null by the time the delayed runnable runs, so the request is
                // skipped in that case.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                    f.loadBattleHistory(10, historyAdapter.getLastBattleId());
                }
            }
        }, 100);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_battle_tab_statics, container, false);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (swipeRefreshLayout != null) {
            // A vertical offset of 0 means the app bar is fully expanded. Any collapse disables
            // pull-to-refresh, so dragging down scrolls the app bar back instead of refreshing.
            swipeRefreshLayout.setRefreshEnabled(verticalOffset == 0);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Extracts params from bundle
        Bundle params = getArguments();
        if (params != null) {
            accountId = params.getInt("intent_param_user_account_id");
        }

        // Must be set before f.refresh() below so the first load uses this account.
        f.roleId = accountId;

        // Cups and radar start at zero, so the screen shows placeholders until data arrives.
        resetCups();
        resetRadar();
        initSwipeLayouts();
        // Must run before f.refresh(), because showSummaryHistory uses historyAdapter.
        initRecyclerView();
        f.refresh();
        swipeRefreshLayout.setRefreshEnabled(true);
        // Load-more belongs to swipeToLoadLayout, so it stays off on the refresh layout.
        swipeRefreshLayout.setLoadMoreEnabled(false);
    }

    public void initSwipeLayouts() {
        swipeRefreshLayout.setOnRefreshListener(() -> f.refresh());
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    public void initRecyclerView() {
        ArrayList<BattleHistory> validItems = new ArrayList<>();
        historyAdapter = new BattleHistoryAdapter(getActivity(), validItems, new BattleHistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(BattleHistory item) {
                // Opens the detail screen with the clicked item's account and battle ids, then
                // logs the click in two ways.
                BattleDetailActivity2.start(getActivity(), item.acccountID, item.battleId);
                // Report
                d_2.f().a(new c_2("ClientLog", 1, 33));
                App.logEvent("ClientLog", Action.Battle_History);
            }
        });
        // Passes b, a member inherited from the base class, to PreCacheLayoutManager.
        LinearLayoutManager linearLayout = new PreCacheLayoutManager(b);
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading more starts only when scrolling stops at the very bottom and load-more
                // is enabled; ViewCompat.canScrollVertically with direction 1 checks whether the list can still scroll down.
                if (swipeToLoadLayout != null && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c()) {
                    boolean canScrollDown = ViewCompat.canScrollVertically(recyclerView, 1);
                    if (!canScrollDown) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the Dagger component from the app component and this fragment as its module, then
        // injects this fragment's dependencies.
        BTabStatisticsComponent.BTabStatisticsComponentBuilder builder = DaggerBTabStatisticsComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    // AppBarLayout
    @Override
    public void onResume() {
        super.onResume();    // Always call the superclass method first
        // Registered here and removed in onPause, so offset callbacks only reach this fragment
        // while it is resumed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    // AppBarLayout
    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.llSeasonSelector, R.id.llIndicator, R.id.llGameTypeSelector})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.llSeasonSelector:
                showSeasonSelector();
                break;

            case R.id.llIndicator:
                // Toggles the full-data panel, then picks the arrow from the new visibility: up
                // when shown, down when hidden.
                llFullData.setVisibility(llFullData.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                imgIndicator.setBackground(getResources().getDrawable(llFullData.getVisibility() == View.VISIBLE ?
                        R.drawable.icon_arrow_up2 : R.drawable.icon_arrow_down2));
                // The panel's height has just changed, so the app bar is refreshed to match.
                ImageUtils.refreshAppBar(appBarLayout);
                App.logEvent("ClientLog", Action.Battle_Open_Close);
                break;

            case R.id.llGameTypeSelector:
                showGameTypeSelector();
                break;
        }
    }

    public void showGameTypeSelector() {
        gameTypePopup = new SelectionPopup(getActivity(),
                new SelectionPopup.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Stores the choice before refreshing, because refreshGameTypeStatics and
                        // selectStatics read gameTypeIndex.
                        gameTypeIndex = index;
                        refreshGameTypeStatics();
                    }
                },
                GameDataHelper.gameTypeNames, gameTypeIndex);
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(gameTypePopup);
        gameTypePopup.s();
        App.logEvent("ClientLog", Action.Batte_Mode_Switch);
    }

    public void showSeasonSelector() {
        seasonPopup = new SelectionPopup(getActivity(),
                new SelectionPopup.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Stores the choice before onSeasonSelected reads it for the label and the
                        // page index.
                        seasonIndex = index;
                        onSeasonSelected();
                    }
                },
                GameDataHelper.seasonNames, seasonIndex);
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        builder.a(seasonPopup);
        seasonPopup.s();
        App.logEvent("ClientLog", Action.Battle_Season_Switch);
    }

    public void onSeasonSelected() {
        tvSeasonSelect.setText(getText(GameDataHelper.seasonNames[seasonIndex]));
        // Season 0 maps to page index 1, and any other season maps to 0.
        f.pageIndex = seasonIndex == 0 ? 1 : 0;
        // Unlike a game-type change, a season change fetches new statistics instead of
        // re-rendering the cached root.
        f.loadStatics();
    }

    public void refreshGameTypeStatics() {
        // No request is made; cups and radar are redrawn from statisticsRoot for the new mode. If
        // the root is still null, updateCups returns early and only the radar is zeroed.
        tvGameTypeSelect.setText(getText(GameDataHelper.gameTypeNames[gameTypeIndex]));
        updateRadar(statisticsRoot);
        updateCups(statisticsRoot);
    }
}
