/*
 * A commander from configuration JSON with two prices, an icon path and a list of MCCommanderSKill
 * entries; it gives the full icon address, a skill list that is never null and an id match.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;
import java.util.ArrayList;

public class MCCommander implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("nick_name")
    public String nick_name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("price_a")
    public int priceA;

    @SerializedName("price_b")
    public int priceB;

    @SerializedName("skills")
    public ArrayList<MCCommanderSKill> skills;

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + icon;
    }

    /**
     * A missing skills array gives a new empty list on each call, and that list is not stored
     * back.
     */
    public ArrayList<MCCommanderSKill> getSkills() {
        return (null != skills) ? skills : new ArrayList<MCCommanderSKill>();
    }

    /**
     * Compares only the id; the other fields play no part in the match.
     */
    public boolean isEqual(int commanderID){
        return id == commanderID;
    }

}
