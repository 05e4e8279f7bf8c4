/*
 * One user row in follower, like and visitor lists, read from JSON. Its helpers turn the rank
 * fields into a display label and an icon resource.
 */
package com.vellara.mvp.model.entity.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class Follower implements Serializable {
    @SerializedName("account_id")
    public int followerAccountID;
    @SerializedName("gender")
    public int followerGender;
    @SerializedName("head_icon")
    public String followerHeader;
    @SerializedName("nick_name")
    public String followerNickName;
    @SerializedName("nation")
    public int followerNation;
    @SerializedName("visit_timestamp")
    public long visit_timestamp;
    @SerializedName("moba_nick_name")
    public String mobaNickName;
    @SerializedName("rank")
    public int accoundRank;
    @SerializedName("child_rank")
    public String accoundChildRank;
    @SerializedName("topic_count")
    public int topicCount;
    @SerializedName("follower_count")
    public int followerCount;
    @SerializedName("followed")
    public boolean isFollowed;
    /**
     * Defaults to "0" and is overwritten with the page cursor by the list wrappers' getters.
     */
    public String cursor = "0";

    public String getRankLevel() {
        // Falls back to "--" when the child rank is null or empty.
        return TextUtils.isEmpty(accoundChildRank) ? "--" : accoundChildRank;
    }

    public boolean hasRankInfo() {
        // A rank of 0, which is also the value when the key is absent, means there is no rank
        // info.
        return accoundRank != 0;
    }

    public int getRankLevelRes() {
        return GameDataHelper.getRankIcon(accoundRank);
    }

    public long getVistorime() {
        // Scales the raw timestamp by 1000, e.g. 1500 becomes 1500000.
        return visit_timestamp * 1000L;
    }
}
