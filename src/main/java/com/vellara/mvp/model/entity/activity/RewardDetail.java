/*
 * Gson-mapped reward payload carrying the integer count and exp values.
 */
package com.vellara.mvp.model.entity.activity;

import com.google.gson.annotations.SerializedName;

public class RewardDetail {
    @SerializedName("count")
    public int count;
    @SerializedName("exp")
    public int exp;
}
