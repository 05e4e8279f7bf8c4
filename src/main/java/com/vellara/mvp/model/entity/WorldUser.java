/*
 * Serializable user entry as held in WorldRandomUserData's list. Gson maps account_id, child_rank
 * and nick_name through annotations, while avatar, gender, nation and rank carry no
 * @SerializedName. Every field has a plain getter and setter.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WorldUser implements Serializable {

    /**
     * Primitive int, so an absent account_id reads as 0 rather than null.
     */
    @SerializedName("account_id")
    private int accountId;

    private String avatar;

    @SerializedName("child_rank")
    private String childRank;

    /**
     * Gender, nation and rank are boxed Integers, so an absent key leaves null; callers that unbox
     * them need a null check first, or they get a NullPointerException.
     */
    private Integer gender;

    private Integer nation;

    @SerializedName("nick_name")
    private String nickName;

    private Integer rank;

    public final int getAccountId() {
        return accountId;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getChildRank() {
        return childRank;
    }

    public final void setChildRank(String childRank) {
        this.childRank = childRank;
    }

    public final Integer getGender() {
        return gender;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final Integer getNation() {
        return nation;
    }

    public final void setNation(Integer nation) {
        this.nation = nation;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final Integer getRank() {
        return rank;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }
}
