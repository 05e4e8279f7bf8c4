/*
 * An emblem read from configuration JSON that can be matched by id and can turn its relative image
 * paths into full addresses through ConfigCache.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class Emblem implements Serializable{

    @SerializedName("id")
    public int emblemId;

    @SerializedName("icon")
    public String emblemIcon;

    @SerializedName("name")
    public String emblemName;

    @SerializedName("attri_bg")
    public String emblemBg;

    @SerializedName("attri_icons")
    public String[] emblemIcons;

    /**
     * EmblemTalent.getEmblem calls this in its linear search and returns the first emblem that
     * matches.
     */
    public boolean isEqual(int id) {
        return id == emblemId;
    }

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + emblemIcon;
    }

    /**
     * A null emblemIcons array or an index outside it throws inside the try, and the method
     * returns "" instead of passing the exception on.
     */
    public String getAttrIcon(int index) {
        try {
            return ConfigCache.getCdnUrl() + emblemIcons[index];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Any exception raised while the address is built gives an empty string.
     */
    public String getAttrBg() {
        try {
            return ConfigCache.getCdnUrl() + emblemBg;
        } catch (Exception e) {
            return "";
        }
    }
}
