/*
 * Shows hero rankings in a RecyclerView, switchable between an "all" list and a "high" list,
 * filtered by hero type and sortable by popularity, win rate or ban rate. a(Bundle) sets up the
 * adapter, scroll listener and radio group, then requests data through requestRanks. Results
 * arrive in showHeroRank, which keeps the full list in rankList and shows only what
 * applyHeroFilter keeps. The three SortItemView headers act as one control: clicking one toggles
 * its order and resets the other two. Scrolling far enough in one direction slides the header out
 * or back in.
 */
package com.vellara.mvp.ui.fragment.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.rank.DaggerHrRankComponent;
import app.injection.rank.HrRankComponent;
import app.ranking.HeroRankView;

import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.Rank;
import com.vellara.mvp.presenter.rank.HrRankPresenter;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.adapter.rank.HeroRankViewAdapter;
import com.vellara.mvp.ui.widget.battle.SortItemView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 英雄排行&胜率榜
 */
public class HrRankFragment extends h<HrRankPresenter> implements HeroRankView {

    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;

    @BindView(R.id.rgSortType)
    RadioGroup rgSortType;

    @BindView(R.id.sortPopular)
    SortItemView sortPopular;

    @BindView(R.id.sortWinRate)
    SortItemView sortWinRate;

    @BindView(R.id.sortBanRate)
    SortItemView sortBanRate;

    @BindView(R.id.rlRankViewHeader)
    RelativeLayout rlRankViewHeader;

    /**滑动隐藏header效果*/
    public int scrollDownDistance = 0;
    /**
     * Upward scrolls add negative dy, so this runs below zero and is compared by absolute value.
     */
    public int scrollUpDistance = 0;
    /**
     * Pixels of uninterrupted scrolling in one direction needed before the header hides or shows.
     */
    public int scrollThreshold = 1000;
    /**按tab index取英雄类型*/
    public static final int[] SORT_TYPES = new int[]{0, 3, 1, 2, 4, 5, 6};
    HeroRankViewAdapter adapter;
    /**
     * Passed to loadRank; the radio group sets it to "all" or "high".
     */
    String rankType = "all";
    /**
     * Index into SORT_TYPES; index 1 would give hero type 3, index 2 type 1.
     */
    private int sortIndex = 0;
    /**
     * Full, unfiltered result of the last load; applyHeroFilter reads from it.
     */
    private List<Rank> rankList = new ArrayList<>();

