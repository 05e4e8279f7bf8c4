/*
 * Holds the full result of one battle: its duration, id and winning camp, plus per-camp totals as
 * EsportsBattleCamp and per-hero lines as EsportsBattleHero. Gson fills it through
 * EsportsBattleDetailData, and the class only stores and returns what was parsed.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class EsportsRoundDetail implements Serializable {
    /**
     * An Integer read as given from battle_duration; unlike the timestamp getters elsewhere, no
     * scaling is applied.
     */
    @SerializedName("battle_duration")
    private Integer battleDuration;
    @SerializedName("battle_id")
    private String battleId;
    /**
     * Both lists keep JSON order and are null, not empty, when their keys are missing.
     */
    @SerializedName("camp_list")
    private List<EsportsBattleCamp> campList;
    @SerializedName("hero_list")
    private List<EsportsBattleHero> heroList;
    @SerializedName("win_camp")
    private Integer winCamp;

    public final Integer getBattleDuration() {
        return battleDuration;
    }

    public final String getBattleId() {
        return battleId;
    }

    public final List<EsportsBattleCamp> getCampList() {
        return campList;
    }

    public final List<EsportsBattleHero> getHeroList() {
        return heroList;
    }

    public final Integer getWinCamp() {
        return winCamp;
    }

    public final void setBattleDuration(Integer battleDuration) {
        this.battleDuration = battleDuration;
    }

    public final void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public final void setCampList(List<EsportsBattleCamp> campList) {
        this.campList = campList;
    }

    public final void setHeroList(List<EsportsBattleHero> heroList) {
        this.heroList = heroList;
    }

    public final void setWinCamp(Integer winCamp) {
        this.winCamp = winCamp;
    }
}
