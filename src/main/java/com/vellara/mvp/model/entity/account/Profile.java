/*
 * Serializable user profile mapped from JSON, holding counts, display fields and self tags; three
 * getters adjust the raw values on the way out.
 */
package com.vellara.mvp.model.entity.account;

import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.entity.comm.Tag;

import java.io.Serializable;
import java.util.ArrayList;

public class Profile implements Serializable {

    @SerializedName("account_id")
    public int account_id;

    @SerializedName("bg_pic")
    public String bgPic;

    private long birthday;

    @SerializedName("favorite_hero_count")
    public int favoriteHeroCount;

    @SerializedName("follower_count")
    public int followCount;

    @SerializedName("following_count")
    public int followingCount;

    public int gender;

    @SerializedName("show_myth_point")
    public boolean isShowPoint;

    @SerializedName("level")
    public int level;

    @SerializedName("likes_count")
    public int likeCount;

    @SerializedName("nation")
    public int nation;

    @SerializedName("posts_count")
    public int postCount;

    @SerializedName("avatar")
    public String profileHeadUrl;

    @SerializedName("nick_name")
    public String profileNickName;

    @SerializedName("self_tags")
    public ArrayList<Tag> selfTags;

    @SerializedName("slogan")
    public String slogan;

    @SerializedName("visitor_count")
    public int visitor_count;

    /**
     * Returns the self_tags list itself, or a new empty list when it is null, so callers can loop
     * over it without a null check.
     */
    public ArrayList<Tag> getAllSelfTags() {
        if (this.selfTags != null) {
            return this.selfTags;
        }
        return new ArrayList();
    }

    /**
     * Multiplies by 1000, so 86400 becomes 86400000, treating the stored value as seconds and
     * returning milliseconds.
     */
    public long getBirthday() {
        return this.birthday * 1000L;
    }

    /**
     * Clamps the level to at least 1, so a missing, 0 or negative level reads as 1 and 7 stays 7;
     * the public field still holds the raw value.
     */
    public int getLevel() {
        return Math.max(1, level);
    }
}
