/*
 * Gson-mapped followed heroes: a list under "heroes", a single hero under "hero", and LineInfo
 * rows that pair each hero with win and loss counts.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoriteHeros implements Serializable {
    @SerializedName("heroes")
    public ArrayList<HeroSimple> heroSimples;            //关注的英雄数组

    @SerializedName("hero")
    public HeroSimple heroSimple;                   //关注的英雄

    public ArrayList<Battle> LineInfo;

    /**
     * One hero of LineInfo with its battle record.
     */
    public static class Battle implements Serializable {
        public String Name;
        public String CoverUrl;
        public int Win;
        public int Lose;
    }

    public ArrayList getHeroSimples() {
        // When "heroes" was absent, this returns a new empty list that is not kept in the field,
        // so items added to it are not stored.
        return heroSimples != null ? heroSimples : new ArrayList();
    }
}
