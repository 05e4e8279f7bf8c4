/*
 * View contract for a battle statistics screen that callers fill piece by piece. It takes chart
 * entries with game counts, bar and line data as maps from int keys to floats, and four
 * performance progress values. It also takes a hero average beside a comparison average, team and
 * per-match summary texts with colors, and a list of hero ids.
 */
package app.mvp.contract.battle;

import android.app.Activity;

import com.github.mikephil.charting.data.Entry;
import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.bean.t.ProgressInfo;
import com.vellara.mvp.model.entity.responses.BattleHeroStatisticsRsp;

import java.util.List;
import java.util.Map;

/*
战绩统计界面  View层
*/
public interface BattleStatsView extends IView {
    Activity getActivity();
    //设置图表数据, 分为得分 和 使用次数
    void setChartData(List<Entry> scoreEntries, List<Long> gameCounts);
    //根据数值大小转换 值和颜色
    void showChartValue(Entry e, c.c.a.a.d.c_2 formatter);
    /**
     * Each of the four ProgressInfo arguments feeds the one performance indicator named by its
     * parameter.
     */
    void showPerformance(ProgressInfo pentaKillProgress, ProgressInfo winAndKillProgress, ProgressInfo killRollProgress, ProgressInfo highRevengeRollProgress);
    //显示英雄统计, 根据用户选择的玩法模式和地图显示战绩
    void showHeroAverage(BattleHeroStatisticsRsp.HeroAvgStatisticHeroAvgStatistic mHeroAvgStatistic, BattleHeroStatisticsRsp.HeroAvgStatisticHeroAvgStatistic mHeroVsAvgStatistic);
    //总览页面需要显示的总占比数据
    void showTeamSummary(String redPercent, int redColor, String bluePercent, int blueColor, String redWinPercent, int kill);
    //总览页面需要显示的每场比赛占比
    void showBattleDetail(String winCount, String winColor, String maxTime, String totalTime, String top1, String top2, String top3, int count2);
    //設置歷史記錄
    void setBarData(Map<Integer, Float> histories);
    //設置成就
    void setLineData(Map<Integer, Float> icons);
    //根据用户选择的玩法模式和地图显示英雄信息
    void setHeroIds(List<Integer> mModuleList);
}
