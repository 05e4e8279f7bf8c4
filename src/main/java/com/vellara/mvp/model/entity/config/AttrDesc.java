/*
 * Gson-mapped, serializable record of one attribute description from configuration JSON, holding
 * an id, a name, two display-type strings and a float change parameter.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttrDesc implements Serializable{

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("rune_show_type")
    public String runeShowType;

    @SerializedName("show_type")
    public String showType;

    @SerializedName("change_para")
    public float changePara;
}
