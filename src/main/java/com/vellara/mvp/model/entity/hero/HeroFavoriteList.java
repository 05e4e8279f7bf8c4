/*
 * Gson-mapped list of HeroFavorite under "heroes". When the key was absent, getHeros returns a new
 * empty list that is not stored.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroFavoriteList implements Serializable {
    @SerializedName("heroes")
    public ArrayList<HeroFavorite> heros;            //英雄数组

    public ArrayList getHeros() {
        return heros != null ? heros : new ArrayList<>();
    }
}
