/*
 * A full team profile read by Gson: area, awards, founding time, head coach, icon, name, the
 * roster as Player objects and the id. Only getFoundedAt computes anything; every other getter
 * returns the stored value.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TeamInfo implements Serializable {
    private String area;
    private String awards;
    @SerializedName("founded_at")
    private Long foundedAt;
    @SerializedName("head_coach")
    private String headCoach;
    /**
     * Gson matches key names case-sensitively, so this field is filled only from Icon with a
     * capital I; a lower-case icon key leaves it null.
     */
    @SerializedName(value = "Icon")
    private String icon;
    private String name;
    private List<Player> players;
    @SerializedName("team_id")
    private Long teamId;

    public final String getArea() {
        return this.area;
    }

    public final String getAwards() {
        return this.awards;
    }

    /**
     * foundedAt has no setter, so its value comes from founded_at during parsing. The getter
     * returns null for a missing key and otherwise that value times 1000, so 1500000000 becomes
     * 1500000000000.
     */
    public final Long getFoundedAt() {
        return this.foundedAt != null ? this.foundedAt * 1000 : null;
    }

    public final String getHeadCoach() {
        return this.headCoach;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Player> getPlayers() {
        return this.players;
    }

    public final Long getTeamId() {
        return this.teamId;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setAwards(String awards) {

        this.awards = awards;
    }

    public final void setHeadCoach(String headCoach) {

        this.headCoach = headCoach;
    }

    public final void setIcon(String icon) {

        this.icon = icon;
    }

    public final void setName(String name) {

        this.name = name;
    }

    public final void setPlayers(List<Player> players) {
        this.players = players;
    }

    public final void setTeamId(Long teamId) {
        this.teamId = teamId;
    }
}
