/*
 * Serializable payload of a random-user lookup: a cooldown, an online count and a list of
 * WorldUser entries, each with plain getters and setters.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WorldRandomUserData implements Serializable {
    private int cooldown;

    /**
     * Boxed Integer, so a missing online_num stays null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("online_num")
    private Integer onlineNum;

    private List<WorldUser> users;

    public final int getCooldown() {
        return cooldown;
    }

    public final Integer getOnlineNum() {
        return onlineNum;
    }

    public final List<WorldUser> getUsers() {
        return users;
    }

    public final void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public final void setOnlineNum(Integer onlineNum) {
        this.onlineNum = onlineNum;
    }

    public final void setUsers(List<WorldUser> users) {
        this.users = users;
    }
}
