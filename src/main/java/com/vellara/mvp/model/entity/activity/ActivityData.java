/*
 * Gson-mapped activity entry; a reward counts as available only when the id equals 1001 and
 * has_reward equals 1.
 */
package com.vellara.mvp.model.entity.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityData {
    @SerializedName("id")
    public int activityId ;
    @SerializedName("has_reward")
    public int hasReward;

    public boolean isRewardAvailable() {
        return 1001 == activityId && hasReward == 1;
    }
}