    public static HrRankFragment newInstance() {
        HrRankFragment fragment = new HrRankFragment();
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        adapter = new HeroRankViewAdapter(getActivity(), new HeroRankViewAdapter.OnRankClickListener() {
            @Override
            public void onRankClick(int id) {
                App.logEvent("ClientLog", Action.Rank_Hero_heroAvatar);
                HeroDetailActivity.start(getActivity(), id);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        this.swipe_target.setLayoutManager(linearLayoutManager);
        this.swipe_target.setAdapter(adapter);

        //RecyclerView 滑动监听，滑动超过阈值时隐藏或显示 Header View
        this.swipe_target.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each direction keeps its own running total and a move the other way zeroes it,
                // so only uninterrupted travel counts: dy of 400, 400, 300 reaches 1100 and hides
                // the header, while 400, then -10, then 700 leaves the downward total at 700.
                if (dy > 0) {
                    HrRankFragment.this.scrollUpDistance = 0;
                    HrRankFragment.this.scrollDownDistance += dy;
                    // Totals keep growing past the threshold, so toggleHeader runs on every later
                    // event; it acts only when the visibility actually has to change.
                    if (Math.abs(HrRankFragment.this.scrollDownDistance) >= HrRankFragment.this.scrollThreshold) {
                        HrRankFragment.this.toggleHeader(false);
                    }
                }
                if (dy < 0) {
                    HrRankFragment.this.scrollDownDistance = 0;
                    HrRankFragment.this.scrollUpDistance += dy;
                    if (Math.abs(HrRankFragment.this.scrollUpDistance) >= HrRankFragment.this.scrollThreshold) {
                        HrRankFragment.this.toggleHeader(true);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Initial load uses the default rankType "all".
        requestRanks(true);
        rgSortType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (radioGroup.getId() == R.id.rgSortType) {
                    if (id == R.id.rbAll) {
                        Timber.d("DEVLOG R.id.rbAll", new Object[0]);
                        rankType = "all";
                    } else if (id == R.id.rbElite) {
                        Timber.d("DEVLOG R.id.rbElite", new Object[0]);
                        rankType = "high";
                    } else {
                        return;
                    }
                    // Reload with the new rankType, then reset all three headers so none shows an
                    // order left over from the previous list.
                    requestRanks(true);
                    resetSortItems();
                }
            }
        });
    }

    /**
     * 重置排序标识，默认降序
     */
    public void resetSortItems() {
        sortWinRate.reset();
        sortPopular.reset();
        sortBanRate.reset();
    }

    public void applyHeroFilter() {
        ArrayList<Rank> filteredList = new ArrayList<>();
        // Keeps a rank only when ConfigCache knows its hero and that hero matches the current
        // type; ranks with an unknown hero id are dropped.
        for (int i = 0; i < rankList.size(); i++) {
            Rank rank = rankList.get(i);
            if (ConfigCache.getInstance().getHero(rank.getId().intValue()) != null && ConfigCache.getInstance().getHero(rank.getId().intValue()).isHeroType(getCurrentHeroType())) {
                filteredList.add(rank);
            }
        }
        // Equivalent to showing imgEmpty exactly when nothing passed the filter.
        imgEmpty.setVisibility((filteredList.isEmpty() ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        adapter.setRanks(filteredList);
        // Only the win-rate header is reset here; popularity and ban rate keep their state.
        sortWinRate.reset();
    }

    /**
     * 根据tab获取英雄类型
     */
    public int getCurrentHeroType() {
        return SORT_TYPES[sortIndex];
    }

    public void showBanRateRank() {
        // Toggling first means getSortOrder below reads the new order; resetting the other two
        // keeps a single active header.
        sortBanRate.toggleSort();
        sortPopular.reset();
        sortWinRate.reset();
        adapter.sortByBanRate(sortBanRate.getSortOrder());
    }

    public void showPopularityRank() {
        // Same pattern as showBanRateRank, sorting by use rate.
        sortPopular.toggleSort();
        sortWinRate.reset();
        sortBanRate.reset();
        adapter.sortByUseRate(sortPopular.getSortOrder());
    }

    public void showWinRateRank() {
        // Same pattern, sorting by win rate.
        sortWinRate.toggleSort();
        sortPopular.reset();
        sortBanRate.reset();
        adapter.sortByWinRate(sortWinRate.getSortOrder());
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        HrRankComponent.Builder builder = DaggerHrRankComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_rank_rank, container, false);
        LayoutInflater.from(this.getActivity());
        return view;
    }

    @Override
    public void showHeroRank(List<Rank> data) {
        // Shows imgEmpty for an empty response; applyHeroFilter below sets it again from the
        // filtered list, and that call decides the final state.
        imgEmpty.setVisibility(((data.isEmpty() || data == null) ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        // The adapter gets the full list first, then applyHeroFilter replaces it with the filtered
        // one; rankList must be refilled before that call because the filter reads it.
        adapter.setRanks(data);
        rankList.clear();
        rankList.addAll(data);
        applyHeroFilter();
    }

    @OnClick({R.id.sortPopular, R.id.sortWinRate, R.id.sortBanRate})
    public void onClicked(View view) {
        switch (view.getId()) {
            // Popularity and win-rate clicks are logged; a ban-rate click only sorts.
            case R.id.sortBanRate:
                showBanRateRank();
                return;
            case R.id.sortPopular:
                App.logEvent("ClientLog", Action.Rank_Hero_Popularity);
                showPopularityRank();
                return;
            case R.id.sortWinRate:
                App.logEvent("ClientLog", Action.Rank_Hero_WinRate);
                showWinRateRank();
                return;
            default:
                return;
        }
    }

    public void requestRanks(boolean firstLoad) {
        f.loadRank(firstLoad, rankType);
    }

    public void toggleHeader(boolean show) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the header hides only when visible and shows
        // only when gone; any other state, such as INVISIBLE, is left alone.
        if (!show && rlRankViewHeader.getVisibility() == 0) {
            rlRankViewHeader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.translate_center_to_top));
            rlRankViewHeader.setVisibility(View.GONE);
        } else if (show && rlRankViewHeader.getVisibility() == 8) {
            rlRankViewHeader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.translate_top_to_center));
            rlRankViewHeader.setVisibility(View.VISIBLE);
        }

    }
}
