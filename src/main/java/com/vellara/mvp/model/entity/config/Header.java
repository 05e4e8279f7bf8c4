/*
 * One header picture from configuration JSON; getIconUrl joins the ConfigCache base address to the
 * stored relative picture path.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class Header implements Serializable {

    @SerializedName(value = "id")
    public int headerId;

    @SerializedName(value = "picture")
    public String headerPic;

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + headerPic;
    }
}
