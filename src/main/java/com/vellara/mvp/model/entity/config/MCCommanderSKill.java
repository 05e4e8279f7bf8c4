/*
 * One commander skill from configuration JSON (name, icon path, description and level), where
 * getIconUrl prefixes ConfigCache.getCdnUrl() to the relative icon path.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class MCCommanderSKill implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("desc")
    public String desc;

    @SerializedName("level")
    public int level;

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + icon;
    }

}
