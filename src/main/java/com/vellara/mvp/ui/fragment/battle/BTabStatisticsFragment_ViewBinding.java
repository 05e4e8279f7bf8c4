/*
 * Connects the views of a BTabStatisticsFragment to its fields and click handler, and later
 * detaches them. The constructor looks up each id in the inflated source view, casts the view to
 * the field's type and stores it on the target. The game-type selector, season selector and
 * indicator layouts also get a debounced listener that forwards to target.onClicked. unbind may
 * run only once after construction: it nulls every field the constructor set and strips those
 * three listeners, using view references this class keeps for that purpose.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.CupView2;
import com.vellara.mvp.ui.widget.radar.RaderView;

public class BTabStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and cleared by unbind, where a null value marks
   * the bindings as already released.
   */
  private BTabStatisticsFragment target;

  /**
   * Held apart from target.llGameTypeSelector so unbind can still remove its click listener after
   * the target's fields have been nulled.
   */
  private View viewGameTypeSelector;

  /**
   * Kept for the same reason as viewGameTypeSelector, for the season selector.
   */
  private View viewSeasonSelector;

  /**
   * Kept for the same reason, for the indicator layout.
   */
  private View viewIndicator;

  public BTabStatisticsFragment_ViewBinding(final BTabStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // change shows up here rather than as a null field later.
    target.cupRankLevel = Utils.findRequiredViewAsType(source, R.id.cupRankLevel, "field 'cupRankLevel'", CupView2.class);
    target.cupMatches = Utils.findRequiredViewAsType(source, R.id.cupMatches, "field 'cupMatches'", CupView2.class);
    target.cupWinRate = Utils.findRequiredViewAsType(source, R.id.cupWinRate, "field 'cupWinRate'", CupView2.class);
    target.cupMvp = Utils.findRequiredViewAsType(source, R.id.cupMvp, "field 'cupMvp'", CupView2.class);
    target.cupLegenday = Utils.findRequiredViewAsType(source, R.id.cupLegenday, "field 'cupLegenday'", CupView2.class);
    target.cupSavage = Utils.findRequiredViewAsType(source, R.id.cupSavage, "field 'cupSavage'", CupView2.class);
    target.cupManiac = Utils.findRequiredViewAsType(source, R.id.cupManiac, "field 'cupManiac'", CupView2.class);
    target.cupTripleKill = Utils.findRequiredViewAsType(source, R.id.cupTripleKill, "field 'cupTripleKill'", CupView2.class);
    target.cupWinStreak = Utils.findRequiredViewAsType(source, R.id.cupWinStreak, "field 'cupWinStreak'", CupView2.class);
    target.cupFirstBlood = Utils.findRequiredViewAsType(source, R.id.cupFirstBlood, "field 'cupFirstBlood'", CupView2.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RaderView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also given a listener; the description string names both the field and the method in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.llGameTypeSelector, "field 'llGameTypeSelector' and method 'onClicked'");
    target.llGameTypeSelector = Utils.castView(view, R.id.llGameTypeSelector, "field 'llGameTypeSelector'", LinearLayout.class);
    viewGameTypeSelector = view;
    // All three clickable views share target.onClicked, which has to tell them apart by the view
    // it receives; the debouncing listener drops a click that arrives while another is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSeasonSelector, "field 'llSeasonSelector' and method 'onClicked'");
    target.llSeasonSelector = Utils.castView(view, R.id.llSeasonSelector, "field 'llSeasonSelector'", LinearLayout.class);
    viewSeasonSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.tvSeasonSelect = Utils.findRequiredViewAsType(source, R.id.tvSeasonSelect, "field 'tvSeasonSelect'", TextView.class);
    target.tvGameTypeSelect = Utils.findRequiredViewAsType(source, R.id.tvGameTypeSelect, "field 'tvGameTypeSelect'", TextView.class);
    target.imgArrowSeason = Utils.findRequiredViewAsType(source, R.id.imgArrowSeason, "field 'imgArrowSeason'", ImageView.class);
    target.imgArrowGameType = Utils.findRequiredViewAsType(source, R.id.imgArrowGameType, "field 'imgArrowGameType'", ImageView.class);
    target.llFullData = Utils.findRequiredViewAsType(source, R.id.llFullData, "field 'llFullData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llIndicator, "field 'llIndicator' and method 'onClicked'");
    target.llIndicator = Utils.castView(view, R.id.llIndicator, "field 'llIndicator'", LinearLayout.class);
    viewIndicator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.imgIndicator, "field 'imgIndicator'", ImageView.class);
    // The field appBarLayout is filled from the id app_bar, so the field name and the id differ
    // here and renaming either side must keep this pairing.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BTabStatisticsFragment target = this.target;
    // A second unbind call fails here instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call trips the guard above.
    this.target = null;

    target.cupRankLevel = null;
    target.cupMatches = null;
    target.cupWinRate = null;
    target.cupMvp = null;
    target.cupLegenday = null;
    target.cupSavage = null;
    target.cupManiac = null;
    target.cupTripleKill = null;
    target.cupWinStreak = null;
    target.cupFirstBlood = null;
    target.radarView = null;
    target.llGameTypeSelector = null;
    target.llSeasonSelector = null;
    target.tvSeasonSelect = null;
    target.tvGameTypeSelect = null;
    target.imgArrowSeason = null;
    target.imgArrowGameType = null;
    target.llFullData = null;
    target.llIndicator = null;
    target.imgIndicator = null;
    target.appBarLayout = null;
    target.swipeRefreshLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;

    // Listeners are removed through the stored views because the target fields were already nulled
    // above; removing them also drops each anonymous listener's reference to the fragment.
    viewGameTypeSelector.setOnClickListener(null);
    viewGameTypeSelector = null;
    viewSeasonSelector.setOnClickListener(null);
    viewSeasonSelector = null;
    viewIndicator.setOnClickListener(null);
    viewIndicator = null;
  }
}
