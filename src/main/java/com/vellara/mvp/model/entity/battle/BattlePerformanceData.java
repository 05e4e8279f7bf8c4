/*
 * Root payload of the performance response. Each daily section is paired with a yesterday
 * counterpart read from the same key plus a _yes suffix: hero stats as DailyHero, highlights as
 * DailyHighLight and totals as DailyStats. A WinRateTrend is parsed alongside them. Gson fills the
 * private fields through their @SerializedName keys, and the getters and setters only read and
 * assign. Any section missing from the JSON stays null, so callers must check each getter before
 * reading into it.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BattlePerformanceData implements Serializable {

    /**
     * daily_hero --> today
     */
    @SerializedName("daily_hero")
    private DailyHero dailyHero;
    /**
     * daily_hero -->yesterday
     */
    @SerializedName("daily_hero_yes")
    private DailyHero dailyHeroYes;
    /**
     * daily_high_light --> today
     */
    @SerializedName("daily_high_light")
    private DailyHighLight dailyHighLight;
    /**
     * daily_high_light -->yesterday
     */
    @SerializedName("daily_high_light_yes")
    private DailyHighLight dailyHighLightYes;
    /**
     * daily_stats --> today
     */
    @SerializedName("daily_stats")
    private DailyStats dailyStats;
    /**
     * daily_stats --> yesterday
     */
    @SerializedName("daily_stats_yes")
    private DailyStats dailyStatsYes;
    /**
     *   上周  MOBA 游戏胜率 趋势
     */
    @SerializedName("win_rate_trend")
    private WinRateTrend winRateTrend;

    /**
     * Today and yesterday sections are parsed separately; nothing here derives one from the other
     * or checks that both are present.
     */
    public final DailyHero getDailyHero() {
        return dailyHero;
    }

    public final DailyHero getDailyHeroYes() {
        return dailyHeroYes;
    }

    public final DailyHighLight getDailyHighLight() {
        return dailyHighLight;
    }

    public final DailyHighLight getDailyHighLightYes() {
        return dailyHighLightYes;
    }

    public final DailyStats getDailyStats() {
        return dailyStats;
    }

    public final DailyStats getDailyStatsYes() {
        return dailyStatsYes;
    }

    public final WinRateTrend getWinRateTrend() {
        return winRateTrend;
    }

    /**
     * Each setter replaces a whole section, null included, and leaves its paired day untouched.
     */
    public final void setDailyHero(final DailyHero dailyHero) {
        this.dailyHero = dailyHero;
    }

    public final void setDailyHeroYes(final DailyHero dailyHeroYes) {
        this.dailyHeroYes = dailyHeroYes;
    }

    public final void setDailyHighLight(final DailyHighLight dailyHighLight) {
        this.dailyHighLight = dailyHighLight;
    }

    public final void setDailyHighLightYes(final DailyHighLight dailyHighLightYes) {
        this.dailyHighLightYes = dailyHighLightYes;
    }

    public final void setDailyStats(final DailyStats dailyStats) {
        this.dailyStats = dailyStats;
    }

    public final void setDailyStatsYes(final DailyStats dailyStatsYes) {
        this.dailyStatsYes = dailyStatsYes;
    }

    public final void setWinRateTrend(final WinRateTrend winRateTrend) {
        this.winRateTrend = winRateTrend;
    }
}
