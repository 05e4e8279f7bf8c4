/*
 * Declares the view fields of the battle history tab, each tied by @BindView to a layout id, for
 * BTabHistoryFragment_ViewBinding to fill and clear. The class is abstract, so a subclass must
 * supply the BattleBriefView, b_2, a and AppBarLayout.OnOffsetChangedListener methods.
 */
package com.vellara.mvp.ui.fragment.battle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.mvp.contract.battle.BattleBriefView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.application.h;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.battle.BTabHistoryPresenter;
import com.vellara.mvp.ui.widget.battle.CupView2;

public abstract class BTabHistoryFragment extends h<BTabHistoryPresenter>
        implements BattleBriefView, b_2, a, AppBarLayout.OnOffsetChangedListener {
    /**
     * Fields stay package-private because the binding class in this package assigns them directly;
     * making them private breaks it.
     */
    @BindView(R.id.cupRankLevel)
    CupView2 cupRankLevel;
    @BindView(R.id.cupMatches)
    CupView2 cupMatches;
    @BindView(R.id.cupWinRate)
    CupView2 cupWinRate;
    @BindView(R.id.cupMvp)
    CupView2 cupMvp;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
}
