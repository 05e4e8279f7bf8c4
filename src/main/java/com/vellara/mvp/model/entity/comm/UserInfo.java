/*
 * Author data embedded in topics, reviews, replies and messages. It holds the id, nickname, avatar
 * URL, gender, rank and follow state. The rank helpers give display fallbacks and ask
 * GameDataHelper for the rank icon.
 */
package com.vellara.mvp.model.entity.comm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("account_id")
    public int accountID;
    @SerializedName("nick_name")
    public String accountNickName;
    @SerializedName("head_icon")
    public String accountHeadUrl;
    @SerializedName("gender")
    public int accoundGender;
    @SerializedName("rank")
    public int accoundRank;
    //子段位
    @SerializedName("child_rank")
    public String accoundChildRank;

    @SerializedName("followed")
    public boolean isFollowed;

    /**
     * Returns "--" when child_rank is null or empty, so the rank label is never blank.
     */
    public String getRankLevel() {
        String result = "--";
        if (!TextUtils.isEmpty(accoundChildRank)) {
            result = accoundChildRank;
        }
        return result;
    }

    /**
     * GameDataHelper maps the numeric rank to a drawable resource id.
     */
    public int getRankLevelRes() {
        int result;
        result = GameDataHelper.getRankIcon(accoundRank);
        return result;
    }

    /**
     * A rank of 0 means no rank info. Because an int field defaults to 0, this also covers a
     * response without the rank key.
     */
    public boolean hasRankInfo() {
        return accoundRank != 0;
    }

}
