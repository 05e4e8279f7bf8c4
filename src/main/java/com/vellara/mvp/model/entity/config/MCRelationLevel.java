/*
 * One level of a relation, pairing a level number with its description text.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MCRelationLevel implements Serializable {
    @SerializedName("level")
    public int level;

    @SerializedName("desc")
    public String desc;
}
