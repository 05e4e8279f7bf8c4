/*
 * A team record with icon, name, nation, score and id, filled by Gson from the keys given or from
 * the field names.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Team implements Serializable {
    private String icon;
    private String name;
    /**
     * A primitive int, so a missing nation_id leaves 0 rather than null, and 0 cannot be told
     * apart from an absent key; EsportsTeamSimple keeps this value as a nullable Integer.
     */
    @SerializedName(value = "nation_id")
    private int nationId;
    private Integer score;
    /**
     * A Long, so team ids beyond the int range parse.
     */
    @SerializedName(value = "team_id")
    private Long teamId;

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNationId() {
        return this.nationId;
    }

    public final Integer getScore() {
        return this.score;
    }

    public final Long getTeamId() {
        return this.teamId;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNationId(int nationId) {

        this.nationId = nationId;
    }

    public final void setScore(Integer score) {

        this.score = score;
    }

    public final void setTeamId(Long teamId) {

        this.teamId = teamId;
    }
}
