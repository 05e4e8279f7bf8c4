/*
 * Gson-mapped hero config record. Its helpers build the icon URL, test whether another hero shares
 * a sort id with this one, and check the sort ids against a faction or role filter.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MCHero implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("quality")
    public int quality;

    @SerializedName("skin_id")
    public int skinID;

    @SerializedName("star_attrs")
    public ArrayList<MCStarAttrList> starAttrList;

    @SerializedName("price")
    public int price;

    @SerializedName("sort")
    public ArrayList<Integer> sortList;

    @SerializedName("icon")
    public String icon;

    @SerializedName("skill")
    public MCSkillAttrList skillList;

    public String getIconUrl(){
        // The URL is the ConfigCache CDN prefix followed by icon; a null icon is concatenated as
        // the text "null".
        return ConfigCache.getCdnUrl() + icon;
    }


    public boolean isEqual(int heroID){
        return id == heroID;
    }

    public boolean isRelationHero(MCHero hero) {
        // A hero counts as related only when it is non-null, has a different id, and
        // GeneralUtils.containsAny holds for the two sort lists, so a hero is never related to
        // itself.
        return hero != null && hero.id != id && GeneralUtils.containsAny(hero.sortList,sortList);
    }

    // 0 matches every faction; faction sort ids lie in 50..60
    public boolean isSortFaction(int id){
        if(id == 0)
            return true;
        else if(id>=50 && id<=60) {
            // For example, id 52 returns true only if sortList holds 52, while id 61 returns false
            // without reading sortList.
            return sortList.contains(id);
        } else {
            return false;
        }
    }

    // 0 matches every role; role sort ids lie in 1..10
    public boolean isSortRole(int role){
        if(role == 0)
            return true;
        else if(role > 0 && role <= 10) {
            return sortList.contains(role);
        } else {
            return false;
        }
    }

}
