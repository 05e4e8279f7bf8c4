/*
 * A short team record nested in an EsportsMatch: icon, name, nation, score and id, filled by Gson
 * from the keys named here or from the field names. All numbers are boxed Integers that stay null
 * when their keys are absent.
 */
package com.vellara.mvp.model.entity.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EsportsTeamSimple implements Serializable {
    private String icon;
    private String name;
    @SerializedName(value = "nation_id")
    private Integer nationId;
    private Integer score;
    /**
     * An Integer here, while Team and TeamInfo hold team_id as a Long, so only values within the
     * int range parse into this class.
     */
    @SerializedName(value = "team_id")
    private Integer teamId;

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getNationId() {
        return this.nationId;
    }

    public final Integer getScore() {
        return this.score;
    }

    public final Integer getTeamId() {
        return this.teamId;
    }

    public final void setIcon(String value) {
        this.icon = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setNationId(Integer value) {
        this.nationId = value;
    }

    public final void setScore(Integer score) {

        this.score = score;
    }

    public final void setTeamId(Integer teamId) {

        this.teamId = teamId;
    }
}
