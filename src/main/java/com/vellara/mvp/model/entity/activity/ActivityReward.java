/*
 * Gson-mapped response wrapper holding the nested reward object under key reward.
 */
package com.vellara.mvp.model.entity.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityReward {
    @SerializedName("reward")
    public RewardDetail reward;
}
