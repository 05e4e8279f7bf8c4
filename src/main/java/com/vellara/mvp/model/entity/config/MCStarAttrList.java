/*
 * Per-star stat row for a hero: star number, hp and phy as ints, attack range and speed as floats.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MCStarAttrList implements Serializable {
    @SerializedName("star")
    public int star;

    @SerializedName("hp")
    public int hp;

    @SerializedName("phy")
    public int phy;

    @SerializedName("att_range")
    public float attRange;

    @SerializedName("speed")
    public float speed;
}
