/*
 * Gson root pairing per-mode battle statistics under battles with favorite-hero data under heroes.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BattleStaticsRoot implements Serializable {
    @SerializedName("battles")
    public BattleStaticsZone bsZone;
    @SerializedName("heroes")
    public FavoriteHeroZone fhZone;
}
