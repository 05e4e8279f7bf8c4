/*
 * Fills the eight annotated view fields of a BTabHistoryFragment from a source view and nulls them
 * again on unbind. Each lookup throws if its id is missing or the view is of another type, so the
 * layout must contain all eight.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.CupView2;

public class BTabHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null state marks that the bindings
     * were cleared.
     */
    private BTabHistoryFragment target;

    public BTabHistoryFragment_ViewBinding(BTabHistoryFragment target, View source) {
        this.target = target;

        target.cupRankLevel = Utils.findRequiredViewAsType(source, R.id.cupRankLevel, "field 'cupRankLevel'", CupView2.class);
        target.cupMatches = Utils.findRequiredViewAsType(source, R.id.cupMatches, "field 'cupMatches'", CupView2.class);
        target.cupWinRate = Utils.findRequiredViewAsType(source, R.id.cupWinRate, "field 'cupWinRate'", CupView2.class);
        target.cupMvp = Utils.findRequiredViewAsType(source, R.id.cupMvp, "field 'cupMvp'", CupView2.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The list uses the id swipe_target, so the layout id, not the field name, decides what
        // gets bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind( ) {
        BTabHistoryFragment target = this.target;
        // unbind may run once per binding; a repeat call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding stops referencing the fragment; the local copy is then
        // used to null each field.
        this.target = null;

        target.cupRankLevel = null;
        target.cupMatches = null;
        target.cupWinRate = null;
        target.cupMvp = null;
        target.appBarLayout = null;
        target.swipeRefreshLayout = null;
        target.swipeToLoadLayout = null;
        target.recyclerView = null;
    }
}
