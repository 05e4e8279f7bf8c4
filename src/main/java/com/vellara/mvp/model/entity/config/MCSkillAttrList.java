/*
 * Gson-mapped skill config with id, name, description, icon and a table of string rows.
 * getAttrList never returns null, and getIconUrl prefixes icon with the CDN base.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;
import java.util.ArrayList;

public class MCSkillAttrList implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    /**
     * The nested lists mirror a JSON array of string arrays, one inner list per row.
     */
    @SerializedName("attrs")
    public ArrayList<ArrayList<String>> attrList;

    @SerializedName("icon")
    public String icon;

    public ArrayList<ArrayList<String>> getAttrList(){
        return attrList != null ? attrList:new ArrayList<>();
    }

    public String getIconUrl(){
        return ConfigCache.getCdnUrl() + icon;
    }

}
