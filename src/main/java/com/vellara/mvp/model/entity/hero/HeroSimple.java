/*
 * Gson-mapped hero summary with a name, images, and win and total battle counts. getWinRate and
 * showWinRate pass the two counts to GameDataHelper, and showHeroTypes looks up the hero ID in
 * ConfigCache.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class HeroSimple implements Serializable {
    @SerializedName("hero_id")
    public int heroID;                      //英雄ID

    @SerializedName("name")
    public String heroName;                 //英雄名

    @SerializedName("picture")
    public String heroPicture;              //英雄图片

    @SerializedName("head")
    public String heroHeader;               //英雄头像

    @SerializedName("win_cnt")
    public int heroBattleWinCount;          //英雄胜利局数

    @SerializedName("total_cnt")
    public int heroBattleCount;             //英雄总场数

    public float getWinRate() {
        return GameDataHelper.getRatio(heroBattleWinCount, heroBattleCount);
    }

    public String showWinRate() {
        return GameDataHelper.getPercentText(heroBattleWinCount, heroBattleCount);
    }

    public String showHeroTypes() {
        // Uses the fully qualified config Hero class, a type separate from the entity classes in
        // this package.
        com.vellara.mvp.model.entity.config.Hero hero = ConfigCache.getInstance().getHero(heroID);
        // Falls back to an empty string when ConfigCache has no entry for heroID.
        return hero != null ? hero.getHeroTypes() : "";
    }
}
