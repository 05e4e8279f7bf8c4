/*
 * Builds a player's battle analysis tab with performance cups, average against personal figures,
 * team-best heroes, a daily detail block, a trend line chart, a role pie chart with a legend and a
 * role bar chart. On setup the fragment reads the account id from its arguments, copies it to
 * f.roleId and calls f.refreshAll(). The BattleStatsView callbacks then each fill their own
 * section, or swap it for a no-data image. The mode, season and hero pickers write the choice into
 * fields of f and call f.loadHeroStatistics(). pieRoleIndices and maxLabelWidth are written while
 * data is bound and read later by the pie highlight callback and the average rows.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.battle.di.DaggerBTabAnalysisComponent;
import app.mvp.contract.battle.BattleStatsView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.library.AutoFlowLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.t.ProgressInfo;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;
import com.vellara.mvp.presenter.battle.BTabAnalysisPresenter;
import com.vellara.mvp.ui.widget.BottomDialog;
import com.vellara.mvp.ui.widget.ChartHelper;
import com.vellara.mvp.ui.widget.NetImageView;
import com.vellara.mvp.ui.widget.battle.AnalysisDataItemView;
import com.vellara.mvp.ui.widget.battle.CupView2;
import com.vellara.mvp.ui.widget.chart.TrendMarkerView;
import com.vellara.mvp.ui.widget.xPopup.SelectionPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Fills the screen through the BattleStatsView callbacks it overrides. Its pixel sizes and colors
 * are zero until a(Bundle) runs, so legend and hero-type views built before that would get zero
 * sizes.
 */
public class BTabAnalysisFragment extends h<BTabAnalysisPresenter> implements BattleStatsView {

	/**
	 * Set from the "intent_param_user_account_id" argument in a(Bundle). It stays 0 when the
	 * fragment has no arguments, and is then copied to f.roleId.
	 */
	public int userAccountId = 0;

	@BindView(R.id.tvGameType)
	TextView tvGameType;
	@BindView(R.id.tvSeason)
	TextView tvSeason;
	@BindView(R.id.tvHero)
	TextView tvHero;

	@BindView(R.id.imgNoData)
	ImageView imgNoData;

	@BindView(R.id.cupMVP)
	CupView2 cupMVP;
	@BindView(R.id.cupVictory)
	CupView2 cupVictory;
	@BindView(R.id.cupMatches)
	CupView2 cupMatches;
	@BindView(R.id.cupWinRate)
	CupView2 cupWinRate;

	@BindView(R.id.swipeRefreshLayout)
	SwipeToLoadLayout swipeRefreshLayout;

	private BottomDialog heroPopup;

	@BindView(R.id.tvMKill)
	TextView tvMKill;
	@BindView(R.id.tvMAssist)
	TextView tvMAssist;
	@BindView(R.id.tvMHeroDMG)
	TextView tvMHeroDMG;
	@BindView(R.id.imgKill)
	NetImageView imgKill;
	@BindView(R.id.imgAssist)
	NetImageView imgAssist;
	@BindView(R.id.imgHeroDMG)
	NetImageView imgHeroDMG;

	@BindView(R.id.layoutLegendRoleColor)
	LinearLayout layoutLegendRoleColor;
	@BindView(R.id.layoutLegendRole)
	LinearLayout layoutLegendRole;
	@BindView(R.id.layoutLegendRoleValue)
	LinearLayout layoutLegendRoleValue;

	@BindView(R.id.tvAvgKill)
	TextView tvAvgKill;
	@BindView(R.id.tvAvgAssist)
	TextView tvAvgAssist;
	@BindView(R.id.tvAvgDeath)
	TextView tvAvgDeath;
	@BindView(R.id.tvAvgGold)
	TextView tvAvgGold;
	@BindView(R.id.tvAvgDmg)
	TextView tvAvgDmg;
	@BindView(R.id.tvAvgDmgTaken)
	TextView tvAvgDmgTaken;
	@BindView(R.id.viewKill)
	AnalysisDataItemView viewKill;
	@BindView(R.id.viewAssists)
	AnalysisDataItemView viewAssists;
	@BindView(R.id.viewDeaths)
	AnalysisDataItemView viewDeaths;
	@BindView(R.id.viewGold)
	AnalysisDataItemView viewGold;
	@BindView(R.id.viewHeroDMG)
	AnalysisDataItemView viewHeroDMG;
	@BindView(R.id.viewDMGTaken)
	AnalysisDataItemView viewDMGTaken;

