/*
 * Carries one user entry of a channel user list, with the account_id and nick_name keys mapped by
 * Gson onto camel-case fields.
 */
package com.vellara.mvp.model.entity.im.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChannelUser implements Serializable {
    @SerializedName("account_id")
    private int accountId;
    private String avatar;
    /**
     * gender and nation are boxed Integer, so they stay null when their key is absent from the
     * reply, while accountId defaults to 0.
     */
    private Integer gender;
    private Integer nation;
    @SerializedName("nick_name")
    private String nickName;

    public final int getAccountId() {
        return this.accountId;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final Integer getNation() {
        return this.nation;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final void setNation(Integer nation) {
        this.nation = nation;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
