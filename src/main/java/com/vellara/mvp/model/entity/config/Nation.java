/*
 * Gson-mapped nation entry: JSON "name" fills nationNameF, "nation" fills nationNameS, and
 * getIconUrl appends picture to the ConfigCache CDN base.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class Nation implements Serializable {
    @SerializedName("id")
    public int nationId;
    @SerializedName("name")
    public String nationNameF;
    @SerializedName("nation")
    public String nationNameS;
    @SerializedName("picture")
    public String nationPic;

    public String getIconUrl(){
        return ConfigCache.getCdnUrl() + nationPic;
    }
}