	/**
	 * The four sizes below are filled once in a(Bundle). cornerRadius rounds the bar chart's
	 * top-role badge, legendColorSize is the side of each color swatch, topMargin spaces a
	 * hero-type name below its swatch, and legendRowHeight is the height every pie legend row
	 * shares.
	 */
	private int cornerRadius = 0;
	private int legendColorSize = 0;
	private int topMargin = 0;
	private int legendRowHeight = 0;
	@BindView(R.id.barChart)
	BarChart barChart;
	@BindView(R.id.layoutHeroTypes)
	LinearLayout layoutHeroTypes;
	@BindView(R.id.layoutPieChart)
	View layoutPieChart;
	@BindView(R.id.layoutBarChart)
	View layoutBarChart;
	@BindView(R.id.imgNoDataBarChart)
	ImageView imgNoDataBarChart;
	@BindView(R.id.imgNoDataPieChart)
	ImageView imgNoDataPieChart;
	@BindView(R.id.lineChart)
	LineChart lineChart;
	@BindView(R.id.tvDailyHeroName)
	TextView tvDailyHeroName;
	@BindView(R.id.tvMatches)
	TextView tvMatches;
	@BindView(R.id.tvDailyKDA)
	TextView tvDailyKDA;
	@BindView(R.id.tvDailyHeroDMG)
	TextView tvDailyHeroDMG;
	@BindView(R.id.tvTurretDMG)
	TextView tvTurretDMG;
	@BindView(R.id.tvDailyDMGTaken)
	TextView tvDailyDMGTaken;
	@BindView(R.id.imgHero)
	NetImageView imgHero;
	/**
	 * Fixed width of each column added under the bar chart by addHeroTypeItem, one column per bar.
	 */
	private int heroTypeWidth = 0;
	@BindView(R.id.tvDailyHeroTime)
	TextView tvDailyHeroTime;

	@BindView(R.id.tvMatchesLabel)
	TextView tvMatchesLabel;
	@BindView(R.id.tvWinRateLabel)
	TextView tvWinRateLabel;
	@BindView(R.id.imgTrendNoData)
	ImageView imgTrendNoData;
	/**
	 * Null until setHeroIds gets a non-empty list. When filled, position 0 holds the "all heroes"
	 * entry with heroId 0, followed by each hero found in ConfigCache.
	 */
	private List<Hero> heroes;
	// Role table index for each pie slice, in slice order.
	private final List<Integer> pieRoleIndices = new ArrayList<>();
	@BindView(R.id.tvDailyStatsTime)
	TextView tvDailyStatsTime;

	private int textColorGray = 0;

	private SelectionPopup seasonPopup;
	private SelectionPopup modePopup;

	private int textColorMain = 0;
	@BindView(R.id.layoutAVGData)
	View layoutAVGData;
	@BindView(R.id.layoutAvgLabel)
	View layoutAvgLabel;
	/**
	 * Scratch rectangle reused by measureLabel so that measuring a label allocates nothing.
	 */
	private Rect textBounds = new Rect();
	/**
	 * Widest visible average label seen so far. Only measureLabel changes it, and only upward. It
	 * is passed to every AnalysisDataItemView so that all rows line up on one label width.
	 */
	private int maxLabelWidth = 0;

	@BindView(R.id.rgDailyStats)
	RadioGroup rgDailyStats;
	@BindView(R.id.rgTrend)
	RadioGroup rgTrend;
	@BindView(R.id.pieChart)
	PieChart pieChart;
	@BindView(R.id.tvHeroType)
	TextView tvHeroType;
	@BindView(R.id.tvWinRate)
	TextView tvWinRate;
	@BindView(R.id.tvNo1Percent)
	TextView tvNo1Percent;

	/**
	 * Positions last picked in the season and mode pickers. Each is passed back to its picker when
	 * the picker is opened again.
	 */
	public int seasonIndex = 0;
	public int modeIndex = 0;

	/**
	 * Uses String.format with the default locale, so 3.456f gives "3.46" and some locales print a
	 * comma as the decimal separator.
	 */
	private String formatTwoDecimals(float num) {
		return String.format("%.2f", num);
	}

	/**
	 * Appends one row to three parallel columns: a swatch, the role name and its value. The rows
	 * line up because each is legendRowHeight tall, and the swatch gets equal top and bottom
	 * margins of (legendRowHeight - legendColorSize) / 2. For example, a height of 46 and a size
	 * of 20 give margins of 13, and 20 + 13 + 13 = 46.
	 */
	private void addLegendRow(int colorRes, String roleName, String roleValue) {
		View colorView = new View(getContext());
		colorView.setBackgroundColor(
				ContextCompat.getColor(getContext(), colorRes));
		LayoutParams colorViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				legendColorSize);
		colorViewParams.setMargins(0, (legendRowHeight - legendColorSize) / 2, 0,
				(legendRowHeight - legendColorSize) / 2);
		layoutLegendRoleColor.addView(colorView, colorViewParams);

