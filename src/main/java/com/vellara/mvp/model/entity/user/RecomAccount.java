/*
 * A recommended-user entry read from JSON, with distance, nested user info and rank fields. Its
 * helpers format the rank and distance for display.
 */
package com.vellara.mvp.model.entity.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mvp.model.entity.comm.UserInfo;

import java.io.Serializable;

public class RecomAccount implements Serializable {
    @SerializedName("distance")
    public double recAccountDistance;
    @SerializedName("user_info")
    public UserInfo recAccountUserInfo;
    @SerializedName("moba_nickname")
    public String recAccountMobaNickName;
    @SerializedName("rank")
    public int recAccountRankLevel;
    @SerializedName("child_rank")
    public String recAccountChildRank;
    @SerializedName("topic_count")
    public int recAccountTopicCount;
    @SerializedName("followed_count")
    public int recAccountFansCount;
    public String cursor = "0";

    public String getRankLevel() {
        // Shows "--" when the child rank is null or empty.
        return TextUtils.isEmpty(recAccountChildRank) ? "--" : recAccountChildRank;
    }

    public int getRankLevelRes() {
        return GameDataHelper.getRankIcon(recAccountRankLevel);
    }

    public String showDistance(){
        // Multiplies the distance by 1000 and truncates toward zero before formatting, so 1.2345
        // becomes 1234.
        return GameDataHelper.formatDistance((int) (recAccountDistance * 1000));
    }
}
