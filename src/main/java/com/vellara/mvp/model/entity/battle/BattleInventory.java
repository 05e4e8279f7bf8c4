/*
 * Gson-mapped collection of owned heroes and skins, both held as FavoriteHero lists, with owned
 * counts and a show flag. Each getter returns the parsed list, or a new empty one when its key was
 * absent, so items added to that fallback are not stored. The owned counts are separate fields and
 * are not derived from the list sizes.
 */
package com.vellara.mvp.model.entity.battle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BattleInventory implements Serializable {
    @SerializedName("show_inventory")
    public boolean showInventory;

    @SerializedName("heroes")
    public ArrayList<FavoriteHero> heros;
    @SerializedName("skins")
    public ArrayList<FavoriteHero> skins;

    @SerializedName("owner_hero_num")
    public int ownerHeroNum;
    @SerializedName("owner_skin_num")
    public int ownerSkinNum;

    public ArrayList<FavoriteHero> getAllHeros() {
        if (heros != null) {
            return heros;
        } else {
            return new ArrayList<FavoriteHero>();
        }
    }

    public ArrayList<FavoriteHero> getAllSkins() {
        if (skins != null) {
            return skins;
        } else {
            return new ArrayList<FavoriteHero>();
        }
    }
}
