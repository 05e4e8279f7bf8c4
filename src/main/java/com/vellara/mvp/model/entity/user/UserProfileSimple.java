/*
 * A profile summary read from JSON: identity, like and follow state, counts, slogan, background
 * picture and self tags. Its getters clamp the level and guard against missing tags.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.entity.comm.Tag;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileSimple implements Serializable {

    @SerializedName("account_id")
    public int account_id;

    @SerializedName("nick_name")
    public String UserPSNickName;

    @SerializedName("avatar")
    public String UserPSHeader;

    @SerializedName("gender")
    public int UserPSGender;

    @SerializedName("nation")
    public int UserPSNation;

    @SerializedName("level")
    public int level;

    @SerializedName("liked")
    public boolean isLiked;

    @SerializedName("likes_count")
    public int likeCount;

    @SerializedName("slogan")
    public String slogan;

    @SerializedName("bg_pic")
    public String bgPic;

    @SerializedName("self_tags")
    public ArrayList<Tag> selfTags;

    @SerializedName("followed")
    public boolean UserPSFollowd;

    @SerializedName("follower_count")
    public int UserPSFollowerNum;

    @SerializedName("following_count")
    public int UserPSFollowingNum;

    public int getLevel() {
        // Clamps to at least 1, so an absent or zero level reads as 1, while 7 stays 7.
        return Math.max(1, level);
    }

    public ArrayList<Tag> getAllSelfTags() {
        // Returns the held list itself when present, so edits to it change this profile; otherwise
        // it returns a new empty list.
        return selfTags != null ? selfTags : new ArrayList();
    }
}
