/*
 * Maps one key/value pair from configuration JSON; the "value" entry is kept in the field
 * configUrl.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigItem implements Serializable{

    @SerializedName("key")
    public String configKey;

    @SerializedName("value")
    public String configUrl;
}
