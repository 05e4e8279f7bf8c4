/*
 * One day's match totals: matches, victories, defeats, a daily win rate, a weekly win rate and the
 * date. Gson binds most fields by name and the two rates through @SerializedName. All fields are
 * boxed, so absent keys read back as null.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyStats implements Serializable {

    /**
     * date : 日期
     */
    private Long date;

    /**
     * defeat : 失败场次
     */
    private Integer defeat;

    /**
     * matches : 一共游戏局数
     */
    private Integer matches;

    /**
     * victory : 胜利场次
     */
    private Integer victory;

    /**
     * weekly_win_rate : 周胜率
     */
    @SerializedName("weekly_win_rate")
    private Integer weeklyWinRate;

    /**
     * win_rate : 平均胜率
     */
    @SerializedName("win_rate")
    private Integer winRate;

    /**
     * date is stored in seconds and returned in milliseconds, e.g. 1600000000 gives 1600000000000,
     * and null stays null. setDate expects seconds, so feeding getDate back into it multiplies
     * again.
     */
    public final Long getDate() {
        return date != null ? date * 1000 : null;
    }

    /**
     * defeat, victory and matches are independent fields; nothing checks that victory plus defeat
     * equals matches.
     */
    public final Integer getDefeat() {
        return defeat;
    }

    public final Integer getMatches() {
        return matches;
    }

    public final Integer getVictory() {
        return victory;
    }

    public final Integer getWeeklyWinRate() {
        return weeklyWinRate;
    }

    public final Integer getWinRate() {
        return winRate;
    }

    public final void setDate(final Long date) {
        this.date = date;
    }

    public final void setDefeat(final Integer defeat) {
        this.defeat = defeat;
    }

    public final void setMatches(final Integer matches) {
        this.matches = matches;
    }

    public final void setVictory(final Integer victory) {
        this.victory = victory;
    }

    public final void setWeeklyWinRate(final Integer weeklyWinRate) {
        this.weeklyWinRate = weeklyWinRate;
    }

    public final void setWinRate(final Integer winRate) {
        this.winRate = winRate;
    }
}
