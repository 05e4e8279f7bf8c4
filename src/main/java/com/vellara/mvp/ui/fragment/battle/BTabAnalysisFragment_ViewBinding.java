/*
 * Binds the analysis fragment's view fields to views in its layout by id, and routes clicks on the
 * season, game type and hero labels to the fragment's single onClicked method. The constructor
 * fills every field, checking each view's class where one is given, and keeps the three clickable
 * views. unbind reverses all of this: it nulls each field on the fragment and removes the three
 * listeners. It may run only once per binding.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.battle.AnalysisDataItemView;
import com.vellara.mvp.ui.widget.battle.CupView2;

public class BTabAnalysisFragment_ViewBinding implements Unbinder {
  private BTabAnalysisFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewTvSeason;

  private View viewTvGameType;

  private View viewTvHero;

  /**
   * target is final because the anonymous click listeners capture it and call back into the
   * fragment.
   */
  public BTabAnalysisFragment_ViewBinding(final BTabAnalysisFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views; it holds the untyped view just long enough to
    // cast it, store it and attach a listener.
    View view;
    // This field receives a SwipeToLoadLayout, whereas VideoOnTagFragment binds the same id to the
    // androidx SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeToLoadLayout.class);
    // Each call below throws at bind time if the id is absent from the layout or the view there is
    // not of the stated class. Any layout change must therefore keep ids and view classes in step
    // with these fields.
    target.rgDailyStats = Utils.findRequiredViewAsType(source, R.id.rgDailyStats, "field 'rgDailyStats'", RadioGroup.class);
    target.tvDailyStatsTime = Utils.findRequiredViewAsType(source, R.id.tvDailyStatsTime, "field 'tvDailyStatsTime'", TextView.class);
    // The four CupView2 fields share one custom view class, so an id moved to another view type
    // fails here rather than at first use.
    target.cupMVP = Utils.findRequiredViewAsType(source, R.id.cupMVP, "field 'cupMVP'", CupView2.class);
    target.cupVictory = Utils.findRequiredViewAsType(source, R.id.cupVictory, "field 'cupVictory'", CupView2.class);
    target.cupMatches = Utils.findRequiredViewAsType(source, R.id.cupMatches, "field 'cupMatches'", CupView2.class);
    target.cupWinRate = Utils.findRequiredViewAsType(source, R.id.cupWinRate, "field 'cupWinRate'", CupView2.class);
    target.tvMKill = Utils.findRequiredViewAsType(source, R.id.tvMKill, "field 'tvMKill'", TextView.class);
    target.imgKill = Utils.findRequiredViewAsType(source, R.id.imgKill, "field 'imgKill'", NetImageView.class);
    target.tvMAssist = Utils.findRequiredViewAsType(source, R.id.tvMAssist, "field 'tvMAssist'", TextView.class);
    target.imgAssist = Utils.findRequiredViewAsType(source, R.id.imgAssist, "field 'imgAssist'", NetImageView.class);
    target.tvMHeroDMG = Utils.findRequiredViewAsType(source, R.id.tvMHeroDMG, "field 'tvMHeroDMG'", TextView.class);
    target.imgHeroDMG = Utils.findRequiredViewAsType(source, R.id.imgHeroDMG, "field 'imgHeroDMG'", NetImageView.class);
    target.tvDailyHeroTime = Utils.findRequiredViewAsType(source, R.id.tvDailyHeroTime, "field 'tvDailyHeroTime'", TextView.class);
    target.tvMatchesLabel = Utils.findRequiredViewAsType(source, R.id.tvMatchesLabel, "field 'tvMatchesLabel'", TextView.class);
    target.tvMatches = Utils.findRequiredViewAsType(source, R.id.tvMatches, "field 'tvMatches'", TextView.class);
    target.tvDailyHeroName = Utils.findRequiredViewAsType(source, R.id.tvDailyHeroName, "field 'tvDailyHeroName'", TextView.class);
    target.tvWinRateLabel = Utils.findRequiredViewAsType(source, R.id.tvWinRateLabel, "field 'tvWinRateLabel'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tvWinRate, "field 'tvWinRate'", TextView.class);
    target.tvDailyKDA = Utils.findRequiredViewAsType(source, R.id.tvDailyKDA, "field 'tvDailyKDA'", TextView.class);
    target.tvTurretDMG = Utils.findRequiredViewAsType(source, R.id.tvTurretDMG, "field 'tvTurretDMG'", TextView.class);
    target.tvDailyHeroDMG = Utils.findRequiredViewAsType(source, R.id.tvDailyHeroDMG, "field 'tvDailyHeroDMG'", TextView.class);
    target.tvDailyDMGTaken = Utils.findRequiredViewAsType(source, R.id.tvDailyDMGTaken, "field 'tvDailyDMGTaken'", TextView.class);
    target.imgHero = Utils.findRequiredViewAsType(source, R.id.imgHero, "field 'imgHero'", NetImageView.class);
    // The description names both the field and the onClicked method, so the error for a missing
    // view mentions both.
    view = Utils.findRequiredView(source, R.id.tvSeason, "field 'tvSeason' and method 'onClicked'");
    // castView checks the class separately, because findRequiredView returns an untyped View.
    target.tvSeason = Utils.castView(view, R.id.tvSeason, "field 'tvSeason'", TextView.class);
    viewTvSeason = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClicked(View), so the fragment must tell them apart by
        // the view passed in.
        target.onClicked(v);
      }
    });
    // Bound the same way as tvSeason: cast, stored for unbind and given its own debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tvGameType, "field 'tvGameType' and method 'onClicked'");
    target.tvGameType = Utils.castView(view, R.id.tvGameType, "field 'tvGameType'", TextView.class);
    viewTvGameType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHero, "field 'tvHero' and method 'onClicked'");
    target.tvHero = Utils.castView(view, R.id.tvHero, "field 'tvHero'", TextView.class);
    viewTvHero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData0'", ImageView.class);
    // Fields bound with findRequiredView and no class are plain View references. Any view class
    // under these ids is accepted, and the same applies to layoutPieChart and layoutBarChart
    // below.
    target.layoutAVGData = Utils.findRequiredView(source, R.id.layoutAVGData, "field 'layoutAVGData'");
    target.layoutAvgLabel = Utils.findRequiredView(source, R.id.layoutAvgLabel, "field 'layoutAvgLabel'");
    target.tvAvgKill = Utils.findRequiredViewAsType(source, R.id.tvAvgKill, "field 'tvAvgKill'", TextView.class);
    target.tvAvgAssist = Utils.findRequiredViewAsType(source, R.id.tvAvgAssist, "field 'tvAvgAssist'", TextView.class);
    target.tvAvgDeath = Utils.findRequiredViewAsType(source, R.id.tvAvgDeath, "field 'tvAvgDeath'", TextView.class);
    target.tvAvgGold = Utils.findRequiredViewAsType(source, R.id.tvAvgGold, "field 'tvAvgGold'", TextView.class);
    target.tvAvgDmg = Utils.findRequiredViewAsType(source, R.id.tvAvgDmg, "field 'tvAvgDmg'", TextView.class);
    target.tvAvgDmgTaken = Utils.findRequiredViewAsType(source, R.id.tvAvgDmgTaken, "field 'tvAvgDmgTaken'", TextView.class);
    // Each AnalysisDataItemView field has its own id. Removing one from the layout means removing
    // its field, this line and its null line in unbind together.
    target.viewKill = Utils.findRequiredViewAsType(source, R.id.viewKill, "field 'viewKill'", AnalysisDataItemView.class);
    target.viewAssists = Utils.findRequiredViewAsType(source, R.id.viewAssists, "field 'viewAssists'", AnalysisDataItemView.class);
    target.viewDeaths = Utils.findRequiredViewAsType(source, R.id.viewDeaths, "field 'viewDeaths'", AnalysisDataItemView.class);
    target.viewGold = Utils.findRequiredViewAsType(source, R.id.viewGold, "field 'viewGold'", AnalysisDataItemView.class);
    target.viewHeroDMG = Utils.findRequiredViewAsType(source, R.id.viewHeroDMG, "field 'viewHeroDMG'", AnalysisDataItemView.class);
    target.viewDMGTaken = Utils.findRequiredViewAsType(source, R.id.viewDMGTaken, "field 'viewDMGTaken'", AnalysisDataItemView.class);
    target.layoutPieChart = Utils.findRequiredView(source, R.id.layoutPieChart, "field 'layoutPieChart'");
    // Chart views are bound by their charting-library class (PieChart, LineChart, BarChart). The
    // layout must declare exactly these classes or a subclass of them.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.rgTrend = Utils.findRequiredViewAsType(source, R.id.rgTrend, "field 'rgTrend'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.imgTrendNoData = Utils.findRequiredViewAsType(source, R.id.imgTrendNoData, "field 'imgTrendNoData'", ImageView.class);
    target.imgNoDataPieChart = Utils.findRequiredViewAsType(source, R.id.imgNoDataPieChart, "field 'imgNoDataPieChart'", ImageView.class);
    target.layoutHeroTypes = Utils.findRequiredViewAsType(source, R.id.layoutHeroTypes, "field 'layoutHeroTypes'", LinearLayout.class);
    target.layoutBarChart = Utils.findRequiredView(source, R.id.layoutBarChart, "field 'layoutBarChart'");
    target.tvNo1Percent = Utils.findRequiredViewAsType(source, R.id.tvNo1Percent, "field 'tvNo1Percent'", TextView.class);
    target.tvHeroType = Utils.findRequiredViewAsType(source, R.id.tvHeroType, "field 'tvHeroType'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.imgNoDataBarChart = Utils.findRequiredViewAsType(source, R.id.imgNoDataBarChart, "field 'imgNoDataBarChart'", ImageView.class);
    // The last three are LinearLayout containers, and the class check rejects any view under these
    // ids that is not a LinearLayout or a subclass of it.
    target.layoutLegendRoleColor = Utils.findRequiredViewAsType(source, R.id.layoutLegendRoleColor, "field 'layoutLegendRoleColor'", LinearLayout.class);
    target.layoutLegendRole = Utils.findRequiredViewAsType(source, R.id.layoutLegendRole, "field 'layoutLegendRole'", LinearLayout.class);
    target.layoutLegendRoleValue = Utils.findRequiredViewAsType(source, R.id.layoutLegendRoleValue, "field 'layoutLegendRoleValue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared first, so a repeated call reaches
    // the exception above with null.
    BTabAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment keeps no view references once its
    // view is gone; code that runs later must expect null.
    target.swipeRefreshLayout = null;
    target.rgDailyStats = null;
    target.tvDailyStatsTime = null;
    target.cupMVP = null;
    target.cupVictory = null;
    target.cupMatches = null;
    target.cupWinRate = null;
    target.tvMKill = null;
    target.imgKill = null;
    target.tvMAssist = null;
    target.imgAssist = null;
    target.tvMHeroDMG = null;
    target.imgHeroDMG = null;
    target.tvDailyHeroTime = null;
    target.tvMatchesLabel = null;
    target.tvMatches = null;
    target.tvDailyHeroName = null;
    target.tvWinRateLabel = null;
    target.tvWinRate = null;
    target.tvDailyKDA = null;
    target.tvTurretDMG = null;
    target.tvDailyHeroDMG = null;
    target.tvDailyDMGTaken = null;
    target.imgHero = null;
    target.tvSeason = null;
    target.tvGameType = null;
    target.tvHero = null;
    target.imgNoData = null;
    target.layoutAVGData = null;
    target.layoutAvgLabel = null;
    target.tvAvgKill = null;
    target.tvAvgAssist = null;
    target.tvAvgDeath = null;
    target.tvAvgGold = null;
    target.tvAvgDmg = null;
    target.tvAvgDmgTaken = null;
    target.viewKill = null;
    target.viewAssists = null;
    target.viewDeaths = null;
    target.viewGold = null;
    target.viewHeroDMG = null;
    target.viewDMGTaken = null;
    target.layoutPieChart = null;
    target.pieChart = null;
    target.rgTrend = null;
    target.lineChart = null;
    target.imgTrendNoData = null;
    target.imgNoDataPieChart = null;
    target.layoutHeroTypes = null;
    target.layoutBarChart = null;
    target.tvNo1Percent = null;
    target.tvHeroType = null;
    target.barChart = null;
    target.imgNoDataBarChart = null;
    target.layoutLegendRoleColor = null;
    target.layoutLegendRole = null;
    target.layoutLegendRoleValue = null;

    // The listeners are removed because each one holds the fragment through target; the stored
    // views are then released as well.
    viewTvSeason.setOnClickListener(null);
    viewTvSeason = null;
    viewTvGameType.setOnClickListener(null);
    viewTvGameType = null;
    viewTvHero.setOnClickListener(null);
    viewTvHero = null;
  }
}