		TextView textRoleName = new TextView(getContext());
		textRoleName.setTextColor(textColorGray);
		textRoleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textRoleName.setText(roleName);
		textRoleName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LayoutParams roleNameParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				legendRowHeight);
		layoutLegendRole.addView(textRoleName, roleNameParams);

		TextView textRoleValue = new TextView(getContext());
		textRoleValue.setTextColor(textColorMain);
		textRoleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textRoleValue.setText(roleValue);
		textRoleValue.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LayoutParams roleValueParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				legendRowHeight);
		layoutLegendRoleValue.addView(textRoleValue, roleValueParams);
	}

	/**
	 * First pass over an average row. When both numbers are exactly zero, the label and the row
	 * are hidden. Otherwise the label is shown and its text width may raise maxLabelWidth. The
	 * data row itself is made visible only later, by showDataItem.
	 */
	private void measureLabel(TextView tvLabel, AnalysisDataItemView dataItem,
			float number1, float number2) {
		if (number1 == 0f && number2 == 0f) {
			tvLabel.setVisibility(View.GONE);
			dataItem.setVisibility(View.GONE);
		} else {
			tvLabel.setVisibility(View.VISIBLE);
			TextPaint paint = tvLabel.getPaint();
			String labelText = tvLabel.getText().toString();
			paint.getTextBounds(labelText, 0, labelText.length(), textBounds);
			int labelWidth = textBounds.width();
			if (labelWidth > maxLabelWidth) {
				maxLabelWidth = labelWidth;
			}
		}
	}

	/**
	 * Second pass over an average row. It must run after every measureLabel call for the set,
	 * because bindData receives maxLabelWidth and would get a narrower width if the passes were
	 * interleaved.
	 */
	private void showDataItem(TextView tvLabel, AnalysisDataItemView dataItem,
			float number1, String str1, float number2, String str2) {
		if (number1 == 0f && number2 == 0f) {
			tvLabel.setVisibility(View.GONE);
			dataItem.setVisibility(View.GONE);
		} else {
			tvLabel.setVisibility(View.VISIBLE);
			dataItem.setVisibility(View.VISIBLE);

			dataItem.bindData(number1, str1, number2, str2, maxLabelWidth);
		}
	}

	/**
	 * The cast truncates toward zero, so 1234.9f becomes "1234" and -0.7f becomes "0".
	 */
	private String toWholeString(float f) {
		return String.valueOf((int) f);
	}

	/**
	 * Picks the main text color by ThemeUtils.isNightMode. It is called again from SkinModeChanged
	 * so that views built later use the new theme.
	 */
	private void initColors() {
		this.textColorGray = ContextCompat.getColor(getContext(), R.color.c_999);
		this.textColorMain = ContextCompat.getColor(getContext(),
				ThemeUtils.isNightMode ? R.color.c_333_white_night : R.color.c_333_white);
	}

	/**
	 * Adds one column under the bar chart: a square swatch offset by legendColorSize, and under it
	 * a single-line name that ends in an ellipsis. A roleNameRes of 0, the value setBarData uses
	 * when its lookup fails, is not passed to setText(int), since that overload would look it up
	 * as a resource; the name is left empty instead.
	 */
	private void addHeroTypeItem(int roleColorRes, int roleNameRes) {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		LayoutParams layoutParams =
				new LayoutParams(heroTypeWidth, LayoutParams.MATCH_PARENT);

		View colorView = new View(getContext());
		colorView.setBackgroundColor(
				ContextCompat.getColor(getContext(), roleColorRes));
		LayoutParams colorParams =
				new LayoutParams(legendColorSize, legendColorSize);
		colorParams.setMargins(0, legendColorSize, 0, 0);
		linearLayout.addView(colorView, colorParams);

		TextView tvName = new TextView(getContext());
		tvName.setTextColor(textColorGray);
		tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		tvName.setSingleLine();
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		if (roleNameRes == 0) {
			tvName.setText(null);
		} else {
			tvName.setText(roleNameRes);
		}

		LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		nameParams.setMargins(0, topMargin, 0, 0);
		linearLayout.addView(tvName, nameParams);

		layoutHeroTypes.addView(linearLayout, layoutParams);
	}

	/**
	 * The argument key has to match the one a(Bundle) reads, or userAccountId stays 0.
	 */
	public static BTabAnalysisFragment newInstance(int userId) {
		Bundle bundleArgs = new Bundle();
		bundleArgs.putInt("intent_param_user_account_id", userId);
		BTabAnalysisFragment fragment = new BTabAnalysisFragment();
		fragment.setArguments(bundleArgs);
		return fragment;
	}

	/**
	 * Only pull-to-refresh is enabled. The spinner is stopped at once, before f.refreshAll()
	 * starts reloading every section.
	 */
	public void initSwipeRefresh() {
		swipeRefreshLayout.setRefreshEnabled(true);// 启用或禁用刷新功能
		swipeRefreshLayout.setLoadMoreEnabled(false);// 启用或禁用加载更多功能
		swipeRefreshLayout.setOnRefreshListener(() -> {
			swipeRefreshLayout.setRefreshing(false);
			f.refreshAll();
		});
	}

	/**
	 * Inflates with attachToRoot set to false, so the container only supplies layout parameters
	 * and the caller attaches the view.
	 */
	@Override
	public View a(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle bundle) {

		View view = layoutInflater.inflate(R.layout.fragment_battle_tab_analysis,
				viewGroup, false);
		LayoutInflater.from(getActivity());
		return view;
	}

	/**
	 * Order matters: userAccountId must be read before it is copied to f.roleId, and that copy
	 * must come before f.refreshAll(). The sizes, colors, listeners and line chart style follow.
	 */
	@Override
	public void a(Bundle savedInstanceState) {

		Bundle bundle = getArguments();

		if (bundle != null) {
			userAccountId = bundle.getInt("intent_param_user_account_id");
		}
		f.roleId = userAccountId;
		initSwipeRefresh();
		f.refreshAll();

		// All four hero icons share one listener. Each icon carries its hero id under the R.id.id0
		// tag, set in showTeamSummary or showBattleDetail.
		imgKill.setOnClickListener(f.onHeroClickListener);
		imgAssist.setOnClickListener(f.onHeroClickListener);
		imgHeroDMG.setOnClickListener(f.onHeroClickListener);
		imgHero.setOnClickListener(f.onHeroClickListener);

		cornerRadius = com.jess.arms.e.a.a(getContext(), 4f);
		topMargin = com.jess.arms.e.a.a(getContext(), 8f);
		legendColorSize = com.jess.arms.e.a.a(getContext(), 10f);
		legendRowHeight = com.jess.arms.e.a.a(getContext(), 23f);
		heroTypeWidth = com.jess.arms.e.a.a(getContext(), 54f);

		initColors();

		// Both radio groups report to the same f::onTabChanged, so that handler receives whichever
		// group changed.
		rgDailyStats.setOnCheckedChangeListener(f::onTabChanged);
		rgTrend.setOnCheckedChangeListener(f::onTabChanged);
		pieChart.setOnChartValueSelectedListener(f.chartListener);

		ChartHelper.styleLineChart(lineChart);
	}

	/**
	 * Puts the highlighted pie slice into the chart's center text. highlight.f() is cast to int
	 * and indexes pieRoleIndices, which setLineData keeps parallel to the slices, to find the role
	 * row. entry.c() is printed with one decimal, so 12.46 becomes "12.5%" on the first line and
	 * the role name goes on the second line.
	 */
	@Override
	public void showChartValue(Entry entry, c.c.a.a.d.c_2 highlight) {
		float value = entry.c();
		int role = pieRoleIndices.get((int) highlight.f());
		// The [role][1] cell of heroTypeColors is a color resource id, resolved with
		// ContextCompat.getColor below.
		int color = GameDataHelper.heroTypeColors[role][1];
		String valueText = String.format("%.1f%%", value);
		String roleText = getString(GameDataHelper.heroTypeNames[role][1]);

		SpannableString valueSpannable = new SpannableString(
				valueText + "\n" + roleText);
		int endIndex = valueSpannable.length();
		// Size 1 keeps the percentage at normal size. It is then made bold and given the main text
		// color. The name after the newline is set at 0.9 size in the role's own color.
		valueSpannable.setSpan(new RelativeSizeSpan(1),
				0, valueText.length(), 0);

		valueSpannable.setSpan(new StyleSpan(Typeface.BOLD),
				0, valueText.length(), 0);
		valueSpannable.setSpan(new ForegroundColorSpan(textColorMain),
				0, valueText.length(), 0);

		valueSpannable.setSpan(new RelativeSizeSpan(0.9f),
				valueText.length() + 1, endIndex, 0);
		valueSpannable.setSpan(new StyleSpan(Typeface.NORMAL),
				valueText.length() + 1, endIndex, 0);
		valueSpannable.setSpan(
				new ForegroundColorSpan(
						ContextCompat.getColor(getContext(), color)),
				valueText.length() + 1, endIndex, 0);

		pieChart.setCenterText(valueSpannable);
		com.vellara.app.App.logEvent("ClientLog", Action.Battle_Analysis_PieChartRole);
	}

	@Override
	public void a(com.jess.arms.b.a.a appComponent) {
		DaggerBTabAnalysisComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.module(this)
				.build()
				.inject(this);
	}

	/**
	 * Binds the four cups and then makes only the MVP cup's value text bold, found through its
	 * tvCupValue child.
	 */
	@Override
	public void showPerformance(ProgressInfo mvpInfo, ProgressInfo winsInfo,
			ProgressInfo matchesInfo, ProgressInfo winRateInfo) {
		cupMVP.bindItem(mvpInfo);
		cupVictory.bindItem(winsInfo);
		cupMatches.bindItem(matchesInfo);
		cupWinRate.bindItem(winRateInfo);

		TextView cupValue = cupMVP.findViewById(R.id.tvCupValue);
		cupValue.setTypeface(cupValue.getTypeface(), Typeface.BOLD);
	}

	/**
	 * Shows the no-data image when either set is null or when neither is valid. When only one set
	 * is valid, both are still shown. Otherwise every row is measured first and then bound. Kills,
	 * assists and deaths show two decimals; gold and damage are truncated to whole numbers.
	 */
	@Override
	public void showHeroAverage(
			BattleHeroStatisticsRsp.HeroAvgStatisticHeroAvgStatistic avgStatistic,
			BattleHeroStatisticsRsp.HeroAvgStatisticHeroAvgStatistic personalStatistic) {
		if (avgStatistic == null || personalStatistic == null
				|| (!avgStatistic.valid && !personalStatistic.valid)) {
			imgNoData.setVisibility(View.VISIBLE);
			layoutAVGData.setVisibility(View.GONE);
		} else {
			imgNoData.setVisibility(View.GONE);
			layoutAVGData.setVisibility(View.VISIBLE);

			measureLabel(tvAvgKill, viewKill,
					avgStatistic.kills, personalStatistic.kills);
			measureLabel(tvAvgAssist, viewAssists,
					avgStatistic.assists, personalStatistic.assists);
			measureLabel(tvAvgDeath, viewDeaths,
					avgStatistic.deaths, personalStatistic.deaths);
			measureLabel(tvAvgGold, viewGold,
					avgStatistic.gold, personalStatistic.gold);
			measureLabel(tvAvgDmg, viewHeroDMG,
					avgStatistic.heroDmg, personalStatistic.heroDmg);
			measureLabel(tvAvgDmgTaken, viewDMGTaken,
					avgStatistic.dmgTaken, personalStatistic.dmgTaken);
			showDataItem(tvAvgKill, viewKill,
					avgStatistic.kills, formatTwoDecimals(avgStatistic.kills),
					personalStatistic.kills, formatTwoDecimals(personalStatistic.kills));
			showDataItem(tvAvgAssist, viewAssists,
					avgStatistic.assists, formatTwoDecimals(avgStatistic.assists),
					personalStatistic.assists, formatTwoDecimals(personalStatistic.assists));
			showDataItem(tvAvgDeath, viewDeaths,
					avgStatistic.deaths, formatTwoDecimals(avgStatistic.deaths),
					personalStatistic.deaths, formatTwoDecimals(personalStatistic.deaths));
			showDataItem(tvAvgGold, viewGold,
					avgStatistic.gold, toWholeString(avgStatistic.gold),
					personalStatistic.gold, toWholeString(personalStatistic.gold));
			showDataItem(tvAvgDmg, viewHeroDMG,
					avgStatistic.heroDmg, toWholeString(avgStatistic.heroDmg),
					personalStatistic.heroDmg, toWholeString(personalStatistic.heroDmg));
			showDataItem(tvAvgDmgTaken, viewDMGTaken,
					avgStatistic.dmgTaken, toWholeString(avgStatistic.dmgTaken),
					personalStatistic.dmgTaken, toWholeString(personalStatistic.dmgTaken));
		}
	}

	/**
	 * Sets the three team-best values and hero icons. Each hero id is stored under the R.id.id0
	 * tag, so the shared hero click listener can tell which hero was tapped.
	 */
	@Override
	public void showTeamSummary(String mKillStr, int mostKillId,
			String mAssistStr, int mostAssistId,
			String mHeroDMGStr, int mostHeroDMGId) {
		tvMKill.setText(mKillStr);
		tvMAssist.setText(mAssistStr);
		tvMHeroDMG.setText(mHeroDMGStr);
		imgKill.setUrl(ConfigCache.getInstance().getHeroIconUrl(mostKillId), 4,
				R.drawable.icon_header_default_rect,
				R.drawable.icon_header_default_rect);
		imgAssist.setUrl(ConfigCache.getInstance().getHeroIconUrl(mostAssistId), 4,
				R.drawable.icon_header_default_rect,
				R.drawable.icon_header_default_rect);
		imgHeroDMG.setUrl(ConfigCache.getInstance().getHeroIconUrl(mostHeroDMGId), 4,
				R.drawable.icon_header_default_rect,
				R.drawable.icon_header_default_rect);

		imgKill.setTag(R.id.id0, mostKillId);
		imgAssist.setTag(R.id.id0, mostAssistId);
		imgHeroDMG.setTag(R.id.id0, mostHeroDMGId);
	}

	/**
	 * The one date fills both the hero time field and the stats time field. The matches and win
	 * rate labels are built as the localized string followed by a colon.
	 */
	@Override
	public void showBattleDetail(String date, String matches, String winRate,
			String kda, String damage, String turretDamage, String heroDamageTaken,
			int heroId) {
		String heroName = ConfigCache.getInstance().getHeroName(heroId);
		String heroIcon = ConfigCache.getInstance().getHeroIconUrl(heroId);
		tvDailyHeroTime.setText(date);
		tvDailyStatsTime.setText(date);
		tvMatchesLabel.setText(String.format("%s:", getString(R.string.STRID_matches2)));
		tvMatches.setText(matches);
		tvDailyHeroName.setText(heroName);
		tvWinRateLabel.setText(String.format("%s:", getString(R.string.STRID_hero_detail_win_rate)));
		tvWinRate.setText(winRate);
		tvDailyKDA.setText(kda);
		tvTurretDMG.setText(turretDamage);
		imgHero.setCircleUrl(heroIcon, R.drawable.icon_header_default2, R.drawable.icon_header_default2);
		imgHero.setTag(R.id.id0, heroId);
		tvDailyHeroDMG.setText(damage);
		tvDailyDMGTaken.setText(heroDamageTaken);
	}

	/**
	 * A null or empty entry list shows the trend no-data image and hides the line chart.
	 */
	@Override
	public void setChartData(List<Entry> entries, List<Long> dates) {
		if (entries == null || entries.isEmpty()) {
			imgTrendNoData.setVisibility(View.VISIBLE);
			lineChart.setVisibility(View.GONE);
		} else {
			imgTrendNoData.setVisibility(View.GONE);
			lineChart.setVisibility(View.VISIBLE);

			// The x formatter casts the axis value to an int index into dates, which is captured
			// from this call. Indexes outside the list give an empty label, so for three dates
			// only 0 to 2 are labelled.
			c.c.a.a.c.e_2 x = new c.c.a.a.c.e_2() {
				@Override
				public String a(float v) {
					int index = (int) v;
					if (index >= 0 && index < dates.size()) {
						return FormatUtils.formatShortDate(dates.get(index));
					}
					return "";
				}
			};

			// The y formatter truncates before adding the sign, so 45.7 becomes "45%".
			c.c.a.a.c.e_2 y = new c.c.a.a.c.e_2() {
				@Override
				public String a(float v) {
					return ((int) v) + "%";
				}
			};

			// A new marker is made on every call and replaces the previous one on the chart.
			TrendMarkerView markerView = new TrendMarkerView(lineChart, getContext(),
					R.layout.layout_analysis_linechart_marker_view);
			lineChart.setMarker(markerView);
			ChartHelper.setLineChartData(lineChart, entries, x, y);
		}
	}

	/**
	 * Builds the role pie chart and its three-column legend from a map of 1-based role keys to
	 * percentages. The chart is restyled on every call, even when there is no data. The legend
	 * columns are cleared before rows are added, so repeated calls do not stack rows.
	 */
	@Override
	public void setLineData(Map<Integer, Float> roleDataMap) {
		ChartHelper.stylePieChart(pieChart);

		if (roleDataMap == null || roleDataMap.size() == 0) {
			layoutPieChart.setVisibility(View.GONE);
			imgNoDataPieChart.setVisibility(View.VISIBLE);
		} else {
			layoutPieChart.setVisibility(View.VISIBLE);
			imgNoDataPieChart.setVisibility(View.GONE);

			layoutLegendRoleColor.removeAllViews();
			layoutLegendRole.removeAllViews();
			layoutLegendRoleValue.removeAllViews();

			List<PieEntry> pieEntries = new ArrayList<>();
			List<Integer> pieColors = new ArrayList<>();
			// Cleared together with the new slice list, so showChartValue never reads role indexes
			// left over from an earlier data set.
			pieRoleIndices.clear();

			// Slice order follows the map's iteration order. A key of 3 reads row 2 of the role
			// tables. When a key has no table row, the name falls back to empty and the color to
			// c_333, and the stack trace is printed instead of the call failing.
			for (Map.Entry<Integer, Float> entry : roleDataMap.entrySet()) {
				int index = entry.getKey() - 1;
				float percent = entry.getValue();
				String roleName = "";
				int roleColorRes = R.color.c_333;

				try {
					roleName = getString(GameDataHelper.heroTypeNames[index][1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					roleColorRes = GameDataHelper.heroTypeColors[index][1];
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Zero percentages are skipped, so the slices, the colors, pieRoleIndices and the
				// legend rows grow together and stay index-aligned.
				if (percent != 0f) {
					pieEntries.add(new PieEntry(percent, roleName));
					pieColors.add(ContextCompat.getColor(getContext(), roleColorRes));
					pieRoleIndices.add(index);

					String percentStr = String.format("%.1f%%", percent);
					addLegendRow(roleColorRes, roleName, percentStr);
				}
			}

			// Both formatter overloads print one decimal; the entry overload formats pieEntry.f()
			// the same way.
			c.c.a.a.c.e_2 y = new c.c.a.a.c.e_2() {
				@Override
				public String a(float v) {
					return String.format("%.1f%%", v);
				}

				@Override
				public String a(float v, PieEntry pieEntry) {
					return a(pieEntry.f());
				}
			};

			ChartHelper.setPieChartData(pieChart, pieEntries, pieColors, y);
		}
	}

	/**
	 * A queueType of 0 shows the localized "all" label; any other value is named by
	 * GameDataHelper. The statistics are then reloaded for the new mode.
	 */
	public void updateGameTypeText() {
		tvGameType.setText(f.queueType == 0 ? getString(
				R.string.STRID_game_type_all) : GameDataHelper
				.getGameTypeName(f.queueType));

		f.loadHeroStatistics();
	}

	/**
	 * Only the first season entry maps to f.season 0; every other index maps to 1. For example,
	 * index 2 sets season 1 while the label still shows the third season name.
	 */
	public void updateSeasonText() {
		tvSeason.setText(getText(GameDataHelper.seasonNames[seasonIndex]));
		f.season = seasonIndex == 0 ? 0 : 1;
		f.loadHeroStatistics();
	}

	/**
	 * Restyles the bar chart and clears the hero-type columns before the empty check, so no stale
	 * columns remain when the no-data image is shown.
	 */
	@Override
	public void setBarData(Map<Integer, Float> data) {
		ChartHelper.styleBarChart(barChart);
		layoutHeroTypes.removeAllViews();

		if (data == null || data.size() == 0) {
			layoutBarChart.setVisibility(View.GONE);
			imgNoDataBarChart.setVisibility(View.VISIBLE);
			layoutHeroTypes.setVisibility(View.GONE);
		} else {
			layoutBarChart.setVisibility(View.VISIBLE);
			imgNoDataBarChart.setVisibility(View.GONE);
			layoutHeroTypes.setVisibility(View.VISIBLE);

			// no1 starts at role 1 and is replaced only when a percentage is strictly higher. For
			// {1:20, 2:50, 3:50}, role 2 wins the tie and the badge shows "50.0%". When every
			// percentage is zero or less, role 1 is kept with "0.0%".
			float no1Percent = 0f;
			int no1 = 1;
			List<BarEntry> barEntries = new ArrayList<>();
			List<Integer> barColors = new ArrayList<>();
			List<Integer> indices = new ArrayList<>();

			for (Map.Entry<Integer, Float> entry : data.entrySet()) {
				// The position is taken before indices grows, so the bars sit at x = 0, 1, 2 in
				// map order. Because position always equals the list size, add(position, …)
				// appends to barColors.
				int position = indices.size();
				int index = entry.getKey();
				float percent = entry.getValue();
				if (percent > no1Percent) {
					no1Percent = percent;
					no1 = entry.getKey();
				}

				int roleNameRes = 0;
				int roleColorRes = R.color.colorPrimary;
				// The color is read before the name. If only the name lookup fails, the role color
				// is kept and the name falls back to 0.
				try {
					roleColorRes = GameDataHelper.heroTypeColors[index - 1][1];
					roleNameRes = GameDataHelper.heroTypeNames[index - 1][1];
				} catch (Exception e) {
					e.printStackTrace();
				}

				barEntries.add(new BarEntry(position, percent));
				barColors.add(position,
						ContextCompat.getColor(getContext(), roleColorRes));
				indices.add(index);
				addHeroTypeItem(roleColorRes, roleNameRes);
			}

			// Maps a bar's x position back to its role key through indices. Any failure falls back
			// to the raw value, such as "3.0".
			c.c.a.a.c.e_2 x = new c.c.a.a.c.e_2() {
				@Override
				public String a(float v) {
					String label;
					try {
						int role = indices.get((int) v) - 1;
						label = getString(GameDataHelper.heroTypeNames[role][1]);
					} catch (Exception e) {
						e.printStackTrace();
						label = String.valueOf(v);
					}
					return label;
				}
			};

			c.c.a.a.c.e_2 y = new c.c.a.a.c.e_2() {
				@Override
				public String a(float v) {
					return String.format("%.1f%%", v);
				}
			};

			ChartHelper.setBarChartData(barChart, barEntries, barColors, x, y);

			int heroType1 = no1 - 1;
			try {
				tvHeroType.setText(GameDataHelper.heroTypeNames[heroType1][1]);
			} catch (Exception e) {
				e.printStackTrace();
				tvHeroType.setText(null);
			}
			tvNo1Percent.setText(String.format("%.1f%%", no1Percent));

			// The radii array takes pairs in the order top-left, top-right, bottom-right,
			// bottom-left, so the badge has square top corners and rounded bottom corners.
			GradientDrawable bgDrawable = new GradientDrawable();
			bgDrawable.setShape(GradientDrawable.RECTANGLE);
			bgDrawable.setCornerRadii(new float[] { 0, 0, 0, 0, cornerRadius,
					cornerRadius, cornerRadius, cornerRadius });
			try {
				bgDrawable.setColor(ContextCompat.getColor(getContext(),
						GameDataHelper.heroTypeColors[heroType1][1]));
			} catch (Exception e) {
				e.printStackTrace();
				bgDrawable.setColor(
						ContextCompat.getColor(getContext(), R.color.colorPrimary));
			}
			tvHeroType.setBackground(bgDrawable);
		}
	}

	/**
	 * A null or empty list leaves heroes as it was. Otherwise the list is rebuilt with the heroId
	 * 0 "all" entry first, and ids missing from ConfigCache are skipped.
	 */
	@Override
	public void setHeroIds(List<Integer> heroIds) {
		if (!(heroIds == null || heroIds.isEmpty())) {
			this.heroes = new ArrayList<>();
			Hero filter = new Hero();
			filter.heroName = getString(R.string.STRID_hero_all);
			filter.heroId = 0;
			this.heroes.add(filter);
			for (Integer heroId : heroIds) {
				Hero hero = ConfigCache.getInstance().getHero(heroId);
				if (hero != null) {
					this.heroes.add(hero);
				}
			}
		}
	}

	/**
	 * Builds one tag view per hero for the picker's flow layout. A tag shows as selected when
	 * f.battleMode equals its heroId, so the "all" entry is selected when battleMode is 0.
	 */
	private class HeroFilterAdapter extends com.example.library.a<Hero> {

		public HeroFilterAdapter(List<Hero> data) {
			super(data);
		}

		@Override
		public View b(int position) {
			ViewGroup tagLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.item_library_filter_hero, null, false);
			Hero hero = a(position);
			TextView tvTag = tagLayout.findViewById(R.id.tvTag);
			tvTag.setText(hero.heroName);
			tagLayout.setSelected(f.battleMode == hero.heroId);
			return tagLayout;
		}
	}

	/**
	 * Any open hero dialog is dismissed first, so only one exists at a time. tvHero stays selected
	 * while the dialog is open, and the dismiss listener clears that state.
	 */
	public void showHeroPicker() {
		if (heroPopup != null && heroPopup.isShowing()) {
			heroPopup.dismiss();
		}
		if (heroes == null || heroes.isEmpty()) {
			showEmptyHeroPicker();
		} else {
			tvHero.setSelected(true);
			ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(R.layout.bottom_dialog_battle_analysis_hero, null, false);
			heroPopup = new BottomDialog(getContext(), layout, true);

			AutoFlowLayout autoFlowLayout = layout.findViewById(R.id.tagHeroList);
			autoFlowLayout.setAdapter(new HeroFilterAdapter(heroes));
			autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.c_2() {
				@Override
				public void a(int position, View child) {
					Hero hero = heroes.get(position);
					// Picking the hero that is already active only closes the dialog. A different
					// hero updates the label and f.battleMode and then reloads the statistics.
					if (hero.heroId != f.battleMode) {
						tvHero.setText(hero.heroName);
						tvHero.setSelected(false);
						f.battleMode = hero.heroId;
						f.loadHeroStatistics();
					}
					heroPopup.dismiss();
				}
			});

			heroPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					tvHero.setSelected(false);
				}
			});
			heroPopup.show();
		}
	}

	/**
	 * Shows the empty-state dialog, with the same single-dialog rule and the same selected-state
	 * handling as the hero list.
	 */
	public void showEmptyHeroPicker() {
		if (heroPopup != null && heroPopup.isShowing()) {
			heroPopup.dismiss();
		}
		tvHero.setSelected(true);
		ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(R.layout.bottom_dialog_battle_analysis_hero_empty, null, false);
		heroPopup = new BottomDialog(getContext(), layout, true);
		heroPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				tvHero.setSelected(false);
			}
		});
		heroPopup.show();
	}

	/**
	 * Each tap logs its own analytics action before opening the matching picker.
	 */
	@OnClick({R.id.tvGameType, R.id.tvHero, R.id.tvSeason})
	public void onClicked(View view) {
		switch (view.getId()) {
			case R.id.tvGameType:
				com.vellara.app.App.logEvent("ClientLog", Action.Battle_Analysis_Mode);
				showGameTypePicker();
				break;
			case R.id.tvHero:
				com.vellara.app.App.logEvent("ClientLog", Action.Battle_Analysis_Hero);
				showHeroPicker();
				break;
			case R.id.tvSeason:
				com.vellara.app.App.logEvent("ClientLog", Action.Battle_Analysis_Season);
				showSeasonPicker();
				break;
		}
	}

	/**
	 * A new popup is built on every open from seasonNames and the current seasonIndex. A selection
	 * stores the index and then runs updateSeasonText, which reloads the data.
	 */
	public void showSeasonPicker() {
		seasonPopup = new SelectionPopup(getActivity(), new SelectionPopup.ItemSelectListener() {
			@Override
			public void onItemSelected(int index) {
				seasonIndex = index;
				updateSeasonText();
			}
		}, GameDataHelper.seasonNames, seasonIndex);
		com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
		builder.c(false);
		builder.a(seasonPopup);
		seasonPopup.s();
	}

	public void showGameTypePicker() {
		modePopup = new SelectionPopup(getActivity(), new SelectionPopup.ItemSelectListener() {
			@Override
			public void onItemSelected(int index) {
				// Picker positions map to queue types this way: 0 to 0, 1 to 2, 2 to 1 and 3 to 4.
				// Any other index leaves f.queueType unchanged but still updates the text and
				// reloads.
				modeIndex = index;
				// maps the picker position to the presenter's queue type
				switch (modeIndex) {
					case 0: {
						f.queueType = 0;
					}
					break;
					case 1: {
						f.queueType = 2;
					}
					break;
					case 2: {
						f.queueType = 1;
					}
					break;
					case 3: {
						f.queueType = 4;
					}
					break;
				}
				updateGameTypeText();
			}
		}, GameDataHelper.gameTypeNames, modeIndex);
		com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
		builder.c(false);
		builder.a(modePopup);
		modePopup.s();
	}

	/**
	 * The hero dialog is dismissed before super.onDestroy() so that it does not outlive the
	 * fragment.
	 */
	@Override
	public void onDestroy() {
		if (heroPopup != null && heroPopup.isShowing()) {
			heroPopup.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Acts only on event code 8. It restyles the bar chart, reloads the colors and clears the pie
	 * center text, which holds colors from the earlier theme. It then reloads all data when f is
	 * set.
	 */
	@Subscriber
	public void SkinModeChanged(PayloadEvent data) {
		if (data.code == 8) {
			ChartHelper.styleBarChart(barChart);
			initColors();
			pieChart.setCenterText(null);
			if (f != null) {
				f.refreshAll();
			}
		}
	}
}
