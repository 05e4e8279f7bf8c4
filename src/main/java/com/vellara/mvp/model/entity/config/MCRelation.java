/*
 * Gson-mapped relation config with its per-level descriptions; getIconUrl joins the ConfigCache
 * CDN prefix to icon, and isEqual compares by id only.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;
import java.util.ArrayList;

public class MCRelation implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("icon")
    public String icon;

    /**
     * Holds MCRelationLevel entries in the order the JSON array lists them.
     */
    @SerializedName("levels")
    public ArrayList<MCRelationLevel> levelList;

    public String getIconUrl(){
        return ConfigCache.getCdnUrl() + icon;
    }


    public boolean isEqual(int relationID){
        return id == relationID;
    }
}
