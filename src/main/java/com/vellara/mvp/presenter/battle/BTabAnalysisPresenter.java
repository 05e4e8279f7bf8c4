/*
 * Presenter for the battle analysis tab: it fetches hero statistics and performance data for
 * roleId and pushes them into the view. The performance response is cached in performanceData. The
 * two radio groups only flip showToday or showSevenDays and re-run bindDailyData or
 * bindWinRateTrend from that cache, without a new request. Both loads are skipped when roleId is
 * the current account but the account has no credentials. refreshAll, triggered directly or by a
 * ProgressEvent with progress 2, reloads both.
 */
package com.vellara.mvp.presenter.battle;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;

import app.mvp.contract.battle.BattleStatsModel;
import app.mvp.contract.battle.BattleStatsView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.t.ProgressInfo;
import com.vellara.mvp.model.entity.battle.AveragePerGame;
import com.vellara.mvp.model.entity.battle.BattlePerformanceData;
import com.vellara.mvp.model.entity.battle.DailyHero;
import com.vellara.mvp.model.entity.battle.DailyHighLight;
import com.vellara.mvp.model.entity.battle.DailyHighLightItem;
import com.vellara.mvp.model.entity.battle.DailyStats;
import com.vellara.mvp.model.entity.battle.TrendItem;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class BTabAnalysisPresenter extends BasePresenter<BattleStatsModel, BattleStatsView> {

    public BTabAnalysisPresenter(BattleStatsModel model, BattleStatsView rootVoiew) {
        super(model, rootVoiew);
    }

    /**
     * Filters sent with the hero-statistics request, in the order roleId, season, queueType,
     * battleMode. roleId is also used for the performance request and for the account check, so
     * callers set these before loading.
     */
    public int roleId = 0;
    public int battleMode = 0;
    public int season = 0;
    public int queueType = 0;

    /**
     * Reacts only to the four hero image ids. The hero id comes from the view tag under R.id.id0;
     * a missing tag or id 0 does nothing. The (int) cast unboxes an Integer, so a tag of any other
     * type throws ClassCastException.
     */
    public View.OnClickListener onHeroClickListener = view -> {
        int imgId = view.getId();
        if (imgId == R.id.imgKill || imgId == R.id.imgAssist || imgId == R.id.imgHeroDMG || imgId == R.id.imgHero) {
            Object o = view.getTag(R.id.id0);
            if (o == null) return;
            int heroId = (int) o;
            if (heroId == 0) return;
            HeroDetailActivity.start(mRootView.getActivity(), heroId);
        }
    };

    /**
     * Last performance payload. It is null before the first response and after a failed one, and
     * both bind methods read it so tab switches can redraw without refetching.
     */
    private BattlePerformanceData performanceData;
    /**
     * Both flags default to true, so the first bind shows today's stats and the seven-day trend.
     */
    private boolean showToday = true;
    private boolean showSevenDays = true;

    private void bindDailyData() {
        Resources resources = mRootView.getActivity().getResources();

        // Unlike the other three items, MVP uses a grey drawable for hasProgress and a coloured
        // one for total. A null percent is what the view gets when no value is available.
        ProgressInfo mvp = new ProgressInfo();
        mvp.hasProgress = R.drawable.icon_battle_analysis_mvp_grey;
        mvp.total = R.drawable.icon_battle_analysis_mvp;
        mvp.title = resources.getString(R.string.STRID_mvp);
        mvp.percent = null;

        ProgressInfo victory = new ProgressInfo();
        victory.total = R.drawable.icon_battle_analysis_victory;
        victory.hasProgress = R.drawable.icon_battle_analysis_victory;
        victory.title = resources.getString(R.string.STRID_victory);
        victory.percent = null;

        ProgressInfo matches = new ProgressInfo();
        matches.total = R.drawable.icon_battle_matches;
        matches.hasProgress = R.drawable.icon_battle_matches;
        matches.title = resources.getString(R.string.STRID_matches);
        matches.percent = null;

        ProgressInfo winRate = new ProgressInfo();
        winRate.total = R.drawable.icon_battle_win_rate;
        winRate.hasProgress = R.drawable.icon_battle_win_rate;
        winRate.title = resources.getString(R.string.STRID_win_rate);
        winRate.percent = null;

        // Defaults that reach the view unchanged when performanceData or any sub-object is
        // missing: null strings, hero id 0 and KDA "0/0/0".
        String mostKill = null;
        String mostAssist = null;
        String mostHeroDMG = null;
        int mostKillHeroId = 0;
        int mostAssistHeroId = 0;
        int mostHeroDMGHeroId = 0;
        String mostKDA = "0/0/0";
        String date = null;
        String games = null;
        String winRateStr = null;
        String heroDMG = null;
        String turretDMG = null;
        String dmgTaken = null;
        int heroId = 0;

        if (performanceData != null) {
            DailyHighLight highLight = null;
            DailyStats dailyStats = null;
            DailyHero hero = null;
            // The "Yes"-suffixed getters supply the set shown when the Today radio button is not
            // selected.
            if (showToday) {
                highLight = performanceData.getDailyHighLight();
                dailyStats = performanceData.getDailyStats();
                hero = performanceData.getDailyHero();
            } else {
                highLight = performanceData.getDailyHighLightYes();
                dailyStats = performanceData.getDailyStatsYes();
                hero = performanceData.getDailyHeroYes();
            }
            if (highLight != null) {
                DailyHighLightItem mvpItem = highLight.getMvp();
                if (mvpItem != null) {
                    mvp.percent = mvpItem.getValue() != null ? mvpItem.getValue().toString() : null;
                }
                DailyHighLightItem killItem = highLight.getMostKill();
                if (killItem != null) {
                    mostKill = killItem.getValue() != null ? killItem.getValue().toString() : null;
                    // A null hero id becomes 0, which onHeroClickListener treats as "no hero" when
                    // the image is tapped.
                    mostKillHeroId = killItem.getHeroId() != null ? killItem.getHeroId() : 0;
                }
                DailyHighLightItem assistItem = highLight.getMostAssault();
                if (assistItem != null) {
                    mostAssist = assistItem.getValue() != null ? assistItem.getValue().toString() : null;
                    mostAssistHeroId = assistItem.getHeroId() != null ? assistItem.getHeroId() : 0;
                }
                DailyHighLightItem heroDMGItem = highLight.getMostDmg();
                if (heroDMGItem != null) {
                    mostHeroDMG = heroDMGItem.getValue() != null ? heroDMGItem.getValue().toString() : null;
                    mostHeroDMGHeroId = heroDMGItem.getHeroId() != null ? heroDMGItem.getHeroId() : 0;
                }
            }
            if (dailyStats != null) {
                victory.percent = dailyStats.getVictory() != null ? dailyStats.getVictory().toString() : null;
                matches.percent = dailyStats.getMatches() != null ? dailyStats.getMatches().toString() : null;
                // A percent sign is appended to the raw value, e.g. 52.5 becomes "52.5%".
                winRate.percent = dailyStats.getWinRate() != null ? String.format("%s%%", dailyStats.getWinRate().toString()) : null;
                // The date is the short-formatted date, a space, then the server-time label
                // string.
                date = FormatUtils.formatShortDate(dailyStats.getDate()) + " " + mRootView.getActivity().getString(R.string.STRID_server_time);
            }
            if (hero != null) {
                games = hero.getGames() != null ? hero.getGames().toString() : null;
                winRateStr = hero.getWinRate() != null ? String.format("%s%%", hero.getWinRate().toString()) : null;
                heroId = hero.getHeroId() != null ? hero.getHeroId() : 0;
                AveragePerGame avgGame = hero.getAveragePerGame();
                if (avgGame != null) {
                    // Each average is shown with one decimal, and null or zero shows as "0". For
                    // example kill 3.46, death 0 and assist 2 give "3.5/0/2.0". String.format here
                    // uses the default locale.
                    String kill = avgGame.getKill() != null && avgGame.getKill() != 0 ? String.format("%.1f", avgGame.getKill()) : "0";
                    String death = avgGame.getDeath() != null && avgGame.getDeath() != 0 ? String.format("%.1f", avgGame.getDeath()) : "0";
                    String assist = avgGame.getAssist() != null && avgGame.getAssist() != 0 ? String.format("%.1f", avgGame.getAssist()) : "0";
                    mostKDA = String.format("%s/%s/%s", kill, death, assist);
                    // Damage figures are rounded to whole numbers, e.g. 1234.5 becomes "1235".
                    heroDMG = avgGame.getHeroDmg() != null ? String.valueOf(Math.round(avgGame.getHeroDmg())) : null;
                    turretDMG = avgGame.getTurretDmg() != null ? String.valueOf(Math.round(avgGame.getTurretDmg())) : null;
                    dmgTaken = avgGame.getDmgTaken() != null ? String.valueOf(Math.round(avgGame.getDmgTaken())) : null;
                }
            }
        }
        // The three view calls run even with no data, so an empty or failed load resets every
        // section to its defaults.
        mRootView.showPerformance(mvp, victory, matches, winRate);
        mRootView.showTeamSummary(mostKill, mostKillHeroId, mostAssist, mostAssistHeroId, mostHeroDMG, mostHeroDMGHeroId);
        mRootView.showBattleDetail(date, games, winRateStr, mostKDA, heroDMG, turretDMG, dmgTaken, heroId);
    }

    private void bindWinRateTrend() {
        // A missing payload or trend clears the chart with (null, null).
        if (performanceData == null || performanceData.getWinRateTrend() == null) {
            mRootView.setChartData(null, null);
            return;
        }
        List<TrendItem> sd = performanceData.getWinRateTrend().getSevenDay();
        List<TrendItem> td = performanceData.getWinRateTrend().getThirtyDay();

        ArrayList<Entry> data = new ArrayList<>();
        List<TrendItem> trends = new ArrayList<>();

        // Only the selected range is checked. An empty seven-day list clears the chart even when
        // thirty-day data exists.
        if (showSevenDays) {
            if (sd == null || sd.isEmpty()) {
                mRootView.setChartData(null, null);
                return;
            }
            trends.addAll(sd);
        } else {
            if (td == null || td.isEmpty()) {
                mRootView.setChartData(null, null);
                return;
            }
            trends.addAll(td);
        }
        // Entry x is the list index and y is the win rate, with the TrendItem attached as data.
        // The dates list runs in parallel, so dates.get(i) belongs to x = i; three items give x
        // values 0, 1 and 2.
        List<Long> dates = new LinkedList<>();
        for (int i = 0; i < trends.size(); i++) {
            TrendItem item = trends.get(i);
            data.add(new Entry(i, item.getWinRate(), item));
            dates.add(item.getDate());
        }
        mRootView.setChartData(data, dates);
    }

    /**
     * Only rgDailyStats and rgTrend are handled; any other group id is ignored. Both branches
     * redraw from the cache and make no request.
     */
    public void onTabChanged(RadioGroup radioGroup, int radioId) {
        int rgId = radioGroup.getId();
        if (rgId == R.id.rgDailyStats) {
            //数据统计
            showToday = radioId == R.id.rbToday;
            bindDailyData();
        } else if (rgId == R.id.rgTrend) {
            //胜率趋势线
            showSevenDays = radioId == R.id.rbWeek;
            bindWinRateTrend();
        }
    }

    public void loadHeroStatistics() {
        if (Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId) && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getRoleBattleStatic",
                mModel.fetchHeroStatistics(roleId, season, queueType, battleMode),
                response -> {
                    // On success the four datasets go to the view. On failure all four are cleared
                    // and the message is passed on with "ClientError" and 7.
                    if (response.isSuccess()) {
                        BattleHeroStatisticsRsp.BattleHeroStatisticsData data = response.getData();
                        mRootView.showHeroAverage(data.serverAvg, data.personalAvg);
                        mRootView.setLineData(data.roleReference);
                        mRootView.setBarData(data.roleWinRate);
                        mRootView.setHeroIds(data.heroList);
                    } else {
                        mRootView.showHeroAverage(null, null);
                        mRootView.setLineData(null);
                        mRootView.setBarData(null);
                        mRootView.setHeroIds(null);
                        d_2.f().a(new c_2("ClientError", 7, response.getMsg()));
                    }
                }, null);
    }

    @SuppressLint("DefaultLocale")
    public void loadPerformance() {
        if (Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId) && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("performance",
                mModel.fetchPerformance(roleId),
                response -> {
                    // A failed response nulls the cache so both binds clear the view. The error
                    // callback only prints the stack trace and leaves the cache and the view as
                    // they were.
                    performanceData = response.isSuccess() ? response.getData() : null;
                    bindDailyData();
                    bindWinRateTrend();
                },
                Throwable::printStackTrace);
    }

    /**
     * The two requests are independent, and their responses may arrive in either order.
     */
    public void refreshAll() {
        loadHeroStatistics();
        loadPerformance();
    }

    @Subscriber
    public void onRoleChanged(ProgressEvent e) {
        // Only progress value 2 triggers a reload.
        if (e.progress == 2) {
            refreshAll();
        }
    }

    /**
     * Forwards a selected chart entry to the view. Deselection is ignored.
     */
    public OnChartValueSelectedListener chartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            mRootView.showChartValue(e, h);
        }

        @Override
        public void onNothingSelected() {
        }
    };
}
