/*
 * One talent entry holding the values of the capitalized Id and Point keys.
 */
package com.vellara.mvp.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalentData implements Serializable {
    @SerializedName("Id")
    public int tId;
    @SerializedName("Point")
    public int tPoint;
}
