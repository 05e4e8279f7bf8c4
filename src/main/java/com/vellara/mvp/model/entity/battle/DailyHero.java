/*
 * One hero's daily summary: games played, victories, a win rate and a nested AveragePerGame block.
 * games and victory bind by field name, while hero_id, win_rate and average_per_game use
 * @SerializedName. All numbers are boxed Integers, so an absent key leaves null and the getter
 * returns it unchanged. winRate is taken as sent, not computed from victory and games.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyHero implements Serializable {

    /**
     * average_per_game
     */
    @SerializedName("average_per_game")
    private AveragePerGame averagePerGame;

    /**
     * games : 游戏场次
     */
    private Integer games;

    /**
     * hero_id : 英雄ID
     */
    @SerializedName("hero_id")
    private Integer heroId;

    /**
     * victory : 胜利场次
     */
    private Integer victory;

    /**
     * win_rate : 胜率
     */
    @SerializedName("win_rate")
    private Integer winRate;

    public final AveragePerGame getAveragePerGame() {
        return averagePerGame;
    }

    public final Integer getGames() {
        return games;
    }

    public final Integer getHeroId() {
        return heroId;
    }

    public final Integer getVictory() {
        return victory;
    }

    public final Integer getWinRate() {
        return winRate;
    }

    public final void setAveragePerGame(final AveragePerGame averagePerGame) {
        this.averagePerGame = averagePerGame;
    }

    public final void setGames(final Integer games) {
        this.games = games;
    }

    public final void setHeroId(final Integer heroId) {
        this.heroId = heroId;
    }

    public final void setVictory(final Integer victory) {
        this.victory = victory;
    }

    public final void setWinRate(final Integer winRate) {
        this.winRate = winRate;
    }
}
