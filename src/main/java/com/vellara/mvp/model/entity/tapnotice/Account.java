/*
 * Holds the account that sent a tap notice, as read from JSON. SerializedName binds the snake_case
 * keys to the camel-case fields, and the getters and setters read and write the fields with no
 * checks.
 */
package com.vellara.mvp.model.entity.tapnotice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Account implements Serializable {
    /**
     * The boxed Integer fields (account ID, gender, rank) stay null when their key is absent, so
     * callers must null-check them before unboxing. The int fields fall back to 0 instead.
     */
    @SerializedName("account_id")
    private Integer accountId;
    private String avatar;
    @SerializedName("child_rank")
    private String childRank;
    private Integer gender;
    /**
     * The JSON key must match "mobo_rank_level" exactly; a missing key leaves this at 0.
     */
    @SerializedName("mobo_rank_level")
    private int moboRankLevel;
    private int nation;
    @SerializedName("nick_name")
    private String nickName;
    private Integer rank;

    public final Integer getAccountId() {
        return this.accountId;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getChildRank() {
        return this.childRank;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final int getMoboRankLevel() {
        return this.moboRankLevel;
    }

    public final int getNation() {
        return this.nation;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setChildRank(String childRank) {
        this.childRank = childRank;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final void setMoboRankLevel(int moboRankLevel) {
        this.moboRankLevel = moboRankLevel;
    }

    public final void setNation(int nation) {
        this.nation = nation;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setRank(Integer rank) {
        this.rank = rank;
    }
}
