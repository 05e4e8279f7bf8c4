/*
 * One user search result read from JSON: profile basics, follow state, and follower, following and
 * post counts. It has only public fields and no logic.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchAccount implements Serializable {
    @SerializedName("avatar")
    public String accountAvatar;

    @SerializedName("account_id")
    public int accountID;

    @SerializedName("birthday")
    public long accountBirthday;

    @SerializedName("nation")
    public int accountNation;

    @SerializedName("gender")
    public int accountGender;

    @SerializedName("nick_name")
    public String accountNickName;

    @SerializedName("followed")
    public boolean accountIsFollowed;

    @SerializedName("follower_count")
    public int accountFollowerCount;

    @SerializedName("following_count")
    public int accountFollowingCount;

    @SerializedName("posts_count")
    public int accountPostCount;

    /**
     * Starts as "0" and is replaced by the page cursor when SearchAccountList.getDatas runs.
     */
    public String cursor = "0";

}
