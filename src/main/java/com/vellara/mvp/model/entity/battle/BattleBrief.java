/*
 * Summary of a player's battle record parsed by Gson, with helpers that turn raw ids and counts
 * into display values. getMainHeros resolves hero ids through the shared ConfigCache instance,
 * getMainRoleStr turns role type ids into names through GameDataHelper, and getWinRate hands wins
 * and total games to GameDataHelper for the percentage text. Absent data falls back to an empty
 * list or to the "--" placeholder.
 */
package com.vellara.mvp.model.entity.battle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mvp.model.entity.config.Hero;
import com.qiniu.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BattleBrief implements Serializable {
    @SerializedName("show_myth_point")
    public boolean isShowPoint;
    @SerializedName("total_num")
    public int briefTotalNum;
    @SerializedName("win_num")
    public int briefWinNum;
    @SerializedName("child_rank")
    public String briefChildRank;
    @SerializedName("rank")
    public int briefRankLevel;
    @SerializedName("mvp_num")
    public int briefMvpNum;
    @SerializedName("favorite_hero")
    public int[] mainHeros;
    @SerializedName("hero_reference")
    public int[] mainRoles;

    public ArrayList<Hero> getMainHeros() {
        ArrayList<Hero> heros = new ArrayList<>();
        if (mainHeros != null) {
            // Stops after the first three ids: five ids resolve only indexes 0 to 2, and one id
            // yields a one-element list.
            for (int i = 0; i < Math.min(mainHeros.length, 3); i ++){
                heros.add(ConfigCache.getInstance().getHero(mainHeros[i]));
            }
        }
        return heros;
    }

    public String getMainRoleStr() {
        String show = "--";
        if (mainRoles != null && mainRoles.length > 0) {
            // Two or more roles show only the first two joined by " / ", so ids [a, b, c] become
            // "A / B" and the third is dropped; exactly one role shows its name alone.
            if (mainRoles.length >= 2) {
                show = StringUtils.join(new String[]
                        {
                                GameDataHelper.getHeroTypeName(mainRoles[0])
                                , GameDataHelper.getHeroTypeName(mainRoles[1])},
                        " / ");
            } else {
                show = GameDataHelper.getHeroTypeName(mainRoles[0]);
            }
        }
        return show;
    }

    public String getRankLevel() {
        // A null or empty child rank shows "--" instead.
        return TextUtils.isEmpty(briefChildRank) ? "--" : briefChildRank;
    }

    public String getWinRate() {
        return GameDataHelper.getPercentText(briefWinNum, briefTotalNum);
    }
}
